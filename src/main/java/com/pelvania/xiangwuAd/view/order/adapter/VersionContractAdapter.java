/*
 * Lists version contracts through a BaseQuickAdapter-style adapter, writing contract, product,
 * offer, material, status and date text into each row. The row layout comes from the size of a
 * second list, which is set through notifyDate and kept apart from the data given to the
 * superclass. One entry, two entries and any other count each map to a registered layout, and all
 * rows share it. Only the first row shows its header.
 */
package com.pelvania.xiangwuAd.view.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.VersionContractListBean;
import com.pelvania.xiangwuAd.widget.VerticalBaeViewHolder;
import com.pelvania.xiangwuAd.widget.VerticalBaseQuickAdapter;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.List;

public class VersionContractAdapter extends VerticalBaseQuickAdapter<VersionContractListBean.VersionListBean, VerticalBaeViewHolder> {
    /**
     * Read only by the type delegate. Until notifyDate supplies a list it stays empty, so rows use
     * the general layout of type 3.
     */
    private List<VersionContractListBean.VersionListBean> versionListBeanList = new ArrayList<>();

    public VersionContractAdapter(@Nullable List<VersionContractListBean.VersionListBean> data) {
        super(data);

        setMultiTypeDelegate(new MultiTypeDelegate<VersionContractListBean.VersionListBean>() {
            @Override
            protected int getItemType(VersionContractListBean.VersionListBean versionListBean) {
                // The item itself is ignored: the type depends only on the stored list's size, and
                // a null list also gives type 3.
                if (versionListBeanList != null && versionListBeanList.size() == 1) {
                    return 1;
                } else if (versionListBeanList != null && versionListBeanList.size() == 2) {
                    return 2;
                } else {
                    return 3;
                }
            }
        });

        //一定要设置type的layout对象
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.item_version_contract1)
                .registerItemType(2, R.layout.item_version_contract2)
                .registerItemType(3, R.layout.item_version_contract);


    }

    /**
     * Only stores the list and does not redraw anything, so it must be called before rows are
     * created for the layout choice to apply.
     */
    public void notifyDate(List<VersionContractListBean.VersionListBean> versionListBeanList) {
        this.versionListBeanList = versionListBeanList;
    }

    @Override
    protected void convert(@NonNull VerticalBaeViewHolder helper, VersionContractListBean.VersionListBean item) {
        // The views are fetched through the holder on every bind, so each registered layout needs
        // all of these ids.
        LinearLayout linear_head_view = helper.getView(R.id.linear_head_view);
        TextView tv_version_contract_num = helper.getView(R.id.tv_version_contract_num);
        TextView tv_ad_product = helper.getView(R.id.tv_ad_product);
        TextView tv_product_offerkeys = helper.getView(R.id.tv_product_offerkeys);
        TextView tv_material_name = helper.getView(R.id.tv_material_name);
        TextView tv_material_version = helper.getView(R.id.tv_material_version);
        TextView tv_version_contract_status = helper.getView(R.id.tv_version_contract_status);
        TextView tv_sign_time = helper.getView(R.id.tv_sign_time);
        TextView tv_end_time = helper.getView(R.id.tv_end_time);
        //index == 0 第一个才显示表头
        if (helper.getLayoutPosition() == 0) {
            linear_head_view.setVisibility(View.VISIBLE);
        } else {
            linear_head_view.setVisibility(View.GONE);
        }
        tv_version_contract_num.setText(StringUtils.checkEmpty(item.verContId));
        tv_ad_product.setText(StringUtils.checkEmpty(item.prodName));
        tv_product_offerkeys.setText(StringUtils.checkEmpty(item.offerName));
        tv_material_name.setText(StringUtils.checkEmpty(item.mtrlName));
        tv_material_version.setText(StringUtils.checkEmpty(item.mtrlVers));

        // Empty status codes and unknown status codes both show --; each of the five known codes
        // maps to exactly one label.
        if (!TextUtils.isEmpty(item.verContSta)) {
            //已签订
            if ("146000".equals(item.verContSta)) {
                tv_version_contract_status.setText("已签订");
            } else if ("146001".equals(item.verContSta)) {
                tv_version_contract_status.setText("投放中");
            } else if ("146002".equals(item.verContSta)) {
                tv_version_contract_status.setText("已结束");
            } else if ("146003".equals(item.verContSta)) {
                tv_version_contract_status.setText("已锁定");
            } else if ("146004".equals(item.verContSta)) {
                tv_version_contract_status.setText("已解锁");
            } else {
                tv_version_contract_status.setText("--");
            }


        } else {
            tv_version_contract_status.setText("--");
        }
        tv_sign_time.setText(StringUtils.checkEmpty(item.signTime));
        tv_end_time.setText(StringUtils.checkEmpty(item.endDate));
    }
}

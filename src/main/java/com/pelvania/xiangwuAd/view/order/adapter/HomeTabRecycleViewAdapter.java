/*
 * Renders the home page's regions, each as a titled card with a nested list. A region whose
 * response type is "239001" shows followed products through HomeItemAttentionAdapter, or a
 * placeholder when it has none. Any other region shows its first plate's contents through
 * HomeDynamicAdapter. Clicks on a nested item go to onItem2Detail, and clicks on the card's
 * ll_dynamic area go to onHolderClicked, both on one onHolderItemClickListener set through
 * setHolderClick.
 */
package com.pelvania.xiangwuAd.view.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.HomeBean;
import com.pelvania.xiangwuAd.bean.MultiSelectBean;
import com.pelvania.xiangwuAd.view.main.adapter.HomeDynamicAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeTabRecycleViewAdapter extends BaseQuickAdapter<HomeBean.IndexRegionRespBean, BaseViewHolder> {
    private Context context;
    private onHolderItemClickListener mItemClickListener;
    private HomeDynamicAdapter mHomeDynamicAdapter;
    private List<HomeBean.IndexRegionRespBean> mData;

    public HomeTabRecycleViewAdapter(Context context, @Nullable List<HomeBean.IndexRegionRespBean> data) {
        super(R.layout.item_home_list, data);
        this.context = context;
        this.mData = data;
    }

    public void setHolderClick(onHolderItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeBean.IndexRegionRespBean item) {
        RecyclerView recyclerView = holder.getView(R.id.recycler_product_layout);
        LinearLayout ll_no_attention = holder.getView(R.id.ll_no_attention);
        TextView tv_see_more = holder.getView(R.id.tv_see_more);
        LinearLayout ll_dynamic = holder.getView(R.id.ll_dynamic);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        // Only the exact response type "239001" selects the followed-products layout. Any other
        // value, including empty or null, falls to the region layout below.
        if (!TextUtils.isEmpty(item.getProdInfoResponseType()) && TextUtils.equals(item.getProdInfoResponseType(), "239001")) {//关注
            ll_no_attention.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_tab_name)).setText(StringUtils.getStringByValues(R.string.home_list_attention));
            tv_see_more.setText(StringUtils.getStringByValues(R.string.see_more));
            if (item.getProdInfoResponselist() != null && item.getProdInfoResponselist().size() > 0) {
                // With products present, the placeholder is hidden, the list is shown, and the
                // ll_dynamic area is made visible.
                ll_dynamic.setVisibility(View.VISIBLE);
                HomeItemAttentionAdapter homeItemAttentionAdapter = new HomeItemAttentionAdapter(item.getProdInfoResponselist());
                homeItemAttentionAdapter.isFirstOnly(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(homeItemAttentionAdapter);
                homeItemAttentionAdapter.setOnItemClickListener(new HomeItemAttentionAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClick(int position, int positon2) {
                        if (mItemClickListener != null)
                            mItemClickListener.onItem2Detail(position, item, positon2, item.getProdInfoResponselist().get(positon2).isEffective());
                    }
                });
            } else {//关注
                // With no followed products, only the placeholder shows; the list and the
                // ll_dynamic area are both hidden.
                ll_no_attention.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                ll_dynamic.setVisibility(View.GONE);
            }

        } else {//动态
            ll_no_attention.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_tab_name)).setText(item.getRegionName());
            // Compares the region name with the localized home_list_dynamic string, so the "see
            // log" label appears only for that region.
            if (TextUtils.equals(StringUtils.getStringByValues(R.string.home_list_dynamic), item.getRegionName())) {
                tv_see_more.setText(StringUtils.getStringByValues(R.string.see_log));
            } else {
                tv_see_more.setText(StringUtils.getStringByValues(R.string.see_more));
            }
            if (item.getPlates() != null && item.getPlates().size() > 0 && TextUtils.equals("1", item.getPlates().get(0).getIsAll())) {
                ll_dynamic.setVisibility(View.VISIBLE);
            } else {
                ll_dynamic.setVisibility(View.GONE);
            }
            // The region named "刊例价格" hides the ll_dynamic area, and every other region shows it.
            if (TextUtils.equals("刊例价格", item.getRegionName())) {
                ll_dynamic.setVisibility(View.GONE);
            } else {
                ll_dynamic.setVisibility(View.VISIBLE);
            }
            List<MultiSelectBean> productFilterBeans = new ArrayList<>();
            // Only the first plate supplies the filter. Without one, an empty list is passed
            // rather than null.
            if (item.getPlates() != null && item.getPlates().size() >= 1 && item.getPlates().get(0) != null && item.getPlates().get(0).getProductFilter() != null) {
                productFilterBeans = item.getPlates().get(0).getProductFilter();
            }
            // Template id and contents both come from the first plate, and both are null when
            // plates is null or empty.
            mHomeDynamicAdapter = new HomeDynamicAdapter(null, item.getPlates() == null || item.getPlates().isEmpty() ? null : item.getPlates().get(0).getTemplateId(),
                    productFilterBeans);
            mHomeDynamicAdapter.isFirstOnly(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(mHomeDynamicAdapter);
            mHomeDynamicAdapter.setNewData(item.getPlates() == null || item.getPlates().isEmpty() ? null : item.getPlates().get(0).getPlateContents());
            // Unlike the followed branch, this always reports effective as true.
            mHomeDynamicAdapter.setOnItemClickListener((position, positon2) -> {
                if (mItemClickListener != null)
                    mItemClickListener.onItem2Detail(position, item, positon2, true);
            });
        }
        // The click listener is replaced on every bind, so the holder and item it reports always
        // belong to the row just bound. It is set even when ll_dynamic is hidden.
        holder.getView(R.id.ll_dynamic).setOnClickListener(v -> {
            if (mItemClickListener != null)
                mItemClickListener.onHolderClicked(holder, item);
        });
    }

    /**
     * Implemented by the host to receive card clicks and nested item clicks.
     */
    public static interface onHolderItemClickListener {

        void onHolderClicked(BaseViewHolder holder, HomeBean.IndexRegionRespBean item);

        /**
         * position comes from the nested adapter's callback, postion2 is the item index, and
         * effective comes from the product (followed region) or is always true (other regions).
         */
        void onItem2Detail(int position, HomeBean.IndexRegionRespBean item, int postion2, boolean effective);
    }
}

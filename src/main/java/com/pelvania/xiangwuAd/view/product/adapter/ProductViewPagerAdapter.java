/*
 * Builds the tab pages of a product detail screen from a ProductDetailBean and a list of material
 * notices. The constructor reads the bean's text fields and adds a fragment only for each section
 * that has content. getCount and getItem then serve that list as built, so the number and order of
 * tabs are fixed at construction.
 */
package com.pelvania.xiangwuAd.view.product.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelvania.baselibrary.app.BaseFragment;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.bean.MaterialKnowListBean;
import com.pelvania.xiangwuAd.bean.ProductDetailBean;
import com.pelvania.xiangwuAd.view.product.fragment.AppProductMaterialKnowFragment;
import com.pelvania.xiangwuAd.view.product.fragment.ProductCaseFragment;
import com.pelvania.xiangwuAd.view.product.fragment.ProductChannelFragment;
import com.pelvania.xiangwuAd.view.product.fragment.ProductIntroduceFragment;

import java.util.ArrayList;
import java.util.List;

public class ProductViewPagerAdapter extends FragmentPagerAdapter {
    private String productIntroduce = "";
    private String materialNotice = "";
    private String prodExamples = "";
    private String caseDescription = "";
    private String materialSwitch = "";
    /**
     * Pages are added in a fixed order: introduction, channel description, case examples, then
     * material notices. Any of them can be absent. The material tab needs a non-empty list and a
     * materialSwitch that is neither empty nor "0".
     */
    private List<BaseFragment> dataList = new ArrayList<>();
    private ProductDetailBean productDetailBean;

    public ProductViewPagerAdapter(ProductDetailBean productDetailBean, List<MaterialKnowListBean> materialKnowListBeans, @NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.productDetailBean = productDetailBean;
        // With a null bean every field stays "", so no tab is added. The material check also stops
        // at the empty materialSwitch before it reaches productDetailBean.materialSwitch.
        if (productDetailBean != null) {
            productIntroduce = productDetailBean.description;
            materialNotice = productDetailBean.materialNotice;
            prodExamples = productDetailBean.prodExamples;
            caseDescription = productDetailBean.schemeDescription;
            materialSwitch = productDetailBean.materialSwitch;
        }


        //产品介绍描述有效时展示产品介绍
        if (!TextUtils.isEmpty(productIntroduce) && StringUtils.isEmptyTrimDesc(productIntroduce)) {
            // 产品介绍
            dataList.add(ProductIntroduceFragment.newInstence(productIntroduce));
        }

        //渠道说明
        if (!TextUtils.isEmpty(caseDescription)) {
            // The channel tab gets schemeDescription, which the bean stores under a different name
            // from the caseDescription field.
            dataList.add(ProductChannelFragment.newInstence(caseDescription));
        }
        //案例展示
        if (!TextUtils.isEmpty(prodExamples)) {
            // prodExamples is passed as a single string, and ProductCaseFragment is left to
            // interpret it.
            dataList.add(ProductCaseFragment.newInstence(prodExamples));
        }
        //素材公示栏关闭隐藏
        if (materialKnowListBeans != null && materialKnowListBeans.size() > 0 && !TextUtils.isEmpty(materialSwitch) && !"0".equals(productDetailBean.materialSwitch)) {
            // 素材须知 商品详情页
            dataList.add(AppProductMaterialKnowFragment.newInstence(materialKnowListBeans));
        }
    }

    @Override
    public int getCount() {
        // Can be zero when the bean has no usable sections, which leaves the pager empty.
        return dataList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return dataList.get(position);
    }

}

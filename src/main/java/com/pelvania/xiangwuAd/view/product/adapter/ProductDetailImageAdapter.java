/*
 * Feeds a youth.banner carousel with product detail images, creating a full-size ImageView for
 * each page and loading each DataBean's imageUrl into it through GlideLoadUtil. updateData swaps
 * the contents of the banner's own data list and refreshes it.
 */
package com.pelvania.xiangwuAd.view.product.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelvania.baselibrary.utils.GlideLoadUtil;
import com.pelvania.xiangwuAd.bean.DataBean;
import com.pelvania.xiangwuAd.viewholder.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ProductDetailImageAdapter extends BannerAdapter<DataBean, ImageHolder> {

    public ProductDetailImageAdapter(List<DataBean> mDatas) {
        super(mDatas);
    }

    /**
     * Edits mDatas in place instead of replacing the reference. A null argument would throw from
     * addAll after the old items were already cleared.
     */
    public void updateData(List<DataBean> data) {
        mDatas.clear();                    //清除原有集合的数据
        mDatas.addAll(data);                //再添加需要的数据
        notifyDataSetChanged();
    }

    @Override
    public void onBindView(ImageHolder holder, DataBean data, int position, int size) {
        GlideLoadUtil.displayProdDetailImage(data.imageUrl, holder.imageView);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Pages are bare ImageViews filling the parent in both directions, so no layout file is
        // needed.
        ImageView imageView = new ImageView(parent.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        return new ImageHolder(imageView);
    }
}

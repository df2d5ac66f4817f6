/*
 * Banner adapter that shows each DataBean's drawable resource in an ImageView built in code
 * instead of inflated from a layout. updateData clears and refills the list, then redraws every
 * page.
 */
package com.pelvania.xiangwuAd.widget.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelvania.xiangwuAd.bean.DataBean;
import com.pelvania.xiangwuAd.viewholder.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ProductImageAdapter extends BannerAdapter<DataBean, ImageHolder> {

  public ProductImageAdapter(List<DataBean> datas) {
    super(datas);
  }

  public void updateData(List<DataBean> datas) {
    //更新数据
    mDatas.clear();
    mDatas.addAll(datas);
    notifyDataSetChanged();
  }

  //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
  @Override
  public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
    ImageView imageView = new ImageView(parent.getContext());
    //设置为match_parent
    imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    // CENTER_CROP fills the whole page and trims the overflow while keeping the image's aspect
    // ratio.
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    return new ImageHolder(imageView);
  }

  @Override
  public void onBindView(ImageHolder holder, DataBean data, int position, int size) {
    // Sets the local resource id held in imageRes directly, with no image-loading library
    // involved.
    holder.imageView.setImageResource(data.imageRes);
  }
}

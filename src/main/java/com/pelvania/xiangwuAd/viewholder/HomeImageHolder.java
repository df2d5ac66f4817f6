/*
 * ViewHolder for one home-banner page: the constructor finds the banner image inside the inflated
 * item view and keeps it for the adapter.
 */
package com.pelvania.xiangwuAd.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.xiangwuAd.R;

/**
 * 首页轮播图的一页（item_banner_image）
 */
public class HomeImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public HomeImageHolder(@NonNull View view) {
        super(view);
        // view must contain an ImageView with id banner_image; otherwise imageView is null.
        this.imageView = view.findViewById(R.id.banner_image);
    }
}

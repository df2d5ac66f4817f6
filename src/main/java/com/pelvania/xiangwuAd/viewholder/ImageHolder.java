/*
 * ViewHolder whose whole item view is a single ImageView, kept in a typed field for the adapter.
 */
package com.pelvania.xiangwuAd.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 轮播图的一页，view 即 ImageView
 */
public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(@NonNull View view) {
        super(view);
        // The cast throws ClassCastException if the adapter passes anything other than an
        // ImageView.
        this.imageView = (ImageView) view;
    }
}

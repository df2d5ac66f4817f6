package com.pelvania.xiangwuAd.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The holder of VerticalBaseQuickAdapter: BRVAH's BaseViewHolder under the app's own name.
 */
public class VerticalBaeViewHolder extends BaseViewHolder {

    /**
     * Passes the item view straight to BaseViewHolder and keeps no state of its own.
     */
    public VerticalBaeViewHolder(View view) {
        super(view);
    }
}

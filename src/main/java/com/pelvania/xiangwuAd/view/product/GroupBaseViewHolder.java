/*
 * Gives RecyclerView rows a view lookup that is cached by view id, and a set of setters that
 * return the holder so calls can be chained. Each setter goes through get, so a view is searched
 * for in the row once and then taken from the cache. A row that was inflated with data binding can
 * also hand back its binding.
 */
package com.pelvania.xiangwuAd.view.product;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class GroupBaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Found views keyed by view id; it lives as long as this holder and its itemView.
     */
    private SparseArray<View> mViews;

    public GroupBaseViewHolder(View itemView) {
        super(itemView);
        mViews = new SparseArray<>();
    }

    /**
     * A cache miss searches itemView and stores the result, even a null one. A null is stored as
     * no entry, so a missing id is searched for again on every call. The cast is unchecked, so
     * asking for the wrong view type fails with ClassCastException in the caller.
     */
    public <T extends View> T get(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * 此方法用于绑定 databing
     * @param <T>
     * @return
     */
    public <T extends ViewDataBinding> T getBinding() {

        // Returns the binding already attached to itemView, or null if the row was not inflated
        // through data binding.
        return DataBindingUtil.getBinding(itemView);
    }


    /*辅助方法，实现链式调用*/
    public GroupBaseViewHolder setBackgroundColor(int viewId, int color) {
        get(viewId).setBackgroundColor(color);
        // Returning the holder lets a caller chain several setters on one row.
        return this;
    }

    public GroupBaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        get(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public GroupBaseViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ((ImageView) get(viewId)).setImageBitmap(bitmap);
        return this;
    }

    public GroupBaseViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ((ImageView) get(viewId)).setImageDrawable(drawable);
        return this;
    }

    public GroupBaseViewHolder setImageResource(int viewId, int imageResId) {
        ((ImageView) get(viewId)).setImageResource(imageResId);
        return this;
    }

    public GroupBaseViewHolder setText(int viewId, String text) {
        ((TextView) get(viewId)).setText(text);
        return this;
    }

    public GroupBaseViewHolder setText(int viewId, int textId) {
        ((TextView) get(viewId)).setText(textId);
        return this;
    }

    public GroupBaseViewHolder setTextColor(int viewId, int textColor) {
        ((TextView) get(viewId)).setTextColor(textColor);
        return this;
    }

    /**
     * The int is passed to TextView.setTextSize(float), which reads it in scaled pixels (sp).
     */
    public GroupBaseViewHolder setTextSize(int viewId, int textSize) {
        ((TextView) get(viewId)).setTextSize(textSize);
        return this;
    }

    /**
     * False uses GONE, not INVISIBLE, so the hidden view also gives up its space in the layout.
     */
    public GroupBaseViewHolder setVisible(int viewId, boolean isVisible) {
        get(viewId).setVisibility(isVisible ? View.VISIBLE : View.GONE);
        return this;
    }

    public GroupBaseViewHolder setVisible(int viewId, int visibility) {
        get(viewId).setVisibility(visibility);
        return this;
    }
}

package com.pelvania.xiangwuAd.widget;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * BRVAH's BaseQuickAdapter under the app's own name (its RequestLoadMoreListener, load more,
 * empty view and multi-type delegate are inherited), for rows bound to VerticalBaeViewHolder.
 */
public abstract class VerticalBaseQuickAdapter<T, K extends VerticalBaeViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * Hands the rows to BaseQuickAdapter; binding each row stays with the subclass through
     * convert.
     */
    public VerticalBaseQuickAdapter(@Nullable List<T> data) {
        super(data);
    }
}

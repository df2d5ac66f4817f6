package com.pelvania.xiangwuAd.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that reports its scroll position changes to one callback. Nested, so that a
 * RecyclerView inside it is measured unbounded and lays out all its rows (the home sections).
 */
public class CustomScrollView extends NestedScrollView {

    private Callbacks mCallbacks;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallbacks(Callbacks callbacks) {
        this.mCallbacks = callbacks;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The parent runs first, so its own scroll handling is done before the callback sees the
        // new position.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mCallbacks != null) {
            // The arguments are the new x and y, then the old ones. With no callback set,
            // scrolling reports nothing.
            mCallbacks.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface Callbacks {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}

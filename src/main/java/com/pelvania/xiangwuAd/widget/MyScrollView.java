/*
 * Narrows CustomScrollView's four-value callback to the new vertical offset. setOnScrollListener
 * wraps the listener in a Callbacks lambda that passes only t; null clears the callback.
 */
package com.pelvania.xiangwuAd.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A scroll view that reports its vertical scroll position (built on CustomScrollView).
 */
public class MyScrollView extends CustomScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        // Shares CustomScrollView's single callback field, so this replaces anything set through
        // setCallbacks, and the reverse.
        setCallbacks(onScrollListener == null ? null : (l, t, oldl, oldt) -> onScrollListener.onScroll(t));
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}

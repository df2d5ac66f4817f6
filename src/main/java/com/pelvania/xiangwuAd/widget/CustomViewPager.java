package com.pelvania.xiangwuAd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager inside a scroll view (product detail): it is as tall as its tallest page's content,
 * and at least as tall as the screen minus the title bar, the tab layout and the bottom bar
 * (measureBannerHeight), so a short page still fills the screen.
 */
public class CustomViewPager extends ViewPager {

    private int mMinHeight;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the least height to the screen height less the three bars, and lays out again.
     */
    public void measureBannerHeight(int titleBarHeight, int tabLayoutHeight, int bottomNavHeight) {
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Clamped at 0 when the bars are taller than the screen. Example: 2340 - 132 - 120 - 150 =
        // 1938 px.
        mMinHeight = Math.max(0, screenHeight - titleBarHeight - tabLayoutHeight - bottomNavHeight);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the tallest page held (current and off-screen ones) sets the height, so switching pages
        // never cuts a page's content
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Decor children, such as a tab strip added to the pager, are not pages and do not
            // count.
            if (((LayoutParams) child.getLayoutParams()).isDecor) {
                continue;
            }
            // An unspecified height lets each page report its full content height rather than one
            // cut to the parent's size.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        height = Math.max(height, mMinHeight);
        // With no pages and no minimum, the parent's spec is left as it is.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

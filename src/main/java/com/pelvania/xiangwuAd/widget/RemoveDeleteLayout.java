/*
 * The row is slid by scrolling the whole layout. onInterceptTouchEvent takes a gesture away from
 * the children once it turns mostly horizontal. onTouchEvent then moves scrollX with the finger,
 * kept between 0 and the delete button's width. On release, the Scroller animates the row fully
 * open or closed, and computeScroll applies each frame. mDownX, mLastX and isDragging are shared
 * by both touch methods within one gesture and are reset on each press.
 */
package com.pelvania.xiangwuAd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * A list row that a left swipe slides open to show its delete button. The first child is the row
 * (as wide as this layout), the second the delete button behind its right edge. The listener
 * hears the press (onDown), the row being swiped open (onMove) and the row coming to rest closed
 * (onUp), so a screen can keep only one row open.
 */
public class RemoveDeleteLayout extends LinearLayout {

    /**
     * Drives the 200 ms settle animation started by open() and closeDel(); computeScroll reads it
     * once per frame.
     */
    private final Scroller mScroller;
    /**
     * Distance in pixels a finger must travel before the move counts as a swipe rather than a tap.
     */
    private final int mTouchSlop;
    private boolean isCanScrollDelete = true;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    /**
     * Set by whichever touch method first sees the horizontal move pass the slop, so onTouchEvent
     * scrolls for a drag that the intercept started.
     */
    private boolean isDragging;
    private OnItemStateChangedListener mListener;

    public RemoveDeleteLayout(Context context) {
        this(context, null);
    }

    public RemoveDeleteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * When false, moves are never intercepted and onTouchEvent defers to LinearLayout, so the row
     * stops sliding; an offset it already has is not reset here.
     */
    public void setCanScrollDelete(boolean canScrollDelete) {
        this.isCanScrollDelete = canScrollDelete;
    }

    public void setOnItemStateChangedListener(OnItemStateChangedListener listener) {
        this.mListener = listener;
    }

    /**
     * The largest scrollX allowed; with only one child it is 0, so the row can never open.
     */
    private int deleteWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so each child has a measured height before the row is re-measured
        // exactly to this layout's width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            // the row takes the full width; the delete button lies beyond it
            View content = getChildAt(0);
            content.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(content.getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
        if (getChildCount() > 1) {
            // the row has used up the width: the delete button keeps its own width beyond it
            getChildAt(1).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are laid side by side from x 0, ignoring padding. With a width of 1080 and a
        // 200-wide button, the row spans 0..1080 and the button spans 1080..1280, off screen until
        // scrollX grows.
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int height = child.getMeasuredHeight();
            child.layout(left, 0, left + child.getMeasuredWidth(), i == 0 ? height : getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Every press reports onDown, even when swiping is disabled, so a screen can close
                // other open rows first.
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                isDragging = false;
                if (mListener != null) {
                    mListener.onDown(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // Only a move that is past the slop and more horizontal than vertical is stolen
                // from the children; vertical moves are left for the parent list to scroll.
                if (isCanScrollDelete && dx > mTouchSlop && dx > dy) {
                    isDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isCanScrollDelete) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            // Returning true on the press keeps the rest of the gesture coming here when no child
            // consumed it.
            case MotionEvent.ACTION_DOWN:
                // onInterceptTouchEvent has seen this press and told the listener
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A leftward move gives a positive offset that opens the row. For example, with
                // scrollX 50 and the finger going from 300 to 280, scrollX becomes 70, clamped to
                // 0..deleteWidth().
                float offset = mLastX - ev.getX();
                mLastX = ev.getX();
                // Covers gestures that reached this method directly, where the intercept never set
                // isDragging.
                if (!isDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    isDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (isDragging) {
                    int x = (int) Math.max(0, Math.min(deleteWidth(), getScrollX() + offset));
                    scrollTo(x, 0);
                    if (mListener != null) {
                        mListener.onMove(this);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    isDragging = false;
                    // Snaps at the halfway point: with a 200-wide button, a release at 101 opens
                    // and one at 100 closes. A tap with no drag falls through to super.
                    if (getScrollX() > deleteWidth() / 2) {
                        open();
                    } else {
                        closeDel();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void open() {
        // Animates only the distance still left, then reports onMove so the screen treats this row
        // as the open one.
        mScroller.startScroll(getScrollX(), 0, deleteWidth() - getScrollX(), 0, 200);
        invalidate();
        if (mListener != null) {
            mListener.onMove(this);
        }
    }

    /**
     * Slides the row closed.
     */
    public void closeDel() {
        // onUp is reported as the close animation starts, not when it ends.
        mScroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 200);
        invalidate();
        if (mListener != null) {
            mListener.onUp(this);
        }
    }

    /**
     * Closes the row at once (rows rebound by an adapter).
     */
    public void close() {
        // Stops any running animation so computeScroll cannot move the row again; the listener is
        // not told.
        mScroller.forceFinished(true);
        scrollTo(0, 0);
    }

    @Override
    public void computeScroll() {
        // Returns true while an animation runs; each invalidate asks for another frame until the
        // Scroller finishes.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    public interface OnItemStateChangedListener {
        void onDown(RemoveDeleteLayout layout);

        void onMove(RemoveDeleteLayout layout);

        void onUp(RemoveDeleteLayout layout);
    }
}

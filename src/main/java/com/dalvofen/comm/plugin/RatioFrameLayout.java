/*
 * Frame layout whose height follows its width: with a positive ratio, onMeasure forces both
 * dimensions to EXACTLY, the width as offered and the height as width times ratio; otherwise
 * normal FrameLayout measuring applies. It also calls an optional listener every time the view is
 * attached to a window.
 */
package com.dalvofen.comm.plugin;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dalvofen.R;

/**
 * Frame whose height is its width times ratio; tells its listener each time it is attached.
 */
public class RatioFrameLayout extends FrameLayout {

    public interface AttachedToWindowListener {
        void onAttached();
    }

    public float ratio;
    private AttachedToWindowListener attachedToWindowListener;

    public RatioFrameLayout(Context context, float ratio) {
        super(context);
        this.ratio = ratio;
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioFrameLayout);
        // Defaults to 0 when the attribute is absent, which leaves measuring unchanged.
        ratio = a.getFloat(R.styleable.RatioFrameLayout_ratio, 0f);
        a.recycle();
    }

    public void setAttachedToWindowListener(AttachedToWindowListener listener) {
        this.attachedToWindowListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on each attach, so a view reattached after being detached notifies again.
        if (attachedToWindowListener != null) {
            attachedToWindowListener.onAttached();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            // Truncates; e.g. width 1080 and ratio 0.5625 give 607.5, so height 607.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

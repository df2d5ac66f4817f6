package com.pelvania.xiangwuAd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A day number of CalendarView: a selected day (isTime) sits on a filled circle of the fill
 * colour with white text, today is ringed with the empty colour.
 */
public class CalendarDayTextView extends AppCompatTextView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mEmptyColor = Color.BLUE;
    private int mFillColor = Color.BLUE;
    private boolean isSelected;
    private boolean isToday;

    public CalendarDayTextView(Context context) {
        super(context);
    }

    public CalendarDayTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarDayTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Colour of today's ring. */
    public void setEmptyColor(int emptyColor) {
        this.mEmptyColor = emptyColor;
        invalidate();
    }

    /** Colour of the selected day's circle. */
    public void setFillColor(int fillColor) {
        this.mFillColor = fillColor;
        invalidate();
    }

    /** Marks the day as selected. */
    public void isTime(boolean selected) {
        // isSelected is set first so the overridden setTextColor applies white. Deselecting does
        // not restore the old colour; the caller must set it again.
        this.isSelected = selected;
        if (selected) {
            setTextColor(Color.WHITE);
        }
        invalidate();
    }

    public void setToday(boolean today) {
        this.isToday = today;
        invalidate();
    }

    @Override
    public void setTextColor(int color) {
        // a selected day keeps its white text on the circle
        super.setTextColor(isSelected ? Color.WHITE : color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius leaves a 2dp margin. For example, a 40×40 view at density 2 gives 20 − 4 =
        // 16px.
        float radius = Math.min(getWidth(), getHeight()) / 2f - 2 * getResources().getDisplayMetrics().density;
        // Selection wins over today: a selected today gets the filled circle, not the ring.
        if (isSelected) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mFillColor);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
        } else if (isToday) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
            mPaint.setColor(mEmptyColor);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
        }
        // Called after the circle is drawn so the text is painted on top of it.
        super.onDraw(canvas);
    }
}

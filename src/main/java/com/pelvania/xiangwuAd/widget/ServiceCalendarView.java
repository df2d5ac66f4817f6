/*
 * mShowMonth always holds midnight on the first of the month shown. dayAt maps a grid cell to its
 * day from that month's first weekday and length. onDraw and the tap handler both use dayAt, so
 * drawing and hit-testing agree. A tap copies the shown month into mSelected with the tapped day
 * and reports it as a Date. The header arrows only move mShowMonth, so a selection survives month
 * changes and is highlighted only when its month is shown again.
 */
package com.pelvania.xiangwuAd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A one-date month calendar drawn on the canvas: the weekday row and six weeks of days; a tap
 * picks a day of the shown month. The month shown moves by month or year through the click*
 * methods (the dialog's arrows).
 */
public class ServiceCalendarView extends View {

    /**
     * Starts on Sunday to match Calendar.DAY_OF_WEEK, where Sunday is 1.
     */
    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Converts the dp sizes used below into pixels.
     */
    private final float mDensity;
    /** First day of the month shown. */
    private final Calendar mShowMonth = Calendar.getInstance();
    /**
     * Starts as today at midnight and afterwards holds the last tapped day.
     */
    private final Calendar mSelected = Calendar.getInstance();
    private OnItemClickListener mOnItemClickListener;

    public ServiceCalendarView(Context context) {
        this(context, null);
    }

    public ServiceCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        // Both calendars have their time cleared so whole dates compare and format without a time
        // part.
        mShowMonth.set(Calendar.DAY_OF_MONTH, 1);
        clearTime(mShowMonth);
        clearTime(mSelected);
    }

    private static void clearTime(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    /**
     * The selected day as "yyyy-MM-dd" (today until a day is tapped).
     */
    public String getYearAndmonth() {
        // Uses fixed Chinese locale formatting regardless of the device locale.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(mSelected.getTime());
    }

    /**
     * The month shown, e.g. "2024年05月".
     */
    public String getCurrentYearAndMonth() {
        return new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(mShowMonth.getTime());
    }

    public void clickLeftYear() {
        move(Calendar.YEAR, -1);
    }

    public void clickRightYear() {
        move(Calendar.YEAR, 1);
    }

    public void clickLeftMonth() {
        move(Calendar.MONTH, -1);
    }

    public void clickRightMonth() {
        move(Calendar.MONTH, 1);
    }

    private void move(int field, int amount) {
        // Because mShowMonth stays on day 1, adding months or years never clamps the day; from Jan
        // 1, one month on gives Feb 1.
        mShowMonth.add(field, amount);
        invalidate();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private float weekHeight() {
        return 32 * mDensity;
    }

    private float cellHeight() {
        return 40 * mDensity;
    }

    /** Day of the month in cell i (0..41), or 0 for a cell outside the month. */
    private int dayAt(int cell) {
        // DAY_OF_WEEK runs from 1 for Sunday, so offset counts the blank cells before day 1. For a
        // month starting on Wednesday the offset is 3: cell 0 gives 0, cell 3 gives 1, and in a
        // 31-day month cell 33 gives 31 while cell 34 gives 0.
        int offset = mShowMonth.get(Calendar.DAY_OF_WEEK) - 1;
        int day = cell - offset + 1;
        return day >= 1 && day <= mShowMonth.getActualMaximum(Calendar.DAY_OF_MONTH) ? day : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width is taken from the spec in any mode. The wanted height is 32dp plus six 40dp rows
        // (272dp), which resolveSize lets an exact spec override or an at-most spec cap.
        setMeasuredDimension(width, resolveSize((int) (weekHeight() + cellHeight() * 6), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(13 * mDensity);
        mPaint.setColor(Color.parseColor("#999999"));
        // ascent is negative, so subtracting the mean of ascent and descent centres the glyphs
        // vertically on the row's middle.
        float base = weekHeight() / 2 - (mPaint.ascent() + mPaint.descent()) / 2;
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEKS[i], cellWidth * i + cellWidth / 2, base, mPaint);
        }
        // Read on every draw so the today highlight follows the clock.
        Calendar today = Calendar.getInstance();
        mPaint.setTextSize(15 * mDensity);
        for (int cell = 0; cell < 42; cell++) {
            int day = dayAt(cell);
            if (day == 0) {
                continue;
            }
            float cx = cellWidth * (cell % 7) + cellWidth / 2;
            float cy = weekHeight() + cellHeight() * (cell / 7) + cellHeight() / 2;
            // The selected day is only marked when the shown month is the selection's own month.
            boolean selected = isSameMonth(mSelected) && mSelected.get(Calendar.DAY_OF_MONTH) == day;
            boolean isToday = isSameMonth(today) && today.get(Calendar.DAY_OF_MONTH) == day;
            if (selected) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(Color.parseColor("#FC0000"));
                // The red disc's radius is half the smaller cell side less 3dp, so neighbouring
                // discs never touch.
                canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight()) / 2 - 3 * mDensity, mPaint);
                mPaint.setColor(Color.WHITE);
            } else {
                mPaint.setColor(isToday ? Color.parseColor("#1A66FF") : Color.parseColor("#333333"));
            }
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawText(String.valueOf(day), cx, cy - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    private boolean isSameMonth(Calendar cal) {
        return cal.get(Calendar.YEAR) == mShowMonth.get(Calendar.YEAR) && cal.get(Calendar.MONTH) == mShowMonth.get(Calendar.MONTH);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claiming the press is what makes the matching ACTION_UP arrive here.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            // The int cast truncates toward zero, so a tap in the weekday row (y between
            // -cellHeight and 0) would give row 0; the y >= 0 check rejects it. At density 2, a
            // tap at y 150 gives 150 - 64 = 86 and row 1.
            float y = event.getY() - weekHeight();
            int row = (int) (y / cellHeight());
            int col = (int) (event.getX() / (getWidth() / 7f));
            if (y >= 0 && row < 6 && col >= 0 && col < 7) {
                int day = dayAt(row * 7 + col);
                if (day > 0) {
                    // Copying the shown month first puts the selection in that year and month,
                    // with the time already cleared.
                    mSelected.setTime(mShowMonth.getTime());
                    mSelected.set(Calendar.DAY_OF_MONTH, day);
                    invalidate();
                    // Lets accessibility services and any OnClickListener see the tap as a click.
                    performClick();
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.OnItemClick(new Date(mSelected.getTimeInMillis()));
                    }
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface OnItemClickListener {
        void OnItemClick(Date selectedDate);
    }
}

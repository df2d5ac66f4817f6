/*
 * Draws one month as a grid on the canvas and turns presses on it into day reports for subclasses.
 * The shown month and the sellable-day set feed buildCells, which fills the 42 cell dates. onDraw
 * paints those cells and cellAt maps touches to them, and the cells are rebuilt whenever the month
 * or the set changes. onTouchEvent reports the first day pressed and each new day the finger
 * enters through onMoveClickListener, and it turns the header arrows into month changes on lift.
 * No selection is painted until setBaseBlock gives a non-null block; the subclass hands the block
 * its data in customDrawBlock.
 */
package com.pelvania.xiangwuAd.widget.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelvania.xiangwuAd.bean.SelectDateList;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A month grid drawn on the canvas: a header with the month and the arrows to the previous / next
 * month, the weekday row and six weeks of day cells. A press on a day and every day the finger
 * then moves over are reported through onMoveClickListener with the press's down time; the
 * selection itself is painted by the block set through setBaseBlock.
 */
public abstract class BaseCalendarView extends View {

    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_DISABLED = Color.parseColor("#CCCCCC");
    private static final int COLOR_OTHER_MONTH = Color.parseColor("#E5E5E5");
    private static final int COLOR_SELECTED_TEXT = Color.WHITE;
    private static final int COLOR_TODAY = Color.parseColor("#1A66FF");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    /** The month shown: year and 0-based month. */
    private int mShowYear;
    private int mShowMonth;
    /**
     * Bounds as month indexes year*12 + month; unbounded until setYearLimited narrows them.
     */
    private int mMinMonthIndex = Integer.MIN_VALUE;
    private int mMaxMonthIndex = Integer.MAX_VALUE;
    /** Sellable days as keys y*10000 + m(0-based)*100 + d. */
    private final Set<Integer> mEnableDays = new HashSet<>();
    /** false shows the days read-only: touches on days are ignored. */
    private boolean isAvailable = true;
    private boolean isSingleTap;
    private BaseBolck mBlock;
    /**
     * Six weeks of seven days, starting on the Sunday on or before the 1st; filled again by
     * buildCells on every month or enabled-set change.
     */
    private final CalendarDate[] mCells = new CalendarDate[42];
    /**
     * Non-null only while a press that began on a day cell is in progress; ACTION_MOVE reports
     * nothing without it.
     */
    private CalendarDate mFirstDay;
    /**
     * The cell last reported in this press, so a move within the same cell is not reported twice.
     */
    private int mLastCell = -1;

    public BaseCalendarView(Context context) {
        this(context, null);
    }

    public BaseCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        // Starts on today's month with an empty enabled set, so every shown day is drawn as not
        // sellable until setEnableDate.
        initCalendarDate();
    }

    /**
     * Hands the block the data it paints from (the selection list).
     */
    public abstract void customDrawBlock(BaseBolck block);

    /**
     * A press (downTime) that began on firstDay is now over date.
     */
    public abstract void onMoveClickListener(long downTime, CalendarDate firstDay, CalendarDate date);

    /**
     * Shows the current month.
     */
    public void initCalendarDate() {
        Calendar today = Calendar.getInstance();
        mShowYear = today.get(Calendar.YEAR);
        mShowMonth = today.get(Calendar.MONTH);
        buildCells();
        invalidate();
    }

    /**
     * The sellable days (month and day as in the server's lists, month 1-based); isAvailable false
     * shows them without taking touches.
     */
    public void setEnableDate(List<SelectDateList.YearBean> yearList, boolean isAvailable) {
        this.isAvailable = isAvailable;
        mEnableDays.clear();
        if (yearList != null) {
            for (SelectDateList.YearBean year : yearList) {
                if (year == null || year.monthList == null) continue;
                for (SelectDateList.YearBean.MonthBean month : year.monthList) {
                    if (month == null || month.dayList == null) continue;
                    for (SelectDateList.YearBean.MonthBean.DayBean day : month.dayList) {
                        try {
                            // Month minus 1 matches the 0-based CalendarDate.m used by buildCells:
                            // year "2024", month "3", day "15" gives 2024*10000 + 2*100 + 15 =
                            // 20240215. An entry whose text does not parse is skipped; the rest
                            // are kept.
                            mEnableDays.add(Integer.parseInt(year.year.trim()) * 10000
                                    + (Integer.parseInt(month.month.trim()) - 1) * 100 + Integer.parseInt(day.day.trim()));
                        } catch (NumberFormatException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // Rebuilt so each cell's daySelect reflects the new set.
        buildCells();
        invalidate();
    }

    /**
     * Sets the painter of the selection; isSingleTap true lets only the pressed day count (no
     * selecting by moving over days). The sale range and rule type go to the block.
     */
    public void setBaseBlock(BaseBolck block, boolean isSingleTap, String minimumSaleRange, String broadcastRuleType) {
        this.mBlock = block;
        this.isSingleTap = isSingleTap;
        // Order matters: the rule goes to the block, then customDrawBlock hands it its data, then
        // onAttach runs on that data. A null block removes the painter and no cell is drawn as
        // selected.
        if (block != null) {
            block.setRule(minimumSaleRange, broadcastRuleType);
            customDrawBlock(block);
            block.onAttach();
        }
        invalidate();
    }

    /**
     * Limits the months that can be shown to preYears before and nextYears after this year.
     */
    public void setYearLimited(int preYears, int nextYears) {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Worked example for year 2024, preYears 1 and nextYears 1: min 2023*12 = 24276 (January
        // 2023), max 2025*12 + 11 = 24311 (December 2025). Only moveMonth checks these, so a month
        // already shown outside them stays shown.
        mMinMonthIndex = (year - preYears) * 12;
        mMaxMonthIndex = (year + nextYears) * 12 + 11;
    }

    private void buildCells() {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(mShowYear, mShowMonth, 1);
        // DAY_OF_WEEK is 1 for Sunday, so a 1st on Wednesday (4) steps back 3 days, lining the
        // first column up with 日 in WEEKS.
        cal.add(Calendar.DAY_OF_MONTH, -(cal.get(Calendar.DAY_OF_WEEK) - 1));
        for (int i = 0; i < mCells.length; i++) {
            CalendarDate date = new CalendarDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
            // Filler days of the neighbouring months never get daySelect, even when their key is
            // in the enabled set.
            date.isukow = date.m != mShowMonth;
            date.daySelect = !date.isukow && mEnableDays.contains(date.y * 10000 + date.m * 100 + date.d);
            mCells[i] = date;
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private void moveMonth(int step) {
        // Worked example: January 2024 with step -1 gives 2024*12 + 0 - 1 = 24287, so year 24287 /
        // 12 = 2023 and month 24287 % 12 = 11, December 2023. A step out of the limits leaves the
        // month unchanged.
        int index = mShowYear * 12 + mShowMonth + step;
        if (index < mMinMonthIndex || index > mMaxMonthIndex) {
            return;
        }
        mShowYear = index / 12;
        mShowMonth = index % 12;
        buildCells();
        invalidate();
    }

    private float headerHeight() {
        return 44 * mDensity;
    }

    private float weekHeight() {
        return 32 * mDensity;
    }

    private float cellHeight() {
        return 44 * mDensity;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Fixed height of 44 + 32 + 6*44 = 340 dp; the width is whatever the parent's spec offers.
        int height = (int) (headerHeight() + weekHeight() + cellHeight() * 6);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float cellWidth = width / 7f;
        mPaint.setTextAlign(Paint.Align.CENTER);
        // header: ‹ yyyy年M月 ›
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(COLOR_TEXT);
        mPaint.setTextSize(16 * mDensity);
        // Subtracting half of ascent+descent (ascent is negative) centres the text vertically on
        // the header's middle.
        float headerBase = headerHeight() / 2 - (mPaint.ascent() + mPaint.descent()) / 2;
        canvas.drawText(mShowYear + "年" + (mShowMonth + 1) + "月", width / 2, headerBase, mPaint);
        // Arrows sit in the first and last seventh of the width, the same zones ACTION_UP treats
        // as previous and next.
        canvas.drawText("‹", cellWidth / 2, headerBase, mPaint);
        canvas.drawText("›", width - cellWidth / 2, headerBase, mPaint);
        // weekday row
        mPaint.setTextSize(13 * mDensity);
        mPaint.setColor(COLOR_DISABLED);
        float weekBase = headerHeight() + weekHeight() / 2 - (mPaint.ascent() + mPaint.descent()) / 2;
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEKS[i], cellWidth * i + cellWidth / 2, weekBase, mPaint);
        }
        // days
        Calendar today = Calendar.getInstance();
        RectF rect = new RectF();
        mPaint.setTextSize(15 * mDensity);
        for (int i = 0; i < mCells.length; i++) {
            CalendarDate date = mCells[i];
            // i / 7 is the row and i % 7 the column, matching cellAt's row * 7 + col.
            float top = headerHeight() + weekHeight() + cellHeight() * (i / 7);
            rect.set(cellWidth * (i % 7), top, cellWidth * (i % 7 + 1), top + cellHeight());
            // The block paints before the number so the digit lands on top of its shape; because
            // the block may alter the paint, style and colour are set again right after.
            boolean selected = mBlock != null && mBlock.drawBlock(canvas, date, rect, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            // Colour priority: selected white, then filler grey, sellable dark, otherwise disabled
            // grey.
            if (selected) {
                mPaint.setColor(COLOR_SELECTED_TEXT);
            } else if (date.isukow) {
                mPaint.setColor(COLOR_OTHER_MONTH);
            } else if (date.daySelect) {
                mPaint.setColor(COLOR_TEXT);
            } else {
                mPaint.setColor(COLOR_DISABLED);
            }
            boolean isToday = date.y == today.get(Calendar.YEAR) && date.m == today.get(Calendar.MONTH)
                    && date.d == today.get(Calendar.DAY_OF_MONTH);
            // Today is blue unless selected, even when it is a filler or unsellable day.
            if (isToday && !selected) {
                mPaint.setColor(COLOR_TODAY);
            }
            canvas.drawText(String.valueOf(date.d), rect.centerX(), rect.centerY() - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    /**
     * A fresh date for the cell, so listeners may keep or change it.
     */
    private CalendarDate copyCell(int cell) {
        CalendarDate src = mCells[cell];
        CalendarDate date = new CalendarDate(src.y, src.m, src.d);
        date.isukow = src.isukow;
        date.daySelect = src.daySelect;
        return date;
    }

    private int cellAt(float x, float y) {
        float top = headerHeight() + weekHeight();
        // A width of 0 means no layout yet; y below the six rows gives row above 5 and also
        // returns -1.
        if (y < top || getWidth() == 0) {
            return -1;
        }
        int row = (int) ((y - top) / cellHeight());
        int col = (int) (x / (getWidth() / 7f));
        if (row < 0 || row > 5 || col < 0 || col > 6) {
            return -1;
        }
        return row * 7 + col;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int cell = cellAt(event.getX(), event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps the parent from taking a drag across days as its own scroll.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mFirstDay = null;
                mLastCell = -1;
                // A press in the header is still consumed so its ACTION_UP arrives; mFirstDay
                // stays null, which the arrow handling needs.
                if (event.getY() < headerHeight()) {
                    return true;
                }
                // Filler and unsellable cells are reported too; the copies carry isukow and
                // daySelect for the listener to judge. With isAvailable false nothing is reported
                // for the whole press.
                if (cell >= 0 && isAvailable) {
                    mFirstDay = copyCell(cell);
                    mLastCell = cell;
                    // The first report passes the pressed day as both firstDay and date, as
                    // separate copies.
                    onMoveClickListener(event.getDownTime(), mFirstDay, copyCell(cell));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves outside the grid (cell -1) are ignored without resetting mLastCell;
                // getDownTime stays the same for every event of one press.
                if (mFirstDay != null && !isSingleTap && cell >= 0 && cell != mLastCell) {
                    mLastCell = cell;
                    onMoveClickListener(event.getDownTime(), mFirstDay, copyCell(cell));
                }
                return true;
            case MotionEvent.ACTION_UP:
                // The lift position alone picks the arrow: x in the first seventh goes back a
                // month, the last seventh goes forward, and the middle does nothing.
                if (mFirstDay == null && event.getY() < headerHeight()) {
                    if (event.getX() < getWidth() / 7f) {
                        moveMonth(-1);
                    } else if (event.getX() > getWidth() * 6 / 7f) {
                        moveMonth(1);
                    }
                }
                mFirstDay = null;
                mLastCell = -1;
                // Runs on every lift, including after day presses, so click listeners fire on each
                // one.
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled press resets state without a month change or a click.
                mFirstDay = null;
                mLastCell = -1;
                return true;
            default:
                // Other actions, such as extra pointers, are still consumed so the gesture stays
                // with this view.
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}

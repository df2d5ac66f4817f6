package com.pelvania.xiangwuAd.widget.calendarview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Paints the multi-date selection. selectDa1s is the view's live selection list (set through
 * LCalendarView.customDrawBlock); the dates given to the constructor (or through getLocalData)
 * become that selection when the block is set on the view, a null list clears it.
 */
public class MoreSelectBlock extends BaseBolck {

    private static final int SELECT_COLOR = Color.parseColor("#FC0000");

    public List<CalendarDate> selectDa1s;
    private List<CalendarDate> initDates;
    private final boolean isResetSelect;

    public MoreSelectBlock(List<CalendarDate> selectDate, boolean isResetSelect) {
        this.isResetSelect = isResetSelect;
        // The list is copied, so later changes to the caller's list do not change what onAttach
        // applies. A null list stays null, and the selection then starts empty.
        this.initDates = selectDate == null ? null : new ArrayList<>(selectDate);
    }

    /**
     * The selection kept by the dialog since the last confirm; after a confirm (isResetSelect) it
     * replaces the dates the block was built with.
     */
    public void getLocalData(List<CalendarDate> localDates) {
        // Without a confirm, the local dates only fill in when the block was built with no dates.
        // A non-empty starting list wins.
        if (isResetSelect || initDates == null || initDates.isEmpty()) {
            initDates = localDates == null ? null : new ArrayList<>(localDates);
        }
    }

    @Override
    protected void onAttach() {
        if (selectDa1s == null) {
            selectDa1s = new ArrayList<>();
        }
        // The view's list instance is kept and emptied, so no date from before the attach stays
        // selected.
        selectDa1s.clear();
        if (initDates != null) {
            selectDa1s.addAll(initDates);
        }
    }

    @Override
    protected boolean drawBlock(Canvas canvas, CalendarDate date, RectF rect, Paint paint) {
        // Cells flagged isukow are never painted.
        if (selectDa1s == null || date.isukow) {
            return false;
        }
        for (CalendarDate selected : selectDa1s) {
            if (selected.isSelect(date)) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(SELECT_COLOR);
                // Example: on a 40×40 cell the inset is 4, so the band runs from top+4 to bottom-4
                // and the circle's radius is 20-4=16.
                float inset = rect.height() * 0.1f;
                // The constant comes first, so a null broadcastRuleType falls through to the
                // circle.
                if ("3".equals(broadcastRuleType)) {
                    // consecutive runs: square cells that join into a band
                    canvas.drawRect(rect.left, rect.top + inset, rect.right, rect.bottom - inset, paint);
                } else {
                    float r = Math.min(rect.width(), rect.height()) / 2f - inset;
                    canvas.drawCircle(rect.centerX(), rect.centerY(), r, paint);
                }
                // Stops at the first match, so a date listed twice is painted once.
                return true;
            }
        }
        return false;
    }
}

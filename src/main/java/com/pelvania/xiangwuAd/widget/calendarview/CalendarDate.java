package com.pelvania.xiangwuAd.widget.calendarview;

/**
 * One day cell of the multi-select calendar. m is 0-based (January = 0), like java.util.Calendar.
 */
public class CalendarDate {
    public int y;
    public int m;
    public int d;
    /** Tag shared by the dates added together in one group (rule type "3"). */
    public int sameNum;
    /** The day is sellable (enabled) and may be added. */
    public boolean daySelect;
    /** The cell belongs to the previous or next month shown as filler; it takes no touches. */
    public boolean isukow;
    /** The day was added as part of a consecutive-days run. */
    public boolean continueSelect;

    /**
     * Starts at 0-0-0 for callers that set the fields themselves.
     */
    public CalendarDate() {
    }

    public CalendarDate(int y, int m, int d) {
        this.y = y;
        this.m = m;
        this.d = d;
    }

    /**
     * True when both stand for the same day.
     */
    public boolean isSelect(CalendarDate other) {
        // Compares the day only. The flags are ignored, and null never matches.
        return other != null && y == other.y && m == other.m && d == other.d;
    }
}

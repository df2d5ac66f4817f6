package com.pelvania.xiangwuAd.widget.calendarview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A painter the calendar view hands each day cell to before it writes the day number; it paints
 * the selection state of the cell.
 */
public abstract class BaseBolck {

    /** Sale range ("430000" by day ... "430004" by year) and rule type the view was set up with. */
    protected String minimumSaleRange;
    protected String broadcastRuleType;

    /**
     * Only BaseCalendarView calls this, and it does so before customDrawBlock and onAttach, so
     * both can read the rule fields.
     */
    void setRule(String minimumSaleRange, String broadcastRuleType) {
        this.minimumSaleRange = minimumSaleRange;
        this.broadcastRuleType = broadcastRuleType;
    }

    /**
     * Called once the view has handed the block its selection list (customDrawBlock).
     */
    protected abstract void onAttach();

    /**
     * Paints the cell of date into rect; returns true when the cell is painted as selected, so the
     * day number is written in the selected text colour.
     */
    protected abstract boolean drawBlock(Canvas canvas, CalendarDate date, RectF rect, Paint paint);
}

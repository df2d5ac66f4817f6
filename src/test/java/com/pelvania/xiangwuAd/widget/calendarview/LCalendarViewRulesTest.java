package com.pelvania.xiangwuAd.widget.calendarview;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.hjq.toast.ToastUtils;
import com.pelvania.xiangwuAd.bean.SelectDateList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The date picker of an order (LCalendarView as LCalendarSelectDialog sets it up): a tap selects
 * the group of days the product's sale range and rule ask for, a tap on a selected day removes
 * its group.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LCalendarViewRulesTest {

    private LCalendarView view;
    private List<CalendarDate> selected = new ArrayList<>();
    private long downTime;

    @Before
    public void setUp() {
        ToastUtils.init(RuntimeEnvironment.getApplication());
        view = new LCalendarView(RuntimeEnvironment.getApplication());
        // as the dialog does: the selection it is told about is handed back to the view
        view.setTimeSelectListener((dates, day, isAdd, num) -> {
            selected = dates;
            view.setSelectDate(selected);
        });
    }

    /** Sellable days of March 2030 (month as the server sends it, 1-based). */
    private static SelectDateList march2030(int... days) {
        SelectDateList.YearBean.MonthBean month = new SelectDateList.YearBean.MonthBean();
        month.month = "3";
        month.dayList = new ArrayList<>();
        for (int d : days) {
            SelectDateList.YearBean.MonthBean.DayBean day = new SelectDateList.YearBean.MonthBean.DayBean();
            day.day = String.valueOf(d);
            month.dayList.add(day);
        }
        SelectDateList.YearBean year = new SelectDateList.YearBean();
        year.year = "2030";
        year.monthList = new ArrayList<>();
        year.monthList.add(month);
        SelectDateList list = new SelectDateList();
        list.yearList = new ArrayList<>();
        list.yearList.add(year);
        return list;
    }

    private void setUp(SelectDateList enable, String range, String rule, String consecutive) {
        view.setEnableDate(enable.yearList, true);
        view.setBaseBlock(new MoreSelectBlock(null, false), false, range, rule);
        view.setCurrentDate(consecutive, rule, enable, selected, range, 0, false);
    }

    /** A fresh press on 2030-03-day. */
    private void tap(int day) {
        CalendarDate date = new CalendarDate(2030, 2, day);
        date.daySelect = true;
        view.onMoveClickListener(++downTime, date, date);
    }

    private String days() {
        StringBuilder sb = new StringBuilder();
        for (CalendarDate d : view.getSelectedDate()) {
            sb.append(d.m + 1).append('-').append(d.d).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void byDayConsecutiveRuleSelectsAndRemovesWholeRuns() {
        // sellable: 1..4, 6..8 and 10 alone; three consecutive days per booking
        setUp(march2030(1, 2, 3, 4, 6, 7, 8, 10), "430000", "3", "3");

        tap(2);
        assertEquals("3-2 3-3 3-4", days());
        // 6 is followed by 7, 8: a full run
        tap(6);
        assertEquals("3-2 3-3 3-4 3-6 3-7 3-8", days());
        // 10 stands alone and touches no selected day: no run fits
        tap(10);
        assertEquals("3-2 3-3 3-4 3-6 3-7 3-8", days());
        // 1 cannot make three free days (2..4 are taken) but continues the selected run
        tap(1);
        assertEquals("3-2 3-3 3-4 3-6 3-7 3-8 3-1", days());
        // a press on a selected day removes the run of consecutive selected days holding it
        tap(7);
        assertEquals("3-2 3-3 3-4 3-1", days());
    }

    @Test
    public void byWeekSelectsTheSellableDaysOfTheTappedWeek() {
        // 2030-03-13 is a Wednesday: its week runs Monday 11 to Sunday 17; 16 is not sellable
        setUp(march2030(9, 10, 11, 12, 13, 14, 15, 17, 18), "430001", "0", "");

        tap(13);
        assertEquals("3-11 3-12 3-13 3-14 3-15 3-17", days());
    }
}

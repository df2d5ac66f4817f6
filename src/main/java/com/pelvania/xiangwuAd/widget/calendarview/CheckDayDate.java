package com.pelvania.xiangwuAd.widget.calendarview;

import android.text.TextUtils;

import com.pelvania.xiangwuAd.bean.SelectDateList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The by-day ("430000") twin of CheckWeekDate / CheckMonthDate: works out the group of days one
 * tap selects or removes. Rule types: "0" 不限, "1" 单日 (odd days of the month), "2" 双日 (even
 * days), "3" 连续 consecutiveNum days, "4" 隔日 (every other day). Only sellable days (in the
 * enabled list) join a group.
 */
public class CheckDayDate {

    /**
     * The days the tap on currentItemDate selects, or an empty list / null when the tap fits no
     * group under the rule (the caller then asks for a date that fits the rule).
     */
    public static List<CalendarDate> checkSelectDay(String consecutiveNum, CalendarDate currentItemDate, SelectDateList enableDates,
                                                    String ruleType, CalendarDate centerDate, List<CalendarDate> selectDates) {
        // null is returned only for missing input or an unknown rule; an empty list means the tap
        // fits no group.
        if (currentItemDate == null || ruleType == null) {
            return null;
        }
        Set<Integer> enabled = enabledKeys(enableDates);
        List<CalendarDate> result = new ArrayList<>();
        // A tap on an unsellable day selects nothing, whatever the rule.
        if (!enabled.contains(key(currentItemDate))) {
            return result;
        }
        // An empty or non-numeric consecutiveNum counts as 0. Every rule then takes just the
        // tapped day.
        int count = parseCount(consecutiveNum);
        switch (ruleType) {
            case "0":
                result.add(copy(currentItemDate, false));
                return result;
            case "1":
            case "2":
                // the tapped day must have the rule's parity; the group goes on with the next
                // sellable days of that parity until count days are taken
                boolean odd = "1".equals(ruleType);
                // Parity is that of the day of the month, so the 31st and the following 1st are
                // both odd.
                if ((currentItemDate.d % 2 == 1) != odd) {
                    return result;
                }
                Calendar cal = toCalendar(currentItemDate);
                // guard caps the walk at 366 calendar days, so too few sellable days of that
                // parity end in a shorter group instead of an endless loop. Example: rule 1, count
                // 3, a tap on the 29th of a 30-day month takes the 29th, then the 1st and 3rd of
                // the next month if they are sellable.
                int guard = 0;
                while (result.size() < Math.max(count, 1) && guard++ < 366) {
                    CalendarDate day = fromCalendar(cal);
                    if ((day.d % 2 == 1) == odd && enabled.contains(key(day))) {
                        result.add(copy(day, false));
                    }
                    cal.add(Calendar.DAY_OF_MONTH, 1);
                }
                return result;
            case "4":
                // The group is the tapped day and every second day after it, and all count days
                // must be sellable or none are taken. Example: count 3 on the 10th needs the 10th,
                // 12th and 14th.
                Calendar every = toCalendar(currentItemDate);
                for (int i = 0; i < Math.max(count, 1); i++) {
                    CalendarDate day = fromCalendar(every);
                    if (!enabled.contains(key(day))) {
                        break;
                    }
                    result.add(copy(day, false));
                    every.add(Calendar.DAY_OF_MONTH, 2);
                }
                if (result.size() < Math.max(count, 1)) {
                    result.clear();
                }
                return result;
            case "3":
                // selectDates is used only by this rule.
                return continueDays(currentItemDate, enabled, selectDates, count);
            default:
                return null;
        }
    }

    /**
     * Rule "3": a run of exactly count sellable, not yet selected days holding the tapped day,
     * grown forward first and then backward. When no full run fits, a tap next to a day already
     * selected continues that run with the tapped day alone; otherwise nothing is selected.
     */
    private static List<CalendarDate> continueDays(CalendarDate tapped, Set<Integer> enabled, List<CalendarDate> selectDates, int count) {
        Set<Integer> selected = new HashSet<>();
        if (selectDates != null) {
            for (CalendarDate date : selectDates) {
                selected.add(key(date));
            }
        }
        List<CalendarDate> result = new ArrayList<>();
        // A day that is already selected starts no new run.
        if (selected.contains(key(tapped))) {
            return result;
        }
        // continueSelect marks the days added under this rule.
        result.add(copy(tapped, true));
        if (count <= 1) {
            return result;
        }
        // The run grows forward first. Example: count 3, a tap on the 10th with the 11th sellable
        // and the 12th selected gives the 10th and 11th, then the backward walk adds the 9th.
        Calendar forward = toCalendar(tapped);
        while (result.size() < count) {
            forward.add(Calendar.DAY_OF_MONTH, 1);
            CalendarDate day = fromCalendar(forward);
            if (!enabled.contains(key(day)) || selected.contains(key(day))) {
                break;
            }
            result.add(copy(day, true));
        }
        Calendar backward = toCalendar(tapped);
        while (result.size() < count) {
            backward.add(Calendar.DAY_OF_MONTH, -1);
            CalendarDate day = fromCalendar(backward);
            if (!enabled.contains(key(day)) || selected.contains(key(day))) {
                break;
            }
            // Inserting at the front keeps the result ascending.
            result.add(0, copy(day, true));
        }
        // When no full run fits, the group is dropped, except a single tapped day touching an
        // existing selection, which extends that run by one.
        if (result.size() < count) {
            Calendar before = toCalendar(tapped);
            before.add(Calendar.DAY_OF_MONTH, -1);
            Calendar after = toCalendar(tapped);
            after.add(Calendar.DAY_OF_MONTH, 1);
            result.clear();
            if (selected.contains(key(fromCalendar(before))) || selected.contains(key(fromCalendar(after)))) {
                result.add(copy(tapped, true));
            }
        }
        return result;
    }

    /**
     * The run of consecutive selected days that holds the tapped day (empty when the tapped day is
     * not selected); removing a day of a run removes the whole run.
     */
    public static List<CalendarDate> getDeleteData(CalendarDate calendarDate, List<CalendarDate> mList) {
        List<CalendarDate> returnData = new ArrayList<>();
        if (calendarDate == null || mList == null) {
            return returnData;
        }
        Set<Integer> selected = new HashSet<>();
        for (CalendarDate date : mList) {
            selected.add(key(date));
        }
        if (!selected.contains(key(calendarDate))) {
            return returnData;
        }
        returnData.add(copy(calendarDate, false));
        Calendar backward = toCalendar(calendarDate);
        // Both walks stop at the first unselected day and end because the set is finite. Each step
        // is a real calendar day, so runs cross month and year ends.
        while (true) {
            backward.add(Calendar.DAY_OF_MONTH, -1);
            CalendarDate day = fromCalendar(backward);
            if (!selected.contains(key(day))) {
                break;
            }
            // Inserting at the front keeps the result ascending.
            returnData.add(0, copy(day, false));
        }
        Calendar forward = toCalendar(calendarDate);
        while (true) {
            forward.add(Calendar.DAY_OF_MONTH, 1);
            CalendarDate day = fromCalendar(forward);
            if (!selected.contains(key(day))) {
                break;
            }
            returnData.add(copy(day, false));
        }
        return returnData;
    }

    private static int parseCount(String consecutiveNum) {
        if (TextUtils.isEmpty(consecutiveNum)) {
            return 0;
        }
        try {
            return Integer.parseInt(consecutiveNum.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The sellable days as keys yyyyMMdd (month 1-based in the lists, 0-based in CalendarDate).
     */
    private static Set<Integer> enabledKeys(SelectDateList enableDates) {
        Set<Integer> keys = new HashSet<>();
        if (enableDates == null || enableDates.yearList == null) {
            return keys;
        }
        for (SelectDateList.YearBean year : enableDates.yearList) {
            if (year.monthList == null) continue;
            for (SelectDateList.YearBean.MonthBean month : year.monthList) {
                if (month.dayList == null) continue;
                for (SelectDateList.YearBean.MonthBean.DayBean day : month.dayList) {
                    try {
                        // The month is made 0-based to match key(): "2024","3","5" gives 20240205.
                        keys.add(Integer.parseInt(year.year.trim()) * 10000 + (Integer.parseInt(month.month.trim()) - 1) * 100
                                + Integer.parseInt(day.day.trim()));
                    } catch (NumberFormatException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return keys;
    }

    private static int key(CalendarDate date) {
        // The key is unique per day because m < 12 and d < 100. Example: 2024-03-05 (m = 2) gives
        // 20240205.
        return date.y * 10000 + date.m * 100 + date.d;
    }

    private static Calendar toCalendar(CalendarDate date) {
        Calendar cal = Calendar.getInstance();
        // clear() drops the time of day, and add() on the result rolls over month and year ends.
        cal.clear();
        cal.set(date.y, date.m, date.d);
        return cal;
    }

    private static CalendarDate fromCalendar(Calendar cal) {
        return new CalendarDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
    }

    private static CalendarDate copy(CalendarDate date, boolean continueSelect) {
        CalendarDate copy = new CalendarDate(date.y, date.m, date.d);
        // Every returned day is marked sellable; continueSelect tells the rule "3" days apart from
        // the others.
        copy.daySelect = true;
        copy.continueSelect = continueSelect;
        return copy;
    }
}

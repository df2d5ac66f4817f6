package com.pelvania.xiangwuAd.widget.calendarview;

import com.pelvania.baselibrary.utils.TimeUtils;
import com.pelvania.xiangwuAd.bean.CalendarDateBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date helpers of the multi-select calendar. Date strings are "yyyy-MM-dd"; the lists built here
 * are zero padded so the Check* rules can match them as text.
 */
public class CalendarUtils {

    private static final String YMD = "yyyy-MM-dd";

    /**
     * Parses "y-M-d" (padding optional); null when the text is no date.
     */
    public static Date converToDate(String ymd) {
        try {
            // A new format is made per call because SimpleDateFormat is not thread safe. It is
            // lenient by default, so "2024-2-30" parses as 1 March instead of failing.
            return new SimpleDateFormat(YMD, Locale.CHINA).parse(ymd);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Keeps the days whose weekday has the same parity as the tapped day (odd: 1, 3, 5, 7; even:
     * 2, 4, 6 as TimeUtils.getWeek numbers them).
     */
    public static List<CalendarDate> cutDateInfo(CalendarDate currentItemDate, List<CalendarDateBean> calendarDateBeanList) {
        List<CalendarDate> mList = new ArrayList<>();
        // The month is turned back to 1-based for the text. A weekday outside 1..7 from getWeek
        // selects nothing.
        int week = parseWeek(TimeUtils.getWeek(converToDate(currentItemDate.y + "-" + (currentItemDate.m + 1) + "-" + currentItemDate.d)));
        if (week < 1 || week > 7) {
            return mList;
        }
        // calendarDateBeanList must not be null.
        for (CalendarDateBean bean : calendarDateBeanList) {
            int beanWeek = parseWeek(TimeUtils.getWeek(converToDate(bean.year + "-" + bean.month + "-" + bean.day)));
            if (beanWeek >= 1 && beanWeek <= 7 && beanWeek % 2 == week % 2) {
                CalendarDate mCalendarDate = new CalendarDate();
                mCalendarDate.y = Integer.parseInt(bean.year);
                mCalendarDate.m = Integer.parseInt(bean.month) - 1;
                mCalendarDate.d = Integer.parseInt(bean.day);
                mCalendarDate.daySelect = true;
                mList.add(mCalendarDate);
            }
        }
        return mList;
    }

    private static int parseWeek(String week) {
        try {
            return Integer.parseInt(week);
        } catch (NumberFormatException e) {
            // Text that is not a number, null included, becomes 0, which callers treat as no
            // weekday.
            return 0;
        }
    }

    /**
     * Every day from start to end, both included, as "yyyy-MM-dd".
     */
    public static List<String> findDates(String start, String end) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(YMD, Locale.CHINA);
        Calendar cal = Calendar.getInstance();
        // A start after the end gives an empty list; unparsable text throws ParseException.
        cal.setTime(format.parse(start));
        Date endDate = format.parse(end);
        List<String> dates = new ArrayList<>();
        while (!cal.getTime().after(endDate)) {
            dates.add(format.format(cal.getTime()));
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    /**
     * Calendar.DAY_OF_WEEK of the date: 1 = Sunday ... 7 = Saturday.
     */
    public static int getCurrentWeekInt(CalendarDate date) {
        Calendar cal = Calendar.getInstance();
        // clear() keeps the current time and leftover fields from affecting the weekday.
        cal.clear();
        cal.set(date.y, date.m, date.d);
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * The days from daysBefore days before center to daysAfter days after it, ascending, as
     * zero-padded "yyyy-MM-dd".
     */
    public static List<String> getDateList(int daysBefore, int daysAfter, CalendarDate center) {
        SimpleDateFormat format = new SimpleDateFormat(YMD, Locale.CHINA);
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(center.y, center.m, center.d);
        // Example: center 2024-03-02 (m = 2), 2 before and 1 after gives 2024-02-29, 2024-03-01,
        // 2024-03-02, 2024-03-03, that is daysBefore + daysAfter + 1 entries.
        cal.add(Calendar.DAY_OF_MONTH, -daysBefore);
        List<String> dates = new ArrayList<>();
        for (int i = 0; i <= daysBefore + daysAfter; i++) {
            dates.add(format.format(cal.getTime()));
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    /**
     * Number of days of the month; month is 1-based.
     */
    public static int getMonthOfDay(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        // Example: year 2024, month 2 gives 29.
        cal.set(year, month - 1, 1);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Milliseconds to "yyyy-MM-dd".
     */
    public static String getloToDate(long millis) {
        return new SimpleDateFormat(YMD, Locale.CHINA).format(new Date(millis));
    }

    /**
     * A copy of the list sorted ascending by date (升序).
     */
    public static List<CalendarDateBean> invertOrderList(List<CalendarDateBean> list) {
        List<CalendarDateBean> sorted = new ArrayList<>();
        if (list == null) {
            return sorted;
        }
        sorted.addAll(list);
        // The caller's list keeps its order; only the copy is sorted.
        Collections.sort(sorted, (a, b) -> Long.compare(dayKey(a), dayKey(b)));
        return sorted;
    }

    private static long dayKey(CalendarDateBean bean) {
        // The key is yyyyMMdd with a 1-based month: "2024","3","5" gives 20240305. A null or
        // non-numeric field throws, which stops the sort.
        return Long.parseLong(bean.year.trim()) * 10000 + Integer.parseInt(bean.month.trim()) * 100 + Integer.parseInt(bean.day.trim());
    }

    /**
     * Parses the text with the pattern and returns its milliseconds.
     */
    public static long stringToLong(String time, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
    }
}

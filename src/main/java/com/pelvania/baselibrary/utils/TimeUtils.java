/*
 * Date helpers for a calendar picker: they parse strings with a given pattern, count whole-day
 * gaps, map weekdays to 1-7, compare calendar days and test leap years. All Calendar work uses the
 * device's default time zone, and getGapCount relies on the private dayStart truncation to
 * midnight.
 */
package com.pelvania.baselibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期换算（日历选择用）
 */
public class TimeUtils {

    /**
     * 日期字符串转毫秒，解析失败返回 0
     */
    public static long getStringToDate(String dateString, String pattern) {
        try {
            return stringToDate(dateString, pattern).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // On ParseException the stack trace is printed and 0 is returned instead of throwing.
            return 0;
        }
    }

    /**
     * 日期字符串转 Date；解析失败抛出 ParseException（日历的 Check* 规则捕获它）
     */
    public static Date stringToDate(String dateString, String pattern) throws ParseException {
        // A new SimpleDateFormat on each call avoids sharing a non-thread-safe formatter; it is
        // lenient by default, so "2023-02-30" with "yyyy-MM-dd" rolls over to 2 March.
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(dateString);
    }

    /**
     * 两个日期相差的天数（endDate 减 startDate，只看年月日），相邻两天为 1 或 -1
     */
    public static int getGapCount(Date startDate, Date endDate) {
        Calendar from = dayStart(startDate);
        Calendar to = dayStart(endDate);
        long diff = to.getTimeInMillis() - from.getTimeInMillis();
        // Both ends are cut to midnight first, and rounding absorbs 23- or 25-hour days across
        // daylight-saving changes; Jan 1 23:00 to Jan 2 01:00 gives 1, and the reverse gives -1.
        return (int) Math.round(diff / (1000.0 * 60 * 60 * 24));
    }

    /**
     * 星期几："1"（周一）到 "7"（周日）
     */
    public static String getWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so Monday (2) becomes 1, Saturday (7)
        // becomes 6, and Sunday is moved to 7.
        int week = dayOfWeek == Calendar.SUNDAY ? 7 : dayOfWeek - 1;
        return String.valueOf(week);
    }

    public static boolean isSameDate(Date date1, Date date2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        // Year plus day-of-year identifies one calendar day; the time of day is ignored.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 闰年判断
     */
    public static boolean testMethod(int year) {
        // e.g. 2024 is true, 1900 is false as a century year, and 2000 is true because it is
        // divisible by 400.
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    private static Calendar dayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}

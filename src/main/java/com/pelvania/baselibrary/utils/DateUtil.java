/*
 * Converts between date strings and Date or Calendar, using patterns from Constants and the
 * default locale. Every parse goes through strToDate, which turns a parse failure into null.
 * strToCalendar passes that null on, and isDateOneBigger treats it as false.
 */
package com.pelvania.baselibrary.utils;

import com.pelvania.baselibrary.app.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期字符串工具
 */
public class DateUtil {

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getDataTime() {
        return new SimpleDateFormat(Constants.TFORMATE_YMDHMS, Locale.getDefault()).format(new Date());
    }

    /**
     * 两个 yyyy-MM-dd 日期，第一个晚于第二个时返回 true
     */
    public static boolean isDateOneBigger(String str1, String str2) {
        Date date1 = strToDate(str1, Constants.TFORMATE_YMD);
        Date date2 = strToDate(str2, Constants.TFORMATE_YMD);
        // An unparsable side gives false, the same as when the two dates are equal. The comparison
        // is strictly greater, so identical strings also give false.
        if (date1 == null || date2 == null) {
            return false;
        }
        return date1.getTime() > date2.getTime();
    }

    public static Calendar strToCalendar(String str, String format) {
        Date date = strToDate(str, format);
        if (date == null) {
            return null;
        }
        // Calendar.getInstance uses the default time zone, which matches the zone SimpleDateFormat
        // used when parsing.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static Date strToDate(String str, String format) {
        try {
            // parse(String) reads from the start and ignores trailing text after a match. It
            // throws ParseException only when the start does not match. A null str throws
            // NullPointerException, which is not caught here.
            return new SimpleDateFormat(format, Locale.getDefault()).parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}

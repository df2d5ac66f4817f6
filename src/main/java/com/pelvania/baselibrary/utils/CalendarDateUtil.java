/*
 * Formats epoch milliseconds or a Date with a caller-given pattern, in the default locale and time
 * zone. A new SimpleDateFormat is built per call, so no formatter instance is shared between
 * threads.
 */
package com.pelvania.baselibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class CalendarDateUtil {

    public static String formatData(long time, String pattern) {
        return formatData(new Date(time), pattern);
    }

    public static String formatData(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}

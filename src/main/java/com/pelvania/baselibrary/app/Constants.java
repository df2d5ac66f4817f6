/*
 * Shared date format patterns and a mutable greyscale flag read by BaseDialogFragment, where 1
 * turns greyscale on.
 */
package com.pelvania.baselibrary.app;

public class Constants {
    public static final String TFORMATE_YMD = "yyyy-MM-dd";
    public static final String TFORMATE_YMDHM = "yyyy-MM-dd HH:mm";
    public static final String TFORMATE_YMDHMS = "yyyy-MM-dd HH:mm:ss";

    public static int IS_MOURNING_DAY = 2;

}

/*
 * Converts between dp and pixels and reads the screen width; dip2px delegates to DensityUtils,
 * while px2dip divides by the display density and rounds to the nearest whole dp.
 */
package com.pelvania.baselibrary.utils;

import android.content.Context;

/**
 * 屏幕尺寸与单位换算
 */
public class ScreenUtils {

    public static int dip2px(float dpValue) {
        return DensityUtils.dip2px(dpValue);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

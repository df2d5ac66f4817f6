/*
 * Converts dp to pixels with the system display density, rounding by adding 0.5 before truncation.
 * For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.
 */
package com.pelvania.baselibrary.utils;

import android.content.res.Resources;

/**
 * dp 与 px 换算（按系统屏幕密度）
 */
public class DensityUtils {

    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

package com.pelvania.xiangwuAd.widget;

import android.content.Context;
import android.os.Build;

import com.pelvania.baselibrary.utils.PackageUtils;

/**
 * Device and app facts reported with the tracking events.
 */
public class AppUtils {

    /**
     * The app's versionCode (same as PackageUtils.getVersionCode).
     */
    public static int getVersionCode(Context context) {
        return PackageUtils.getVersionCode(context);
    }

    /** 手机型号 */
    public static String getSystemModel() {
        // Read from the OS build, so no Context is needed and the value stays the same while the
        // app runs.
        return Build.MODEL;
    }

    /** 系统版本号 */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}

/*
 * Reads facts about the running app's own package: the debuggable flag from ApplicationInfo, and
 * the version code and name from PackageInfo. When the package cannot be found, getPackageInfo
 * logs and returns null, and the getters turn that into 0 and "".
 */
package com.pelvania.baselibrary.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用包信息
 */
public class PackageUtils {

    public static boolean isApkInDebug(Context context) {
        // Tests the FLAG_DEBUGGABLE bit in the installed app's flags, so the result reflects the
        // built manifest rather than any runtime setting.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 requests only the basic package fields, which is all the version getters
            // read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}

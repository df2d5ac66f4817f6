/*
 * Wraps one private SharedPreferences file named FILE_NAME in typed getters and setters. Each call
 * fetches the file through the application context. Writes use apply(), so they return before the
 * disk write finishes, while later reads in the same process already see the new value. All types
 * share one key namespace, so reading a key with a different type than it was written with throws
 * ClassCastException.
 */
package com.pelvania.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 偏好设置读写，全部保存在同一个文件 "config" 中
 */
public class PreferenceUtils {
    private static final String FILE_NAME = "config";

    private static SharedPreferences getSp(Context context) {
        // The application context lets any Context be passed without the preferences holding onto
        // it.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defValue) {
        return getSp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A missing key yields an empty string here, not null.
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key yields false.
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static void removeKey(Context context, String key) {
        // Removes the key whatever type was stored under it. A later get then returns the default.
        getSp(context).edit().remove(key).apply();
    }
}

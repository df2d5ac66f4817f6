/*
 * Checks runtime permissions through ContextCompat. lacksPermissions stops at the first denied
 * permission and returns false when called with no permissions at all.
 */
package com.pelvania.baselibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 权限检查
 */
public class PermissionUtil {

    /**
     * 缺少该权限时返回 true
     */
    public static boolean lacksPermission(Context context, String permission) {
        // checkSelfPermission returns either granted or denied, so comparing to DENIED is the same
        // as "not granted".
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * 缺少其中任一权限时返回 true
     */
    public static boolean lacksPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                return true;
            }
        }
        return false;
    }
}

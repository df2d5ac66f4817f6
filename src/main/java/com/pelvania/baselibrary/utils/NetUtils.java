/*
 * Reports connectivity from NetStateUtils.getNetWorkState: WIFI or LTE gives true, and NONE gives
 * false.
 */
package com.pelvania.baselibrary.utils;

import android.content.Context;

import com.pelvania.baselibrary.net.NetworkMonitor.NetStateUtils;
import com.pelvania.baselibrary.net.NetworkMonitor.NetWorkState;

/**
 * 网络是否可用
 */
public class NetUtils {

    public static boolean isNetworkConnected(Context context) {
        return NetStateUtils.getNetWorkState(context) != NetWorkState.NONE;
    }
}

package com.pelvania.baselibrary.net.NetworkMonitor;

/**
 *
 * <p>
 * 网络状态 无网络、移动网络、wifi
 */
public enum NetWorkState {
    /**
     * Both default filters list every constant, so a new one must be added there too.
     */
    WIFI,
    LTE,
    NONE
}

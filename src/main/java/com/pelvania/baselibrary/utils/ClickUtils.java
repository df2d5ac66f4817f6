/*
 * Holds two independent static timers: one for debouncing clicks and one for press-again-to-exit.
 * The state is process-wide and unsynchronized, so every caller shares the same two timestamps.
 */
package com.pelvania.baselibrary.utils;

/**
 * 防止重复点击、双击退出
 */
public class ClickUtils {
    private static final int FAST_CLICK_INTERVAL = 500;
    private static final int EXIT_INTERVAL = 2000;
    private static long lastClickTime;
    private static long lastExitClickTime;

    /**
     * 距上次调用不足 500ms 返回 true；每次调用都记录本次时间
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long interval = time - lastClickTime;
        lastClickTime = time;
        // interval >= 0 rejects a clock that moved backward. On the first call lastClickTime is 0,
        // which makes the interval huge, so the result is false.
        return interval >= 0 && interval < FAST_CLICK_INTERVAL;
    }

    /**
     * 两秒内第二次调用返回 true（再按一次退出）
     */
    public static boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastExitClickTime < EXIT_INTERVAL) {
            // Resetting to 0 makes a third quick press start a new two-second window instead of
            // returning true again.
            lastExitClickTime = 0;
            return true;
        }
        lastExitClickTime = time;
        return false;
    }
}

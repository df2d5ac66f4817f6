/*
 * Measures startup times. beginTimeCalculate stores a start mark per key, and getTimeCalculate
 * returns the elapsed time once and forgets the mark. Both lock the class, so threads can share
 * the map. The public static fields hold the cold-start and latest loading times for other code to
 * read.
 */
package com.pelvania.xiangwuAd.widget.trackSdk;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * 启动耗时统计：beginTimeCalculate 开始计时，getTimeCalculate 取经过的毫秒数
 */
public class TimeUtils {
    private static final String TAG = "TimeUtils";
    /**
     * Start marks from elapsedRealtime, which keeps counting during deep sleep and ignores
     * wall-clock changes.
     */
    private static final Map<String, Long> sBeginTimes = new HashMap<>();
    /*冷启动耗时（Application 创建到闪屏页）*/
    public static long sColdStartTime;
    /*最近一次记录的启动总耗时*/
    public static long sLoadingTime;

    public static synchronized void beginTimeCalculate(String key) {
        sBeginTimes.put(key, SystemClock.elapsedRealtime());
    }

    /**
     * 从 beginTimeCalculate(key) 到现在经过的毫秒数，取一次后清除；未开始计时返回 -1
     */
    public static synchronized long getTimeCalculate(String key) {
        // Removing the mark means a second read returns -1. Example: a mark at 1000 read at 1350
        // gives 350.
        Long begin = sBeginTimes.remove(key);
        if (begin == null) {
            return -1;
        }
        return SystemClock.elapsedRealtime() - begin;
    }

    /**
     * 记录启动到首页可见的耗时
     */
    public static void setLoadingTime(long time) {
        sLoadingTime = time;
        Log.d(TAG, "app loading time: " + time + "ms");
    }
}

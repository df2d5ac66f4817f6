/*
 * Feeds automatic tracking events to SensorsDataAPI. One set of lifecycle callbacks reports a
 * $AppViewScreen event for each resume–pause pair and skips activities listed through
 * ignoreAutoTrackActivity. A second set counts started activities to report AppStart and $AppEnd,
 * and ignores configuration-change restarts. The static fields are shared by every registered
 * callback. Each report is dropped when SensorsDataAPI.getInstance() is null. getDeviceInfo and
 * getAndroidID collect device properties for events; failed lookups are logged instead of thrown.
 */
package com.pelvania.xiangwuAd.widget.trackSdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 全埋点内部实现：设备信息、页面浏览（$AppViewScreen）与应用启动/退出（AppStart/$AppEnd）
 */
public class SensorsDataPrivate {
    /**
     * Holds canonical class names, not Class objects. Every read and write locks the list, and a
     * name is added at most once.
     */
    private static final List<String> mIgnoredActivities = new ArrayList<>();
    /**
     * Keyed by activity.toString(), which by default includes the instance's identity hash, so two
     * live instances of the same class keep separate times.
     */
    private static final Map<String, Long> mResumeTimes = new HashMap<>();
    /**
     * Activities currently started; it reaches 0 when the last one stops, and that moment is
     * reported as $AppEnd.
     */
    private static int mStartedActivityCount = 0;
    /**
     * Set when a stop is caused by a configuration change; the next start consumes it.
     */
    private static boolean mChangingConfiguration = false;

    public static void ignoreAutoTrackActivity(Class<?> activity) {
        if (activity == null) {
            return;
        }
        synchronized (mIgnoredActivities) {
            if (!mIgnoredActivities.contains(activity.getCanonicalName())) {
                mIgnoredActivities.add(activity.getCanonicalName());
            }
        }
    }

    public static void removeIgnoredActivity(Class<?> activity) {
        if (activity == null) {
            return;
        }
        synchronized (mIgnoredActivities) {
            mIgnoredActivities.remove(activity.getCanonicalName());
        }
    }

    private static boolean isIgnored(Activity activity) {
        synchronized (mIgnoredActivities) {
            return mIgnoredActivities.contains(activity.getClass().getCanonicalName());
        }
    }

    /**
     * 把 source 的键值合并进 dest（同名覆盖）
     */
    public static void mergeJSONObject(final JSONObject source, JSONObject dest) throws JSONException {
        // Later keys overwrite earlier ones in dest; source is only read. A JSONException from put
        // reaches the caller.
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            dest.put(key, source.get(key));
        }
    }

    public static String getAndroidID(Context context) {
        String androidId = "";
        try {
            // On failure the stack trace is printed and the initial value is returned.
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }

    public static Map<String, Object> getDeviceInfo(Context context) {
        final Map<String, Object> deviceInfo = new HashMap<>();
        deviceInfo.put("$lib", "Android");
        deviceInfo.put("$lib_version", SensorsDataAPI.SDK_VERSION);
        deviceInfo.put("$os", "Android");
        // A null Build field becomes "UNKNOWN"; the model is also trimmed.
        deviceInfo.put("$os_version", Build.VERSION.RELEASE == null ? "UNKNOWN" : Build.VERSION.RELEASE);
        deviceInfo.put("$manufacturer", Build.MANUFACTURER == null ? "UNKNOWN" : Build.MANUFACTURER);
        deviceInfo.put("$model", Build.MODEL == null ? "UNKNOWN" : Build.MODEL.trim());
        try {
            // If the package lookup fails, $app_version is simply left out.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            deviceInfo.put("$app_version", packageInfo.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        deviceInfo.put("$screen_height", displayMetrics.heightPixels);
        deviceInfo.put("$screen_width", displayMetrics.widthPixels);
        // Read-only view, so callers cannot change the collected info.
        return Collections.unmodifiableMap(deviceInfo);
    }

    /**
     * 页面浏览：onResume 记下开始时间，onPause 上报 $AppViewScreen（忽略的页面不报）
     */
    public static void registerActivityLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new SimpleLifecycleCallbacks() {
            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                mResumeTimes.put(activity.toString(), System.currentTimeMillis());
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                // Removing the entry makes each resume report at most once. A pause with no
                // recorded resume reports nothing.
                Long beginTime = mResumeTimes.remove(activity.toString());
                if (beginTime == null || isIgnored(activity) || SensorsDataAPI.getInstance() == null) {
                    return;
                }
                try {
                    JSONObject properties = new JSONObject();
                    properties.put("$activity", activity.getClass().getCanonicalName());
                    // The resume time goes along with the event, so the report stands for the stay
                    // that began at resume.
                    SensorsDataAPI.getInstance().track("$AppViewScreen", properties, beginTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 应用启动/退出：第一个页面可见时报 AppStart，最后一个页面不可见时报 $AppEnd
     */
    public static void registerActivityStateObserver(Application application) {
        application.registerActivityLifecycleCallbacks(new SimpleLifecycleCallbacks() {
            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // On rotation the stop sets the flag and the recreated activity's start clears it.
                // Neither step changes the count, so no extra AppEnd or AppStart fires: the count
                // stays at 1 through the restart.
                if (mChangingConfiguration) {
                    mChangingConfiguration = false;
                    return;
                }
                mStartedActivityCount++;
                // Trace: A starts (1, AppStart), B starts (2), A stops (1), B stops (0, $AppEnd).
                if (mStartedActivityCount == 1) {
                    trackAppState("AppStart", activity);
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                if (activity.isChangingConfigurations()) {
                    mChangingConfiguration = true;
                    return;
                }
                mStartedActivityCount--;
                if (mStartedActivityCount == 0) {
                    trackAppState("$AppEnd", activity);
                }
            }
        });
    }

    private static void trackAppState(String event, Activity activity) {
        // Nothing is reported before the SDK instance exists.
        if (SensorsDataAPI.getInstance() == null) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put("$activity", activity.getClass().getCanonicalName());
            SensorsDataAPI.getInstance().track(event, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 只需覆盖部分回调时使用
     */
    static class SimpleLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }
}

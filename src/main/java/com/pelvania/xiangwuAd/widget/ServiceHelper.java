package com.pelvania.xiangwuAd.widget;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.pelvania.xiangwuAd.manager.UmengManager;

import java.io.Serializable;
import java.util.List;

/**
 * Opens the screen a push notification names (the activity class in the extra
 * UmengManager.CALL_TO_ACTIVITY): straight away while the app runs, otherwise the app is started
 * from its launcher and the main screen opens the notice once it is up (isAppWithNoticeOpen).
 */
public class ServiceHelper {

    /** The notice waiting for the main screen while the app starts. */
    private static Intent sPendingNotice;

    /**
     * Starts the notice's target if the app runs, or the app with the notice kept for the main
     * screen.
     */
    public static void startActivityWithAppIsRuning(Context context, Intent intent) {
        // A target that is not a Class object always takes the launcher path below.
        Serializable target = intent.getSerializableExtra(UmengManager.CALL_TO_ACTIVITY);
        // the click handler itself runs in the app's process, so "running" also asks for a task
        // holding the app's screens
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean hasTask = am != null && !am.getAppTasks().isEmpty();
        if (hasTask && isProessRunning(context, context.getPackageName()) && target instanceof Class) {
            // The copy keeps the notice's extras and data; only the component is replaced.
            Intent open = new Intent(intent);
            open.setClass(context, (Class<?>) target);
            // NEW_TASK is needed because context may not be an Activity.
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(open);
            return;
        }
        // Only one notice is kept, so a newer one replaces one that the main screen has not yet
        // opened.
        sPendingNotice = new Intent(intent);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            // RESET_TASK_IF_NEEDED brings back an existing task of the app rather than piling a
            // second one on it.
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            launch.putExtra(UmengManager.FORM_NOTICE_OPEN_DATA, true);
            context.startActivity(launch);
        }
    }

    /**
     * Called by the main screen: opens a notice that came while the app was not running. True
     * when one was opened.
     */
    public static boolean isAppWithNoticeOpen(Activity activity) {
        Intent notice = sPendingNotice;
        // Cleared before any check, so a stored notice is opened at most once, and dropped if its
        // target is not a Class.
        sPendingNotice = null;
        if (notice == null) {
            return false;
        }
        Serializable target = notice.getSerializableExtra(UmengManager.CALL_TO_ACTIVITY);
        if (!(target instanceof Class)) {
            return false;
        }
        notice.setClass(activity, (Class<?>) target);
        // No NEW_TASK flag is added, because this starts from an Activity and the notice opens in
        // its task.
        activity.startActivity(notice);
        return true;
    }

    /**
     * Whether a process of the package runs (with a started activity or in the foreground).
     */
    public static boolean isProessRunning(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Matching the package name only matches the default process, not ones named with a
            // suffix such as ":remote".
            if (info.processName.equals(packageName)
                    && info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether an activity of the class is in one of the app's tasks.
     */
    public static boolean isExsitMianActivity(Context context, Class<?> activity) {
        Intent intent = new Intent(context, activity);
        // Null when the class is not a declared activity of this app.
        ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
        if (cmpName == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        for (ActivityManager.AppTask task : am.getAppTasks()) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            // Only a task's root and top activities are compared, so one in the middle of a task
            // is not found.
            if (cmpName.equals(info.baseActivity) || cmpName.equals(info.topActivity)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Application subclass that publishes itself and its application context through static fields
 * when created, and keeps a list of BaseActivity pages handed out by getAllActivities. The last
 * entry counts as the current page, and exitApp finishes every page before killing the process.
 */
package com.pelvania.baselibrary.app;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用基类：保存全局 Context，维护 BaseActivity 加入/移除的页面列表
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    /**
     * Null until onCreate runs.
     */
    public static Context appContext;
    /*BaseActivity 在 onCreate/onDestroy 中加入、移除自己*/
    private final List<BaseActivity> allActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
    }

    public static BaseApplication getContext() {
        return instance;
    }

    /**
     * 页面列表；调用方按 List&lt;BaseActivity&gt; 或 List&lt;Activity&gt; 读取，故返回原始类型
     */
    public List getAllActivities() {
        return allActivities;
    }

    /**
     * 当前（最后打开的）页面，没有时为 null
     */
    public BaseActivity getCurrentActivity() {
        if (allActivities.isEmpty()) {
            return null;
        }
        return allActivities.get(allActivities.size() - 1);
    }

    /**
     * 关闭全部页面并退出进程
     */
    public void exitApp() {
        // Iterates a copy because finishing a page may remove it from the list during the loop.
        for (BaseActivity activity : new ArrayList<>(allActivities)) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        allActivities.clear();
        // Killing the process right after finish means pending lifecycle callbacks such as
        // onDestroy may never run.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}

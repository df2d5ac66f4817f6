/*
 * Application entry point that stores itself as a static instance and, on every launch,
 * initializes the database, toasts, logging, network monitoring and analytics pre-initialization.
 * Tracking and the X5 web core start in initOther only once the stored "isUserInfo" flag is true,
 * either here at launch or through a later call to the public initOther.
 */
package com.pelvania.xiangwuAd.app;

import android.util.Log;

import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.pelvania.baselibrary.app.BaseApplication;
import com.pelvania.baselibrary.net.NetWorkMonitorManager;
import com.pelvania.baselibrary.utils.PreferenceUtils;
import com.pelvania.xiangwuAd.manager.UmengManager;
import com.pelvania.xiangwuAd.widget.trackSdk.SensorsDataAPI;
import com.pelvania.xiangwuAd.widget.trackSdk.TimeUtils;
import com.tencent.smtt.sdk.QbSdk;

import org.litepal.LitePal;

/**
 * 应用入口：不涉及个人信息的组件在 onCreate 中初始化；
 * 埋点（读取设备标识）与 X5 内核在用户同意隐私协议（"isUserInfo"）后由 initOther 初始化
 */
public class ZDADApplication extends BaseApplication {
    private static final String TAG = "ZDADApplication";
    /**
     * Set in onCreate and read by getContext and initOther; it is null until onCreate runs.
     */
    private static ZDADApplication instance;

    public static ZDADApplication getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        // 冷启动计时，闪屏页读取 "cold_start"
        TimeUtils.beginTimeCalculate("cold_start");
        super.onCreate();
        // Assigned right after super.onCreate so that initOther, called below, sees a non-null
        // instance.
        instance = this;
        LitePal.initialize(this);
        ToastUtils.init(this);
        // Clearing first keeps repeated adapters from logging each line twice.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        NetWorkMonitorManager.getInstance().init(this);
        UmengManager.getInstance().preInitUmeng(this);
        // Defaults to false, so a fresh install skips tracking and X5 until consent has been
        // stored.
        if (PreferenceUtils.getBoolean(this, "isUserInfo", false)) {
            initOther();
            // 首次启动由 MainActivity 初始化友盟，之后每次启动在此初始化
            if (PreferenceUtils.getBoolean(this, "is_first_permissions", false)) {
                UmengManager.getInstance().initUmeng(this);
            }
        }
    }

    /**
     * 用户同意隐私协议后才初始化的组件
     */
    public static void initOther() {
        SensorsDataAPI.init(instance);
        QbSdk.initX5Environment(instance, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                // X5 内核是否加载成功，查看合同时读取
                Log.d(TAG, "onViewInitFinished: " + isX5);
                // Stored under "isLoadX5Success" so later screens can read the result without
                // waiting for this callback.
                PreferenceUtils.putBoolean(instance, "isLoadX5Success", isX5);
            }
        });
    }
}

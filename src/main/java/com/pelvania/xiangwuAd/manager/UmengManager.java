/*
 * Wraps the Umeng SDK as a lazily created singleton. preInitUmeng and initUmeng set up analytics
 * and push, register the device, and attach the message and click handlers. enablePush,
 * disablePush, addAlias and deleteAlias act on one static PushAgent, which each of these methods
 * creates on first use. SDK callbacks report progress only by writing the public static initState,
 * enableState and disableState flags, which other code can read. updateAdd and updateDelete
 * maintain two static alias maps by hand, and the other methods here do not call them.
 */
package com.pelvania.xiangwuAd.manager;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import com.pelvania.baselibrary.interfaces.OnCallBack;
import com.pelvania.baselibrary.utils.PreferenceUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.ZDADApplication;
import com.pelvania.xiangwuAd.view.message.activity.MessageDatailActivity;
import com.pelvania.xiangwuAd.widget.ServiceHelper;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import java.util.HashMap;

/**
 * 友盟推送管理类
 */
public class UmengManager {
    /**
     * Both keys are passed to UMConfigure: Appkey by both preInitUmeng and initUmeng, the message
     * secret only by initUmeng.
     */
    private static final String Appkey = "YOUR_UMENG_APPKEY";
    private static final String UmengMessageSecret = "YOUR_UMENG_MESSAGE_SECRET";

    public static final String APP_PACKAGE = "com.pelvania.xiangwuAd";
    public static final String FORM_NOTICE_OPEN = "form_notice_open";
    public static final String UPDATE_STATUS_ACTION = "com.umeng.message.example.action.UPDATE_STATUS";
    /**
     * Used in notificationClickHandler as an intent extra key, whose value is the activity class
     * rather than a name.
     */
    public static final String CALL_TO_ACTIVITY = "MessageDatailActivity"; // 跳转消息详情
    public static final String FORM_NOTICE_OPEN_DATA = "form_notice_open_data";

    /**
     * Bound to the main looper, so the custom-message click tracking runs on the UI thread
     * whichever thread the SDK calls from.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Static and shared by all methods. Each public push method creates it from a context if it is
     * still null, so those methods can run in any order. Only initUmeng registers the device and
     * installs the handlers.
     */
    private static PushAgent mPushAgent;
    /**
     * Edited here only by updateAdd; removeAlias is edited only by updateDelete.
     */
    public static HashMap<String, String> addAlias = new HashMap<String, String>();
    public static HashMap<String, String> removeAlias = new HashMap<String, String>();
    public static int initState = 0;   // 初始化友盟的状态   -1：初始化失败    0 初始化中  1：初始化完成
    /**
     * enablePush and disablePush each set their own flag to 1 or -1 and reset the other to 0.
     * After any callback, at most one of the two flags is non-zero.
     */
    public static int enableState = 0;   // 启用友盟的状态   -1：启用失败    0 初始化中  1：启用成功
    public static int disableState = 0;   // 禁用友盟的状态   -1：禁用失败    0 初始化中  1：禁用成功


    public static UmengManager getInstance() {
        return UmengManagerHolder.INSTANCE;
    }

    private static class UmengManagerHolder {
        private final static UmengManager INSTANCE = new UmengManager();
    }

    private UmengManager() {
    }

    // 友盟预初始化
    public void preInitUmeng(Context context) {
        UMConfigure.preInit(context, Appkey, "Umeng");
    }

    /**
     * 友盟用户行为数据统计初始化
     */
    public void initUmeng(Context context) {
        // Starts as "Umeng". If the meta-data bundle is missing, the exception is swallowed and
        // this default is kept. A bundle without UMENG_CHANNEL makes getString return null
        // instead.
        String channel = "Umeng";
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            channel = applicationInfo.metaData.getString("UMENG_CHANNEL");
        } catch (Exception ignored) {
        }
        // Every SDK call below sits in one try whose failure is ignored. An exception part-way
        // through can leave the agent unregistered or without handlers, with initState unchanged.
        try {
            // 友盟日志调试开关
            UMConfigure.setLogEnabled(true);
            // 初始化友盟Common和推送
            UMConfigure.init(context, Appkey, channel, UMConfigure.DEVICE_TYPE_PHONE, UmengMessageSecret);
            // 配置微信平台信息
            PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
            // 关闭友盟的异常捕获
            MobclickAgent.setCatchUncaughtExceptions(false);
            UMConfigure.setProcessEvent(true);
            // 统计Activity的展示，即统计到Activity的生命周期中去 设置Activity交互监测
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO); // 自动模式

            // Reuses an agent already created by enablePush, addAlias or the other push methods.
            if (mPushAgent == null) {
                mPushAgent = PushAgent.getInstance(context);
            }
            /* 友盟推送注册设备 */
            mPushAgent.register(new IUmengRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                    Logger.d("---->deviceToken  :" + deviceToken);

                    // Set from the asynchronous SDK callback, so it changes after initUmeng has
                    // returned: 1 on success, -1 on failure.
                    initState = 1;

                }

                @Override
                public void onFailure(String s, String s1) {
                    initState = -1;
                }
            });
            // 自定义消息处理
            mPushAgent.setMessageHandler(messageHandler);
            // 通知点击处理
            mPushAgent.setNotificationClickHandler(notificationClickHandler);

            mPushAgent.onAppStart();
        } catch (Exception e) {
        }
    }

    // 通知到达的时候自定义显示样式
    private UmengMessageHandler messageHandler = new UmengMessageHandler() {

        /**
         * 自定义消息处理
         */
        @Override
        public void dealWithCustomMessage(final Context context, final UMessage msg) {

            // Posted to the main-thread handler, so tracking runs after this method returns.
            // Nothing else is done with custom messages.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    //自定义消息的点击统计
                    UTrack.getInstance(ZDADApplication.getContext()).trackMsgClick(msg);
                }
            });
        }

        @Override
        public void dealWithNotificationMessage(Context context, UMessage uMessage) {
            super.dealWithNotificationMessage(context, uMessage);
        }

        @Override
        public Notification getNotification(Context context, UMessage msg) {
            // builder_id comes with the message, and only 1 gets the custom RemoteViews layout.
            // For example, builder_id 0 or 7 falls through to the SDK default.
            switch (msg.builder_id) {
                case 1:
                    Notification.Builder builder = new Notification.Builder(context);
                    // Title and text come from the message, and the icons from the handler's
                    // getLargeIcon and getSmallIconId. The same small icon id is also set on the
                    // builder, which Android requires before a notification can be posted.
                    RemoteViews myNotificationView = new RemoteViews(context.getPackageName(), R.layout.notification_view);
                    myNotificationView.setTextViewText(R.id.notification_title, msg.title);
                    myNotificationView.setTextViewText(R.id.notification_text, msg.text);
                    myNotificationView.setImageViewBitmap(R.id.notification_large_icon, getLargeIcon(context, msg));
                    myNotificationView.setImageViewResource(R.id.notification_small_icon, getSmallIconId(context, msg));
                    builder.setContent(myNotificationView)
                            .setSmallIcon(getSmallIconId(context, msg))
                            .setTicker(msg.ticker)
                            .setAutoCancel(true);
                    return builder.getNotification();
                default:
                    //默认为0，若填写的builder_id并不存在，也使用默认。
                    return super.getNotification(context, msg);
            }
        }
    };

    // 自定义通知点击行为：打开消息详情
    UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
        @Override
        public void dealWithCustomAction(Context context, UMessage msg) {
            // msgId is read from the message extras and forwarded with NOTICE=1 and the target
            // class. How the intent is launched is left to ServiceHelper.
            String msgId = msg.extra.get("msgId");
            Intent intent = new Intent();
            intent.putExtra(CALL_TO_ACTIVITY, MessageDatailActivity.class);
            intent.putExtra("NOTICE", 1);
            intent.putExtra("msgId", msgId);
            ServiceHelper.startActivityWithAppIsRuning(context, intent);
        }
    };

    /**
     * 启用推送
     */
    public void enablePush() {
        if (mPushAgent == null) {
            mPushAgent = PushAgent.getInstance(ZDADApplication.getContext());
        }
        // The result arrives asynchronously in enableState; this method returns before it is
        // known.
        mPushAgent.enable(new IUmengCallback() {
            @Override
            public void onSuccess() {
                enableState = 1;
                disableState = 0;
            }

            @Override
            public void onFailure(String s, String s1) {
                enableState = -1;
                disableState = 0;
            }
        });
    }

    /**
     * 禁用推送
     */
    public void disablePush() {
        if (mPushAgent == null) {
            mPushAgent = PushAgent.getInstance(ZDADApplication.getContext());
        }
        mPushAgent.disable(new IUmengCallback() {
            @Override
            public void onSuccess() {
                disableState = 1;
                enableState = 0;
            }

            @Override
            public void onFailure(String s, String s1) {
                disableState = -1;
                enableState = 0;
            }
        });
    }

    /**
     * 删除别名
     */
    public void deleteAlias(String aliasType, String aliasStr, final OnCallBack<Boolean> callBack) {
        if (mPushAgent == null) {
            mPushAgent = PushAgent.getInstance(ZDADApplication.getContext());
        }
        mPushAgent.deleteAlias(aliasType, aliasStr, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                if (callBack != null) {
                    if (!isSuccess) {
                        // On failure, the alias is saved in preferences with the alias string as
                        // key and the type as value. Both this save and the completion call run
                        // only when a callback is given.
                        PreferenceUtils.putString(ZDADApplication.getContext(), aliasStr, aliasType);
                    }
                    callBack.onComplete(isSuccess);
                }
            }
        });
    }

    /**
     * 添加别名
     */
    public void addAlias(String aliasType, String aliasStr, final OnCallBack<Boolean> callBack) {
        if (mPushAgent == null) {
            mPushAgent = PushAgent.getInstance(ZDADApplication.getContext());
        }
        mPushAgent.addAlias(aliasType, aliasStr, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                if (callBack != null) {
                    // Unlike deleteAlias, nothing is stored on failure; the result only goes to
                    // the callback, if there is one.
                    callBack.onComplete(isSuccess);
                }
            }
        });
    }

    /**
     * 是否为小米渠道
     *
     * @return
     */
    public static boolean isXiaoMiChannel() {

        String channelName = "";
        try {
            Context context = ZDADApplication.getContext();
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            channelName = applicationInfo.metaData.getString("UMENG_CHANNEL");
        } catch (Exception ignored) {
        }
        // Any exception, such as absent meta-data, leaves channelName empty, so the result is
        // false. Only the exact lowercase value "xiaomi" matches.
        return "xiaomi".equals(channelName);
    }

    /**
     * 修改AddData
     */
    public void updateAdd(String dataStr, String key, boolean isDelete) {
        // A delete removes the entry only when its stored value equals dataStr. For example, with
        // {"uid":"B"}, the call ("A","uid",false... true) keeps the entry. Otherwise the key is
        // set to dataStr, replacing any different value. dataStr must be non-null whenever the key
        // exists, because equals is called on it.
        if (isDelete) {
            if (addAlias.containsKey(key)) {
                if (dataStr.equals(addAlias.get(key))) {
                    addAlias.remove(key);
                }
            }
        } else {
            if (addAlias.containsKey(key)) {
                String value = addAlias.get(key);
                if (!dataStr.equals(value)) {
                    addAlias.put(key, dataStr);
                }
            } else {
                addAlias.put(key, dataStr);
            }
        }
    }

    /**
     * 修改DeleteData
     */
    public void updateDelete(String dataStr, String key, boolean isDelete) {
        // The delete case mirrors updateAdd on removeAlias: the entry is removed only if its value
        // equals dataStr.
        if (isDelete) {
            if (removeAlias.containsKey(key)) {
                String value = removeAlias.get(key);
                if (dataStr.equals(value)) {
                    removeAlias.remove(key);
                }
            }
        } else {
            if (removeAlias.containsKey(key)) {
                String value = addAlias.get(key);
                if (!removeAlias.equals(value)) {
                    removeAlias.put(key, dataStr);
                }
            } else {
                // A key not yet present is always added with dataStr.
                removeAlias.put(key, dataStr);
            }
        }
    }
}

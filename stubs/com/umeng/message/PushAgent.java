// Plain stand-in for the Umeng push/analytics service (an outside service whose served jars do not pass this
// JVM's bytecode verifier). Registration answers with a device token made on this machine; enable/disable and alias calls succeed and
// are remembered. deliver() and click() stand in for the push service delivering a notification and the user
// tapping it: they hand the message to the handlers the app registered.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PushAgent {

    private static PushAgent sInstance;

    private final Context mContext;
    /**
     * New in each process; the real service keeps a device's token across launches.
     */
    private final String mDeviceToken = UUID.randomUUID().toString().replace("-", "");
    private final Map<String, String> mAliases = new HashMap<String, String>();
    private boolean mEnabled = true;
    private UHandler mMessageHandler;
    private UHandler mClickHandler;

    private PushAgent(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent(context);
        }
        return sInstance;
    }

    public void register(IUmengRegisterCallback callback) {
        callback.onSuccess(mDeviceToken);
    }

    public void enable(IUmengCallback callback) {
        mEnabled = true;
        callback.onSuccess();
    }

    public void disable(IUmengCallback callback) {
        mEnabled = false;
        callback.onSuccess();
    }

    public void onAppStart() {
        UTrack.getInstance(mContext);
    }

    public synchronized void addAlias(String alias, String aliasType, UTrack.ICallBack callback) {
        mAliases.put(aliasType, alias);
        callback.onMessage(true, "alias added");
    }

    public synchronized void deleteAlias(String alias, String aliasType, UTrack.ICallBack callback) {
        mAliases.remove(aliasType);
        callback.onMessage(true, "alias deleted");
    }

    public void setMessageHandler(UHandler handler) {
        mMessageHandler = handler;
    }

    public void setNotificationClickHandler(UHandler handler) {
        mClickHandler = handler;
    }

    /** Stands in for the push service delivering msg: the registered message handler shows it. */
    public void deliver(UMessage msg) {
        if (mEnabled && mMessageHandler instanceof UmengMessageHandler) {
            ((UmengMessageHandler) mMessageHandler).dealWithNotificationMessage(mContext, msg);
        }
    }

    /** Stands in for the user tapping the notification of msg: the registered click handler acts on it. */
    public void click(UMessage msg) {
        if (mClickHandler instanceof UmengNotificationClickHandler) {
            ((UmengNotificationClickHandler) mClickHandler).dealWithCustomAction(mContext, msg);
        }
    }
}

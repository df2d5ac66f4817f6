// Plain stand-in for the Umeng push/analytics service (an outside service whose served jars do not pass this
// JVM's bytecode verifier). Counts the message clicks the app reports; nothing is sent anywhere.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }

    private static UTrack sInstance;
    private int mClicks;

    public static synchronized UTrack getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UTrack();
        }
        return sInstance;
    }

    public synchronized void trackMsgClick(UMessage msg) {
        mClicks++;
    }
}

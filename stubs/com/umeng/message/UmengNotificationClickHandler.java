// Plain stand-in for the Umeng push/analytics service (an outside service whose served jars do not pass this
// JVM's bytecode verifier). The app overrides dealWithCustomAction to open what a tapped notification points to.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler implements UHandler {

    public UmengNotificationClickHandler() {
    }

    public void dealWithCustomAction(Context context, UMessage msg) {
        // without an override a tapped notification only counts as a click
        UTrack.getInstance(context).trackMsgClick(msg);
    }
}

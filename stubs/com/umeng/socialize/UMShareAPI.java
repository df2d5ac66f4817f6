// Plain stand-in for Umeng Social (share) UMShareAPI, an outside service: one instance per process; tells whether
// WeChat is installed (through the served WeChat SDK); activity results of a share are handed to it, and as WeChat
// answers through WXCallbackActivity instead, it only logs them.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("UMShareAPI", "activity result " + requestCode + "/" + resultCode + ": no share pending");
    }

    /**
     * Ignores platform, always asking about WeChat; the library checks that platform.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return WXAPIFactory.createWXAPI(activity, PlatformConfig.getWeixinAppId(), true).isWXAppInstalled();
    }
}

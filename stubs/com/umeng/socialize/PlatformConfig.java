// Plain stand-in for Umeng Social (share) PlatformConfig, an outside service: keeps the WeChat app id the app
// configures (WXCallbackActivity hands it to the WeChat SDK); the secret stays with the outside service.
package com.umeng.socialize;

public class PlatformConfig {

    private static String sWeixinAppId;

    public static void setWeixin(String appId, String appSecret) {
        sWeixinAppId = appId;
    }

    public static String getWeixinAppId() {
        return sWeixinAppId;
    }
}

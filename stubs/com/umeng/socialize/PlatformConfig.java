// Plain stand-in for Umeng Social (share) PlatformConfig, an outside service: keeps the WeChat app id and secret the
// app configures.
package com.umeng.socialize;

public class PlatformConfig {

    private static String sWeixinAppId;
    private static String sWeixinAppSecret;

    public static void setWeixin(String appId, String appSecret) {
        sWeixinAppId = appId;
        sWeixinAppSecret = appSecret;
    }

    public static String getWeixinAppId() {
        return sWeixinAppId;
    }

    public static String getWeixinAppSecret() {
        return sWeixinAppSecret;
    }
}

// Plain stand-in for Umeng Social (share) bean.SHARE_MEDIA, an outside service: the platforms the app shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}

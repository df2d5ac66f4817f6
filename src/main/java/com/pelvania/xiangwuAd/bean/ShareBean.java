/*
 * Holds four share strings (content, image, title and url) and hands them out through getters that
 * never return null, because each getter replaces a null or empty field with the empty string.
 */
package com.pelvania.xiangwuAd.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class ShareBean implements Serializable {
    private String shareContent;
    private String shareImage;
    private String shareTitle;
    private String shareUrl;

    public String getShareContent() {
        // TextUtils.isEmpty is true for null and for length zero, so callers can use the result
        // without a null check, while the setters store whatever they get, null included.
        return TextUtils.isEmpty(shareContent)? "" : shareContent;
    }

    public String getShareImage() {
        return TextUtils.isEmpty(shareImage)? "" : shareImage;
    }

    public String getShareTitle() {
        return TextUtils.isEmpty(shareTitle)? "" : shareTitle;
    }

    public String getShareUrl() {
        return TextUtils.isEmpty(shareUrl)? "" : shareUrl;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}

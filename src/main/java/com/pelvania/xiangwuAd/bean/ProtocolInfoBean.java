/*
 * Holds a title string and a content string behind plain getters and setters that store and return
 * values unchanged.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

public class ProtocolInfoBean implements Serializable {

    private String appTitle;
    private String content;

    public String getAppTitle() {
        return appTitle;
    }

    public String getContent() {
        return content;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Prints both fields inside single quotes, and a null field shows as the text null because
     * string concatenation converts null that way.
     */
    @Override
    public String toString() {
        return "ProtocolInfoBean{" +
                "appTitle='" + appTitle + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}

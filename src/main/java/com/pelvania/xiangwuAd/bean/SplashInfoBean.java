/*
 * Holds image, video and show-flag values, all as strings, behind getters and setters that store
 * and return them unchanged.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

public class SplashInfoBean implements Serializable {

    private String image;
    private String video;
    /**
     * Stored as a string, not a boolean, so any show check has to compare text, and a null value
     * is possible.
     */
    private String isShow;

    public String getImage() {
        return image;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getVideo() {
        return video;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    @Override
    public String toString() {
        return "SplashInfoBean{" +
                "image='" + image + '\'' +
                ", video='" + video + '\'' +
                ", isShow='" + isShow + '\'' +
                '}';
    }
}

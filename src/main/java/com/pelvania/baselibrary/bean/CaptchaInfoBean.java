/*
 * Data holder pairing a captcha image string with a uuid string, through plain getters and setters
 * with no validation.
 */
package com.pelvania.baselibrary.bean;

public class CaptchaInfoBean {

    private String img;
    private String uuid;

    public String getImg() {
        return img;
    }

    public String getUuid() {
        return uuid;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}

/*
 * Holds two private strings, iv and uuId, with plain accessors, and it does not implement
 * Serializable.
 */
package com.pelvania.xiangwuAd.bean;

public class UUIDByUserBean {

    private String iv;
    private String uuId;


    public String getIv() {
        return iv;
    }

    public String getUuId() {
        return uuId;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }
}

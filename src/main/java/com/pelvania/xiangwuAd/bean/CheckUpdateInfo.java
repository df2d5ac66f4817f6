/*
 * Mutable description of an available app update, with each property behind a plain getter/setter
 * pair and a toString that prints every field on one line.
 */
package com.pelvania.xiangwuAd.bean;

public class CheckUpdateInfo {
    private String appName;//app名字
    /**
     * A float that reads 0.0 until set; the class does no rounding or unit conversion.
     */
    private float newAppSize;//新版本的大小
    private int newAppVersionCode; //新版本的版本号
    private String newAppVersionName; //新版本的版本名称
    private String newAppUpdateDesc;//新版本的介绍
    private String newAppReleaseTime;//新版本的发布时间
    private String newAppUrl;//新版本的下载路径
    /**
     * An int rather than a boolean, reading 0 until set; this class gives no meaning to particular
     * values.
     */
    private int isForceUpdate;// 是否强制更新

    /**
     * Each accessor reads or writes one field with no validation.
     */
    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public float getNewAppSize() {
        return newAppSize;
    }

    public void setNewAppSize(float newAppSize) {
        this.newAppSize = newAppSize;
    }

    public int getNewAppVersionCode() {
        return newAppVersionCode;
    }

    public void setNewAppVersionCode(int newAppVersionCode) {
        this.newAppVersionCode = newAppVersionCode;
    }

    public String getNewAppVersionName() {
        return newAppVersionName;
    }

    public void setNewAppVersionName(String newAppVersionName) {
        this.newAppVersionName = newAppVersionName;
    }

    public String getNewAppUpdateDesc() {
        return newAppUpdateDesc;
    }

    public void setNewAppUpdateDesc(String newAppUpdateDesc) {
        this.newAppUpdateDesc = newAppUpdateDesc;
    }

    public String getNewAppReleaseTime() {
        return newAppReleaseTime;
    }

    public void setNewAppReleaseTime(String newAppReleaseTime) {
        this.newAppReleaseTime = newAppReleaseTime;
    }

    public String getNewAppUrl() {
        return newAppUrl;
    }

    public void setNewAppUrl(String newAppUrl) {
        this.newAppUrl = newAppUrl;
    }

    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    /**
     * Wraps string fields in single quotes and leaves the float and int fields bare; for example,
     * a null newAppUrl with newAppVersionCode 3 prints newAppVersionCode=3 and newAppUrl='null'.
     */
    @Override
    public String toString() {
        return "CheckUpdateInfo{" +
                "appName='" + appName + '\'' +
                ", newAppSize=" + newAppSize +
                ", newAppVersionCode=" + newAppVersionCode +
                ", newAppVersionName='" + newAppVersionName + '\'' +
                ", newAppUpdateDesc='" + newAppUpdateDesc + '\'' +
                ", newAppReleaseTime='" + newAppReleaseTime + '\'' +
                ", newAppUrl='" + newAppUrl + '\'' +
                ", isForceUpdate=" + isForceUpdate +
                '}';
    }
}

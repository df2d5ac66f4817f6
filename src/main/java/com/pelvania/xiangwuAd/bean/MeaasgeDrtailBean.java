/*
 * Holds one message's details as six strings: content, info type, status, title, type and receive
 * time. Getters and setters pass the values through unchanged, so a field that was never set reads
 * as null.
 */
package com.pelvania.xiangwuAd.bean;

public class MeaasgeDrtailBean {
    private String msgContent;
    private String msgInfoType;
    private String msgStatus;
    private String msgTitle;
    private String msgType;
    private String receiveTime;

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgInfoType() {
        return msgInfoType;
    }

    public String getMsgStatus() {
        return msgStatus;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getMsgType() {
        return msgType;
    }

    /**
     * The receive time stays a string; no date parsing or format check happens here.
     */
    public String getReceiveTime() {
        return receiveTime;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgInfoType(String msgInfoType) {
        this.msgInfoType = msgInfoType;
    }

    public void setMsgStatus(String msgStatus) {
        this.msgStatus = msgStatus;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }
}

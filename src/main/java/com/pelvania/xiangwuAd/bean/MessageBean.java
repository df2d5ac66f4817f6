/*
 * Holds one page of messages: a list of MessageDataBean rows plus a page count and a total count.
 * Each row is a flat set of strings that describe a message, its sender and recipient, its timing,
 * its template and its status. Getters and setters store and return these values unchanged. Unlike
 * IsDoneProductOrderBean, pages and total are strings here, so callers that need numbers must
 * parse them and handle null or non-numeric text themselves. Both classes are Serializable, and a
 * page serializes only if its list holds serializable rows.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;
import java.util.List;

public class MessageBean implements Serializable{
    /**
     * Rows in the order given to setList; the list is null until it is set.
     */
    private List<MessageDataBean> list;
    /**
     * Nothing ties pages or total to list.size(), so an empty list can arrive with any total.
     */
    private String pages;
    private String total;

    public List<MessageDataBean> getList() {
        return list;
    }

    public String getPages() {
        return pages;
    }

    public String getTotal() {
        return total;
    }

    public void setList(List<MessageDataBean> list) {
        this.list = list;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Static nested class, so a row can exist without an enclosing MessageBean and be passed
     * around on its own.
     */
    public static class MessageDataBean implements Serializable {
        private String batchNum;
        private String commMsgId;
        private String deptId;
        /**
         * All time fields here (endTime, msgEffTime, receiveTime, sendTime) are strings; nothing
         * parses or compares them.
         */
        private String endTime;
        /**
         * formAddr and formUid sit beside toAddr and toId; each is set separately, and none is
         * derived from another.
         */
        private String formAddr;
        private String formUid;
        /**
         * modelContent and modelId are stored side by side with no link between them, and
         * msgContent is a separate field that is never filled from modelContent.
         */
        private String modelContent;
        private String modelId;
        private String msgContent;
        private String msgEffTime;
        private String msgInfoType;
        /**
         * msgStatus and msgStatusPrompt are independent strings; setting one never updates the
         * other.
         */
        private String msgStatus;
        private String msgStatusPrompt;
        private String msgTitle;
        private String msgType;
        private String receiveTime;
        private String roleId;
        private String sendTime;
        private String toAddr;
        private String toId;

        public String getBatchNum() {
            return batchNum;
        }

        public String getCommMsgId() {
            return commMsgId;
        }

        public String getDeptId() {
            return deptId;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getFormAddr() {
            return formAddr;
        }

        public String getFormUid() {
            return formUid;
        }

        public String getModelContent() {
            return modelContent;
        }

        public String getModelId() {
            return modelId;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public String getMsgEffTime() {
            return msgEffTime;
        }

        public String getMsgInfoType() {
            return msgInfoType;
        }

        public String getMsgStatus() {
            return msgStatus;
        }

        public String getMsgStatusPrompt() {
            return msgStatusPrompt;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public String getRoleId() {
            return roleId;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getToAddr() {
            return toAddr;
        }

        public String getToId() {
            return toId;
        }

        public void setBatchNum(String batchNum) {
            this.batchNum = batchNum;
        }

        public void setCommMsgId(String commMsgId) {
            this.commMsgId = commMsgId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setFormAddr(String formAddr) {
            this.formAddr = formAddr;
        }

        public void setFormUid(String formUid) {
            this.formUid = formUid;
        }

        public void setModelContent(String modelContent) {
            this.modelContent = modelContent;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }

        public void setMsgEffTime(String msgEffTime) {
            this.msgEffTime = msgEffTime;
        }

        public void setMsgInfoType(String msgInfoType) {
            this.msgInfoType = msgInfoType;
        }

        public void setMsgStatus(String msgStatus) {
            this.msgStatus = msgStatus;
        }

        public void setMsgStatusPrompt(String msgStatusPrompt) {
            this.msgStatusPrompt = msgStatusPrompt;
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

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public void setToAddr(String toAddr) {
            this.toAddr = toAddr;
        }

        public void setToId(String toId) {
            this.toId = toId;
        }
    }
}

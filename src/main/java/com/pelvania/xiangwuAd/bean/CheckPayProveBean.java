/*
 * Serializable record of one payment-proof entry: an uploaded file reference, order and payment
 * details, receiving and bank account details, and optional image bytes. Every string field is
 * public and also has a getter and setter, so code may use either route and both see the same
 * value. Only imageBytes is private and must go through its accessors. No method checks or
 * converts anything; each accessor reads or writes one field directly.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

public class CheckPayProveBean implements Serializable {

    /**
     * The three file fields are independent, so nothing keeps the id, the original id and the URL
     * in step.
     */
    public String fileId;
    public String orinId;
    public String fileUrl;

    public String orderNum;//订单编号
    /**
     * Kept as a string beside instTimes; this class neither parses nor relates the two.
     */
    public String payTimes;
    public String tranJnlId;//交易流水号
    public String payBankName;
    /**
     * Dates and amounts are stored as plain strings, so any parsing, formatting or arithmetic is
     * left to the caller.
     */
    public String tranDateVour;//打款日期
    public String tranAmtVour;//打款金额
    public String receAccName;//收款户名
    public String receAccNum;//收款账号
    public String instTimes;//期数

    public String custAccBankName;//开户行
    public String custAccNumVour;//银行账号
    public String custAccNameVour;//银行户名
    public String remarkVour;//备注
    public String bslNumVour;//营业执照号码

    /**
     * Not transient, so the raw bytes are written along with the object whenever it is serialized,
     * which can make the serialized form large.
     */
    private byte[] imageBytes;

    /**
     * Each accessor below reads or writes one field with no validation; null is accepted and
     * returned as is.
     */
    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getOrinId() {
        return orinId;
    }

    public void setOrinId(String orinId) {
        this.orinId = orinId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPayTimes() {
        return payTimes;
    }

    public void setPayTimes(String payTimes) {
        this.payTimes = payTimes;
    }

    public String getTranJnlId() {
        return tranJnlId;
    }

    public void setTranJnlId(String tranJnlId) {
        this.tranJnlId = tranJnlId;
    }

    public String getPayBankName() {
        return payBankName;
    }

    public void setPayBankName(String payBankName) {
        this.payBankName = payBankName;
    }

    public String getTranDateVour() {
        return tranDateVour;
    }

    public void setTranDateVour(String tranDateVour) {
        this.tranDateVour = tranDateVour;
    }

    public String getTranAmtVour() {
        return tranAmtVour;
    }

    public void setTranAmtVour(String tranAmtVour) {
        this.tranAmtVour = tranAmtVour;
    }

    public String getReceAccName() {
        return receAccName;
    }

    public void setReceAccName(String receAccName) {
        this.receAccName = receAccName;
    }

    public String getReceAccNum() {
        return receAccNum;
    }

    public void setReceAccNum(String receAccNum) {
        this.receAccNum = receAccNum;
    }

    public String getInstTimes() {
        return instTimes;
    }

    public void setInstTimes(String instTimes) {
        this.instTimes = instTimes;
    }

    public String getCustAccBankName() {
        return custAccBankName;
    }

    public void setCustAccBankName(String custAccBankName) {
        this.custAccBankName = custAccBankName;
    }

    public String getCustAccNumVour() {
        return custAccNumVour;
    }

    public void setCustAccNumVour(String custAccNumVour) {
        this.custAccNumVour = custAccNumVour;
    }

    public String getCustAccNameVour() {
        return custAccNameVour;
    }

    public void setCustAccNameVour(String custAccNameVour) {
        this.custAccNameVour = custAccNameVour;
    }

    public String getRemarkVour() {
        return remarkVour;
    }

    public void setRemarkVour(String remarkVour) {
        this.remarkVour = remarkVour;
    }

    public String getBslNumVour() {
        return bslNumVour;
    }

    public void setBslNumVour(String bslNumVour) {
        this.bslNumVour = bslNumVour;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to it alter this bean's data.
     */
    public byte[] getImageBytes() {
        return imageBytes;
    }

    /**
     * Keeps the caller's array reference without copying it; passing null clears the image.
     */
    public void setImageBytes(byte[] imageBytes) {
        this.imageBytes = imageBytes;
    }

}

/*
 * Holds one payment account record as seven String properties, each set and read through its own
 * setter and getter with no validation, trimming or copying, so unset values stay null and
 * anything set comes back unchanged.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

/**
 * Because no serialVersionUID is declared, the stream identifier is computed from the class shape,
 * so adding, removing or retyping a field makes previously serialized instances unreadable.
 */
public class PayAccountInfoBean implements Serializable{
    private String instNum;
    private String reviAccAddress;
    private String reviAccBank;
    private String reviAccBigNo;
    private String reviAccNo;
    private String reviId;
    private String reviName;

    public String getInstNum() {
        return instNum;
    }

    public String getReviAccAddress() {
        return reviAccAddress;
    }

    public String getReviAccBank() {
        return reviAccBank;
    }

    public String getReviAccBigNo() {
        return reviAccBigNo;
    }

    public String getReviAccNo() {
        return reviAccNo;
    }

    public String getReviId() {
        return reviId;
    }

    public String getReviName() {
        return reviName;
    }

    public void setInstNum(String instNum) {
        this.instNum = instNum;
    }

    public void setReviAccAddress(String reviAccAddress) {
        this.reviAccAddress = reviAccAddress;
    }

    public void setReviAccBank(String reviAccBank) {
        this.reviAccBank = reviAccBank;
    }

    public void setReviAccBigNo(String reviAccBigNo) {
        this.reviAccBigNo = reviAccBigNo;
    }

    public void setReviAccNo(String reviAccNo) {
        this.reviAccNo = reviAccNo;
    }

    public void setReviId(String reviId) {
        this.reviId = reviId;
    }

    public void setReviName(String reviName) {
        this.reviName = reviName;
    }

    @Override
    public String toString() {
        // Prints six fields in declaration order from reviAccAddress to reviName; instNum is not
        // printed, and a null field appears as the text null.
        return "PayAccountInfoBean{" +
                "reviAccAddress='" + reviAccAddress + '\'' +
                ", reviAccBank='" + reviAccBank + '\'' +
                ", reviAccBigNo='" + reviAccBigNo + '\'' +
                ", reviAccNo='" + reviAccNo + '\'' +
                ", reviId='" + reviId + '\'' +
                ", reviName='" + reviName + '\'' +
                '}';
    }
}

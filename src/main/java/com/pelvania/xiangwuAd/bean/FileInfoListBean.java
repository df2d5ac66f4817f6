/*
 * Holds the details of one certificate file record as private fields, each with a getter and
 * setter and no other logic. Unlike several beans nearby it does not implement Serializable, so
 * Java serialization of an instance throws NotSerializableException.
 */
package com.pelvania.xiangwuAd.bean;

public class FileInfoListBean {

    /**
     * adFileId : string
     * businessType : string
     * certificateIssuing : string
     * certificateName : string
     * certificateNum : string
     * certificateType : string
     * description : string
     * effectiveTime : string
     * expirationTime : string
     * picType : 0
     */

    private String adFileId;
    private String businessType;
    private String certificateIssuing;
    private String certificateName;
    private String certificateNum;
    private String certificateType;
    private String description;
    /**
     * The validity period is kept as two strings; nothing here parses them or checks that the
     * effective time comes before the expiration time.
     */
    private String effectiveTime;
    private String expirationTime;
    /**
     * An int, so an unset value reads as 0 rather than null, and callers cannot tell a missing
     * value from an explicit 0.
     */
    private int picType;

    public String getAdFileId() {
        return adFileId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getCertificateIssuing() {
        return certificateIssuing;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public String getCertificateNum() {
        return certificateNum;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public String getDescription() {
        return description;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public int getPicType() {
        return picType;
    }

    /**
     * Setters assign without validation, so null and empty strings are stored as given.
     */
    public void setAdFileId(String adFileId) {
        this.adFileId = adFileId;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCertificateIssuing(String certificateIssuing) {
        this.certificateIssuing = certificateIssuing;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    public void setCertificateNum(String certificateNum) {
        this.certificateNum = certificateNum;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    /**
     * Any int is accepted; no range of allowed codes is enforced here.
     */
    public void setPicType(int picType) {
        this.picType = picType;
    }
}

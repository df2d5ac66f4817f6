/*
 * Serializable record of one customer contract: owner, customer, operator and order identifiers,
 * contract file ids, status and type, creation, signing, archiving, termination and update times,
 * remarks, and a nested sign-flow record. Every field is private and is reached only through its
 * own getter and setter, which read or write that field with no checks, so nulls pass straight
 * through. The nested CustSignFlwBean is an inner class tied to an enclosing instance, and
 * toString prints the outer fields with the nested record's own toString output in its place.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

public class CustCreateContractBean implements Serializable {

    /**
     * Fields are declared in alphabetical order, the same order toString prints them; a new field
     * must be added to toString by hand or it will not appear there.
     */
    private String adOwnerId;
    private String adOwnerName;
    /**
     * All time values here are plain strings; the class neither parses nor orders them, so each
     * holds whatever format the setter was given.
     */
    private String contFileCrtTime;
    private String contFileName;
    private String contSaleNum;
    /**
     * Three separate contract file ids that no code links, so setting one leaves the others
     * unchanged.
     */
    private String contSignCustFileId;
    private String contSignFileId;
    private String contSignId;
    private String contSignPlatFileId;
    /**
     * Status and type are free strings; this class defines no allowed values and accepts any,
     * including null.
     */
    private String contSta;
    private String contType;
    private String crtTime;
    private String crtUser;
    private String custContSignTime;
    private String custId;
    private String custName;
    /**
     * Holds an inner-class instance, which carries a hidden reference to whichever
     * CustCreateContractBean created it; that need not be this bean if the object was built from
     * another one and then set here.
     */
    private CustSignFlwBean custSignFlw;
    private String custType;
    private String esignFileKey;
    private String mediaName;
    private String operatorId;
    private String operatorName;
    /**
     * orderId and orderNum are stored side by side and are never derived from each other.
     */
    private String orderId;
    private String orderNum;
    private String platArchiveTime;
    private String platContSignTime;
    private String platFileUpTime;
    private String rejedContRemark;
    private String remark;
    /**
     * Shares its name with signFlowId inside CustSignFlwBean, but the two are separate fields and
     * nothing here copies one into the other.
     */
    private String signFlowId;
    private String signTime;
    private String termnContRemark;
    private String termnContTime;
    private String uptTime;
    private String uptUser;


    /**
     * Builds one line from all 35 fields in declaration order: strings are wrapped in single
     * quotes, while custSignFlw is appended unquoted through its own toString. A null string shows
     * as 'null' in quotes and a null custSignFlw as bare null; for example, with only custId set
     * to "C1", the output contains custId='C1' and custSignFlw=null.
     */
    @Override
    public String toString() {
        return "CustCreateContractBean{" +
                "adOwnerId='" + adOwnerId + '\'' +
                ", adOwnerName='" + adOwnerName + '\'' +
                ", contFileCrtTime='" + contFileCrtTime + '\'' +
                ", contFileName='" + contFileName + '\'' +
                ", contSaleNum='" + contSaleNum + '\'' +
                ", contSignCustFileId='" + contSignCustFileId + '\'' +
                ", contSignFileId='" + contSignFileId + '\'' +
                ", contSignId='" + contSignId + '\'' +
                ", contSignPlatFileId='" + contSignPlatFileId + '\'' +
                ", contSta='" + contSta + '\'' +
                ", contType='" + contType + '\'' +
                ", crtTime='" + crtTime + '\'' +
                ", crtUser='" + crtUser + '\'' +
                ", custContSignTime='" + custContSignTime + '\'' +
                ", custId='" + custId + '\'' +
                ", custName='" + custName + '\'' +
                ", custSignFlw=" + custSignFlw +
                ", custType='" + custType + '\'' +
                ", esignFileKey='" + esignFileKey + '\'' +
                ", mediaName='" + mediaName + '\'' +
                ", operatorId='" + operatorId + '\'' +
                ", operatorName='" + operatorName + '\'' +
                ", orderId='" + orderId + '\'' +
                ", orderNum='" + orderNum + '\'' +
                ", platArchiveTime='" + platArchiveTime + '\'' +
                ", platContSignTime='" + platContSignTime + '\'' +
                ", platFileUpTime='" + platFileUpTime + '\'' +
                ", rejedContRemark='" + rejedContRemark + '\'' +
                ", remark='" + remark + '\'' +
                ", signFlowId='" + signFlowId + '\'' +
                ", signTime='" + signTime + '\'' +
                ", termnContRemark='" + termnContRemark + '\'' +
                ", termnContTime='" + termnContTime + '\'' +
                ", uptTime='" + uptTime + '\'' +
                ", uptUser='" + uptUser + '\'' +
                '}';
    }

    /**
     * Each getter and setter from here on reads or writes its one field directly, with no
     * validation, trimming or copying, and a setter given null stores null.
     */
    public String getAdOwnerId() {
        return adOwnerId;
    }

    public void setAdOwnerId(String adOwnerId) {
        this.adOwnerId = adOwnerId;
    }

    public String getAdOwnerName() {
        return adOwnerName;
    }

    public void setAdOwnerName(String adOwnerName) {
        this.adOwnerName = adOwnerName;
    }

    public String getContFileCrtTime() {
        return contFileCrtTime;
    }

    public void setContFileCrtTime(String contFileCrtTime) {
        this.contFileCrtTime = contFileCrtTime;
    }

    public String getContFileName() {
        return contFileName;
    }

    public void setContFileName(String contFileName) {
        this.contFileName = contFileName;
    }

    public String getContSaleNum() {
        return contSaleNum;
    }

    public void setContSaleNum(String contSaleNum) {
        this.contSaleNum = contSaleNum;
    }

    public String getContSignCustFileId() {
        return contSignCustFileId;
    }

    public void setContSignCustFileId(String contSignCustFileId) {
        this.contSignCustFileId = contSignCustFileId;
    }

    public String getContSignFileId() {
        return contSignFileId;
    }

    public void setContSignFileId(String contSignFileId) {
        this.contSignFileId = contSignFileId;
    }

    public String getContSignId() {
        return contSignId;
    }

    public void setContSignId(String contSignId) {
        this.contSignId = contSignId;
    }

    public String getContSignPlatFileId() {
        return contSignPlatFileId;
    }

    public void setContSignPlatFileId(String contSignPlatFileId) {
        this.contSignPlatFileId = contSignPlatFileId;
    }

    /**
     * Returns the stored status as it was set, null until then, so callers comparing it should
     * allow for null.
     */
    public String getContSta() {
        return contSta;
    }

    public void setContSta(String contSta) {
        this.contSta = contSta;
    }

    public String getContType() {
        return contType;
    }

    public void setContType(String contType) {
        this.contType = contType;
    }

    public String getCrtTime() {
        return crtTime;
    }

    public void setCrtTime(String crtTime) {
        this.crtTime = crtTime;
    }

    public String getCrtUser() {
        return crtUser;
    }

    public void setCrtUser(String crtUser) {
        this.crtUser = crtUser;
    }

    public String getCustContSignTime() {
        return custContSignTime;
    }

    public void setCustContSignTime(String custContSignTime) {
        this.custContSignTime = custContSignTime;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    /**
     * Returns the live nested object, not a copy, so changing it through its setters changes what
     * this bean holds and prints.
     */
    public CustSignFlwBean getCustSignFlw() {
        return custSignFlw;
    }

    /**
     * Stores the reference as given; null is allowed and makes toString print custSignFlw=null.
     */
    public void setCustSignFlw(CustSignFlwBean custSignFlw) {
        this.custSignFlw = custSignFlw;
    }

    public String getCustType() {
        return custType;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public String getEsignFileKey() {
        return esignFileKey;
    }

    public void setEsignFileKey(String esignFileKey) {
        this.esignFileKey = esignFileKey;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPlatArchiveTime() {
        return platArchiveTime;
    }

    public void setPlatArchiveTime(String platArchiveTime) {
        this.platArchiveTime = platArchiveTime;
    }

    public String getPlatContSignTime() {
        return platContSignTime;
    }

    public void setPlatContSignTime(String platContSignTime) {
        this.platContSignTime = platContSignTime;
    }

    public String getPlatFileUpTime() {
        return platFileUpTime;
    }

    public void setPlatFileUpTime(String platFileUpTime) {
        this.platFileUpTime = platFileUpTime;
    }

    public String getRejedContRemark() {
        return rejedContRemark;
    }

    public void setRejedContRemark(String rejedContRemark) {
        this.rejedContRemark = rejedContRemark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSignFlowId() {
        return signFlowId;
    }

    public void setSignFlowId(String signFlowId) {
        this.signFlowId = signFlowId;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getTermnContRemark() {
        return termnContRemark;
    }

    public void setTermnContRemark(String termnContRemark) {
        this.termnContRemark = termnContRemark;
    }

    public String getTermnContTime() {
        return termnContTime;
    }

    public void setTermnContTime(String termnContTime) {
        this.termnContTime = termnContTime;
    }

    public String getUptTime() {
        return uptTime;
    }

    public void setUptTime(String uptTime) {
        this.uptTime = uptTime;
    }

    public String getUptUser() {
        return uptUser;
    }

    public void setUptUser(String uptUser) {
        this.uptUser = uptUser;
    }

    /**
     * A non-static inner class: creating one needs an enclosing instance, written outer.new
     * CustSignFlwBean(), and each instance keeps that outer object reachable. Because that hidden
     * outer reference is an ordinary field, serializing a CustSignFlwBean also writes the whole
     * enclosing CustCreateContractBean, which works because the outer class is itself
     * Serializable.
     */
    public class CustSignFlwBean implements Serializable {


        /**
         * accountId and accountType are plain strings, with no check that they agree with each
         * other or with the outer custId and custType.
         */
        private String accountId;
        private String accountType;
        private String bizNo;
        /**
         * crtTime, crtUser, uptTime and uptUser share names with outer fields but are separate, so
         * the outer and nested records can hold different values.
         */
        private String crtTime;
        private String crtUser;
        private String flowMsgId;
        private String signFlowId;
        /**
         * Stored as a plain string; nothing here checks that it is a well-formed URL.
         */
        private String signUrl;
        private String uniqueId;
        private String uptTime;
        private String uptUser;

        /**
         * Prints all eleven nested fields in declaration order with single-quoted values, so a
         * null field shows as 'null'; the outer toString embeds this text in its own output.
         */
        @Override
        public String toString() {
            return "CustSignFlwBean{" +
                    "accountId='" + accountId + '\'' +
                    ", accountType='" + accountType + '\'' +
                    ", bizNo='" + bizNo + '\'' +
                    ", crtTime='" + crtTime + '\'' +
                    ", crtUser='" + crtUser + '\'' +
                    ", flowMsgId='" + flowMsgId + '\'' +
                    ", signFlowId='" + signFlowId + '\'' +
                    ", signUrl='" + signUrl + '\'' +
                    ", uniqueId='" + uniqueId + '\'' +
                    ", uptTime='" + uptTime + '\'' +
                    ", uptUser='" + uptUser + '\'' +
                    '}';
        }

        /**
         * The nested accessors behave like the outer ones: one field each, no checks, null
         * accepted.
         */
        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public String getBizNo() {
            return bizNo;
        }

        public void setBizNo(String bizNo) {
            this.bizNo = bizNo;
        }

        public String getCrtTime() {
            return crtTime;
        }

        public void setCrtTime(String crtTime) {
            this.crtTime = crtTime;
        }

        public String getCrtUser() {
            return crtUser;
        }

        public void setCrtUser(String crtUser) {
            this.crtUser = crtUser;
        }

        public String getFlowMsgId() {
            return flowMsgId;
        }

        public void setFlowMsgId(String flowMsgId) {
            this.flowMsgId = flowMsgId;
        }

        /**
         * Returns this record's own signFlowId; the outer bean's getSignFlowId reads a different
         * field.
         */
        public String getSignFlowId() {
            return signFlowId;
        }

        public void setSignFlowId(String signFlowId) {
            this.signFlowId = signFlowId;
        }

        public String getSignUrl() {
            return signUrl;
        }

        public void setSignUrl(String signUrl) {
            this.signUrl = signUrl;
        }

        public String getUniqueId() {
            return uniqueId;
        }

        public void setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
        }

        public String getUptTime() {
            return uptTime;
        }

        public void setUptTime(String uptTime) {
            this.uptTime = uptTime;
        }

        public String getUptUser() {
            return uptUser;
        }

        public void setUptUser(String uptUser) {
            this.uptUser = uptUser;
        }
    }
}

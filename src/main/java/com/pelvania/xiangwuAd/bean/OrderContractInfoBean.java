/*
 * Holds one contract record as plain text fields, plus a nested CustSignFlwBean for its sign flow.
 * Every accessor returns or stores its field unchanged, with no parsing, defaults or checks. A
 * caller fills the fields, optionally attaches a CustSignFlwBean through setCustSignFlw, and reads
 * them back. toString renders the whole record, including the nested bean, on one line. Ids and
 * times are all text, so any ordering or arithmetic on them is left to callers.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

public class OrderContractInfoBean {
    /**
     * Every field starts as null and stays null until its setter runs. toString shows such a field
     * as 'null' inside quotes.
     */
    private String adOwnerId;
    private String adOwnerName;
    /**
     * contFileCrtTime and the other time fields are raw strings. No format is checked, so whatever
     * text is assigned is stored and printed as is.
     */
    private String contFileCrtTime;
    private String contFileName;
    private String contSaleNum;
    private String contSignCustFileId;
    private String contSignFileId;
    private String contSignId;
    private String contSignPlatFileId;
    /**
     * contSta and contType are free text; no set of allowed values is enforced here.
     */
    private String contSta;
    private String contType;
    private String crtTime;
    private String crtUser;
    private String custContSignTime;
    private String custId;
    private String custName;
    /**
     * May be null, in which case getCustSignFlw returns null and toString prints custSignFlw=null
     * without quotes.
     */
    private CustSignFlwBean custSignFlw;
    private String custType;
    private String esignFileKey;
    private String mediaName;
    private String operatorId;
    private String operatorName;
    private String orderId;
    private String orderNum;
    private String platArchiveTime;
    private String platContSignTime;
    private String platFileUpTime;
    private String rejedContRemark;
    private String remark;
    /**
     * CustSignFlwBean has its own signFlowId. The two fields are independent, and nothing here
     * keeps them equal.
     */
    private String signFlowId;
    private String signTime;
    private String termnContRemark;
    private String termnContTime;
    private String uptTime;
    /**
     * crtTime, crtUser, uptTime and uptUser change only through their setters; no setter updates
     * uptTime or uptUser on its own.
     */
    private String uptUser;

    public String getAdOwnerId() {
        return adOwnerId;
    }

    public String getAdOwnerName() {
        return adOwnerName;
    }

    public String getContFileCrtTime() {
        return contFileCrtTime;
    }

    public String getContFileName() {
        return contFileName;
    }

    public String getContSaleNum() {
        return contSaleNum;
    }

    public String getContSignCustFileId() {
        return contSignCustFileId;
    }

    public String getContSignFileId() {
        return contSignFileId;
    }

    public String getContSignId() {
        return contSignId;
    }

    public String getContSignPlatFileId() {
        return contSignPlatFileId;
    }

    public String getContSta() {
        return contSta;
    }

    public String getContType() {
        return contType;
    }

    public String getCrtTime() {
        return crtTime;
    }

    public String getCrtUser() {
        return crtUser;
    }

    public String getCustContSignTime() {
        return custContSignTime;
    }

    public String getCustId() {
        return custId;
    }

    public String getCustName() {
        return custName;
    }

    /**
     * Returns the stored nested bean itself, so changes made through the result change what this
     * record holds and prints.
     */
    public CustSignFlwBean getCustSignFlw() {
        return custSignFlw;
    }

    public String getCustType() {
        return custType;
    }

    public String getEsignFileKey() {
        return esignFileKey;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPlatArchiveTime() {
        return platArchiveTime;
    }

    public String getPlatContSignTime() {
        return platContSignTime;
    }

    public String getPlatFileUpTime() {
        return platFileUpTime;
    }

    public String getRejedContRemark() {
        return rejedContRemark;
    }

    public String getRemark() {
        return remark;
    }

    public String getSignFlowId() {
        return signFlowId;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getTermnContRemark() {
        return termnContRemark;
    }

    public String getTermnContTime() {
        return termnContTime;
    }

    public String getUptTime() {
        return uptTime;
    }

    public String getUptUser() {
        return uptUser;
    }

    /**
     * Setters store the argument exactly as given, including null or empty text; nothing trims or
     * validates it.
     */
    public void setAdOwnerId(String adOwnerId) {
        this.adOwnerId = adOwnerId;
    }

    public void setAdOwnerName(String adOwnerName) {
        this.adOwnerName = adOwnerName;
    }

    public void setContFileCrtTime(String contFileCrtTime) {
        this.contFileCrtTime = contFileCrtTime;
    }

    public void setContFileName(String contFileName) {
        this.contFileName = contFileName;
    }

    public void setContSaleNum(String contSaleNum) {
        this.contSaleNum = contSaleNum;
    }

    public void setContSignCustFileId(String contSignCustFileId) {
        this.contSignCustFileId = contSignCustFileId;
    }

    public void setContSignFileId(String contSignFileId) {
        this.contSignFileId = contSignFileId;
    }

    public void setContSignId(String contSignId) {
        this.contSignId = contSignId;
    }

    public void setContSignPlatFileId(String contSignPlatFileId) {
        this.contSignPlatFileId = contSignPlatFileId;
    }

    public void setContSta(String contSta) {
        this.contSta = contSta;
    }

    public void setContType(String contType) {
        this.contType = contType;
    }

    public void setCrtTime(String crtTime) {
        this.crtTime = crtTime;
    }

    public void setCrtUser(String crtUser) {
        this.crtUser = crtUser;
    }

    public void setCustContSignTime(String custContSignTime) {
        this.custContSignTime = custContSignTime;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    /**
     * Because CustSignFlwBean is an inner class, the caller needs some OrderContractInfoBean to
     * create the argument. That instance need not be this one, and the stored bean keeps its own
     * enclosing reference.
     */
    public void setCustSignFlw(CustSignFlwBean custSignFlw) {
        this.custSignFlw = custSignFlw;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public void setEsignFileKey(String esignFileKey) {
        this.esignFileKey = esignFileKey;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPlatArchiveTime(String platArchiveTime) {
        this.platArchiveTime = platArchiveTime;
    }

    public void setPlatContSignTime(String platContSignTime) {
        this.platContSignTime = platContSignTime;
    }

    public void setPlatFileUpTime(String platFileUpTime) {
        this.platFileUpTime = platFileUpTime;
    }

    public void setRejedContRemark(String rejedContRemark) {
        this.rejedContRemark = rejedContRemark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSignFlowId(String signFlowId) {
        this.signFlowId = signFlowId;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setTermnContRemark(String termnContRemark) {
        this.termnContRemark = termnContRemark;
    }

    public void setTermnContTime(String termnContTime) {
        this.termnContTime = termnContTime;
    }

    public void setUptTime(String uptTime) {
        this.uptTime = uptTime;
    }

    public void setUptUser(String uptUser) {
        this.uptUser = uptUser;
    }

    /**
     * Each field prints as name='value'. For example, adOwnerId "A1" with adOwnerName unset gives
     * adOwnerId='A1', adOwnerName='null'. Only custSignFlw is printed unquoted, through its own
     * toString.
     */
    @Override
    public String toString() {
        // The chain starts with a String literal, so every + is string concatenation and each '\''
        // is appended as a quote character. Without the leading String, a char would be added as a
        // number.
        return "OrderContractInfoBean{" +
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
     * Inner class: each instance carries a hidden reference to an enclosing OrderContractInfoBean
     * and is created with outer.new CustSignFlwBean(). Its crtTime, crtUser, signFlowId, uptTime
     * and uptUser shadow the outer fields of the same names. Inside this class those names mean
     * its own fields, and OrderContractInfoBean.this.crtTime would reach the outer one.
     */
    public class CustSignFlwBean implements Serializable{
        private String accountId;
        private String accountType;
        private String bizNo;
        private String crtTime;
        private String crtUser;
        private String flowMsgId;
        private String signFlowId;
        /**
         * Kept as text only; it is not parsed or checked as a URL here.
         */
        private String signUrl;
        private String uniqueId;
        private String uptTime;
        private String uptUser;

        public String getAccountId() {
            return accountId;
        }

        public String getAccountType() {
            return accountType;
        }

        public String getBizNo() {
            return bizNo;
        }

        /**
         * Returns this bean's own crtTime, not the enclosing record's.
         */
        public String getCrtTime() {
            return crtTime;
        }

        public String getCrtUser() {
            return crtUser;
        }

        public String getFlowMsgId() {
            return flowMsgId;
        }

        public String getSignFlowId() {
            return signFlowId;
        }

        public String getSignUrl() {
            return signUrl;
        }

        public String getUniqueId() {
            return uniqueId;
        }

        public String getUptTime() {
            return uptTime;
        }

        public String getUptUser() {
            return uptUser;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public void setBizNo(String bizNo) {
            this.bizNo = bizNo;
        }

        public void setCrtTime(String crtTime) {
            this.crtTime = crtTime;
        }

        public void setCrtUser(String crtUser) {
            this.crtUser = crtUser;
        }

        public void setFlowMsgId(String flowMsgId) {
            this.flowMsgId = flowMsgId;
        }

        /**
         * Changes only this bean's signFlowId; the enclosing record's signFlowId keeps its value.
         */
        public void setSignFlowId(String signFlowId) {
            this.signFlowId = signFlowId;
        }

        public void setSignUrl(String signUrl) {
            this.signUrl = signUrl;
        }

        public void setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
        }

        public void setUptTime(String uptTime) {
            this.uptTime = uptTime;
        }

        public void setUptUser(String uptUser) {
            this.uptUser = uptUser;
        }

        /**
         * Uses the same name='value' layout as the outer toString. The outer method calls this one
         * when printing custSignFlw, so any change to this format also changes the outer output.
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
    }
}

/*
 * Holds one flat record of 40 text properties as a mutable JavaBean. Each private String field has
 * exactly one public getter and one public setter, which return or replace it directly with no
 * validation, conversion or checks across fields. The field names match, spelling included, the 40
 * keys in the doc comment, each marked with the placeholder type string. A new instance starts
 * with every property null; callers fill it through the setters in any order and read it back
 * through the getters.
 */
package com.pelvania.xiangwuAd.bean;

public class matAgentAddBean {

    /**
     * agStartTime : string
     * custLvl : string
     * agEndTime : string
     * certType : string
     * agItemId : string
     * legalName : string
     * certEffDate : string
     * remark : string
     * isPayDeposit : string
     * parentCustName : string
     * custId : string
     * custAddr : string
     * induId : string
     * regAmount : string
     * parentAgId : string
     * certVaildDate : string
     * flwUserId : string
     * certExpDate : string
     * ownerPreId : string
     * ownerDeptName : string
     * flwPreId : string
     * custSta : string
     * custType : string
     * custName : string
     * custSrc : string
     * custScale : string
     * induName : string
     * contsId : string
     * flwPreName : string
     * legalIdno : string
     * ownerDeptId : string
     * ownerUserName : string
     * custNo : string
     * certNum : string
     * flwUserName : string
     * ownerUserId : string
     * custArea : string
     * ownerPreName : string
     * authSta : string
     * custAreaName : string
     */

    private String agStartTime;
    /**
     * Every property is a String whatever it holds, dates and regAmount included, so no format,
     * range or emptiness rule is enforced here; any parsing is up to the code that reads the
     * value.
     */
    private String custLvl;
    private String agEndTime;
    private String certType;
    private String agItemId;
    private String legalName;
    private String certEffDate;
    private String remark;
    private String isPayDeposit;
    private String parentCustName;
    private String custId;
    private String custAddr;
    private String induId;
    private String regAmount;
    private String parentAgId;
    /**
     * certVaildDate is spelled as in the key list above, and its getter and setter keep that
     * spelling, so the bean property name is certVaildDate too; renaming only one part breaks that
     * match.
     */
    private String certVaildDate;
    private String flwUserId;
    private String certExpDate;
    private String ownerPreId;
    private String ownerDeptName;
    private String flwPreId;
    private String custSta;
    private String custType;
    private String custName;
    private String custSrc;
    private String custScale;
    private String induName;
    private String contsId;
    private String flwPreName;
    private String legalIdno;
    private String ownerDeptId;
    private String ownerUserName;
    private String custNo;
    private String certNum;
    private String flwUserName;
    private String ownerUserId;
    private String custArea;
    private String ownerPreName;
    private String authSta;
    private String custAreaName;

    /**
     * Getters run in alphabetical order of property name rather than field order; each returns the
     * stored reference as is, so it yields null for any property whose setter was never called.
     */
    public String getAgEndTime() {
        return agEndTime;
    }

    public String getAgItemId() {
        return agItemId;
    }

    public String getAgStartTime() {
        return agStartTime;
    }

    public String getAuthSta() {
        return authSta;
    }

    public String getCertEffDate() {
        return certEffDate;
    }

    public String getCertExpDate() {
        return certExpDate;
    }

    public String getCertNum() {
        return certNum;
    }

    public String getCertType() {
        return certType;
    }

    public String getCertVaildDate() {
        return certVaildDate;
    }

    public String getContsId() {
        return contsId;
    }

    public String getCustAddr() {
        return custAddr;
    }

    public String getCustArea() {
        return custArea;
    }

    public String getCustAreaName() {
        return custAreaName;
    }

    public String getCustId() {
        return custId;
    }

    public String getCustLvl() {
        return custLvl;
    }

    public String getCustName() {
        return custName;
    }

    public String getCustNo() {
        return custNo;
    }

    public String getCustScale() {
        return custScale;
    }

    public String getCustSrc() {
        return custSrc;
    }

    public String getCustSta() {
        return custSta;
    }

    public String getCustType() {
        return custType;
    }

    public String getFlwPreId() {
        return flwPreId;
    }

    public String getFlwPreName() {
        return flwPreName;
    }

    public String getFlwUserId() {
        return flwUserId;
    }

    public String getFlwUserName() {
        return flwUserName;
    }

    public String getInduId() {
        return induId;
    }

    public String getInduName() {
        return induName;
    }

    /**
     * The field is a String, not a boolean, so the accessor is getIsPayDeposit rather than
     * isPayDeposit, and bean introspection sees a property named isPayDeposit of type String.
     */
    public String getIsPayDeposit() {
        return isPayDeposit;
    }

    public String getLegalIdno() {
        return legalIdno;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getOwnerDeptId() {
        return ownerDeptId;
    }

    public String getOwnerDeptName() {
        return ownerDeptName;
    }

    public String getOwnerPreId() {
        return ownerPreId;
    }

    public String getOwnerPreName() {
        return ownerPreName;
    }

    public String getOwnerUserId() {
        return ownerUserId;
    }

    public String getOwnerUserName() {
        return ownerUserName;
    }

    public String getParentAgId() {
        return parentAgId;
    }

    public String getParentCustName() {
        return parentCustName;
    }

    /**
     * Returns the text as stored; a caller that needs a number must parse it and handle null,
     * empty or non-numeric values itself.
     */
    public String getRegAmount() {
        return regAmount;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Setters follow the same alphabetical order as the getters; each overwrites its field
     * unconditionally, accepting null, empty or repeated values, and does nothing beyond that
     * single assignment.
     */
    public void setAgEndTime(String agEndTime) {
        this.agEndTime = agEndTime;
    }

    public void setAgItemId(String agItemId) {
        this.agItemId = agItemId;
    }

    /**
     * No check ties agStartTime to agEndTime, so an end earlier than the start, or only one of the
     * two set, is stored without complaint.
     */
    public void setAgStartTime(String agStartTime) {
        this.agStartTime = agStartTime;
    }

    public void setAuthSta(String authSta) {
        this.authSta = authSta;
    }

    /**
     * certEffDate, certExpDate and certVaildDate are independent fields; setting one never changes
     * or checks the others.
     */
    public void setCertEffDate(String certEffDate) {
        this.certEffDate = certEffDate;
    }

    public void setCertExpDate(String certExpDate) {
        this.certExpDate = certExpDate;
    }

    public void setCertNum(String certNum) {
        this.certNum = certNum;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public void setCertVaildDate(String certVaildDate) {
        this.certVaildDate = certVaildDate;
    }

    public void setContsId(String contsId) {
        this.contsId = contsId;
    }

    public void setCustAddr(String custAddr) {
        this.custAddr = custAddr;
    }

    public void setCustArea(String custArea) {
        this.custArea = custArea;
    }

    public void setCustAreaName(String custAreaName) {
        this.custAreaName = custAreaName;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setCustLvl(String custLvl) {
        this.custLvl = custLvl;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public void setCustScale(String custScale) {
        this.custScale = custScale;
    }

    public void setCustSrc(String custSrc) {
        this.custSrc = custSrc;
    }

    /**
     * Like every setter here, this has no synchronization, so an instance written from several
     * threads needs outside locking for the values to be seen consistently.
     */
    public void setCustSta(String custSta) {
        this.custSta = custSta;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public void setFlwPreId(String flwPreId) {
        this.flwPreId = flwPreId;
    }

    public void setFlwPreName(String flwPreName) {
        this.flwPreName = flwPreName;
    }

    public void setFlwUserId(String flwUserId) {
        this.flwUserId = flwUserId;
    }

    public void setFlwUserName(String flwUserName) {
        this.flwUserName = flwUserName;
    }

    public void setInduId(String induId) {
        this.induId = induId;
    }

    public void setInduName(String induName) {
        this.induName = induName;
    }

    public void setIsPayDeposit(String isPayDeposit) {
        this.isPayDeposit = isPayDeposit;
    }

    /**
     * The value is stored verbatim with no trimming or reformatting, so the getter returns exactly
     * the string passed in.
     */
    public void setLegalIdno(String legalIdno) {
        this.legalIdno = legalIdno;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public void setOwnerDeptId(String ownerDeptId) {
        this.ownerDeptId = ownerDeptId;
    }

    public void setOwnerDeptName(String ownerDeptName) {
        this.ownerDeptName = ownerDeptName;
    }

    public void setOwnerPreId(String ownerPreId) {
        this.ownerPreId = ownerPreId;
    }

    public void setOwnerPreName(String ownerPreName) {
        this.ownerPreName = ownerPreName;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public void setOwnerUserName(String ownerUserName) {
        this.ownerUserName = ownerUserName;
    }

    public void setParentAgId(String parentAgId) {
        this.parentAgId = parentAgId;
    }

    public void setParentCustName(String parentCustName) {
        this.parentCustName = parentCustName;
    }

    public void setRegAmount(String regAmount) {
        this.regAmount = regAmount;
    }

    /**
     * The class defines no equals, hashCode or toString, so two instances holding identical values
     * are still unequal under equals; any comparison of records has to go through the getters.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
}

/*
 * Holds one customer record as flat string fields with plain getters and setters. It extends
 * LitePalSupport so it can be kept as a LitePal table row, keyed uniquely by custId. UserBean
 * embeds it as its custInfo, and Serializable lets the record travel with a user through Java
 * serialization. No field is parsed or checked here; dates, amounts and flags are all kept as
 * text.
 */
package com.pelvania.baselibrary.net.netapi.bean;

import java.io.Serializable;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * 客户信息
 */
public class CustInfoBean extends LitePalSupport implements Serializable {

    private String agentNo;//	代理资质证号
    /**
     * Kept as the text received; nothing here parses it, so ordering or comparing agency periods
     * is left to callers.
     */
    private String agEndTime;//	代理有效期止
    private String agItemId;//	代理品项
    private String agStartTime;//	代理有效期起
    private String authSta;//	企业认证状态
    private String certEffDate;//	证件生效日期
    private String certExpDate;//	证件有效期止
    private String certNum;//	证件号码
    private String certType;//	证件类型
    private String certVaildDate;//	证件有效期
    private String contsId;//	合同编号
    private String custAddr;//	客户地址
    private String custArea;//	客户地区
    private String custAreaName;//	客户地区名称
    /**
     * LitePal makes custId a unique column that defaults to "unknown". The database refuses a
     * second saved record with the same custId. A record saved with custId unset gets "unknown",
     * so only one such row can exist.
     */
    @Column(defaultValue = "unknown", unique = true)
    private String custId;
    private String custLvl;//	客户等级
    private String custName;//	客户名称
    private String custNo;//	客户编号
    private String custScale;//	客户规模
    private String custSrc;//	客户来源
    private String custSta;//	客户状态
    private String custType;//	客户类型
    private String flwPreId;//	前客户经理ID
    private String flwPreName;//	前客户经理
    private String flwUserId;//	跟进客户经理ID
    private String flwUserName;//	跟进客户经理
    private String induId;//	行业ID
    private String induName;//	行业名称
    /**
     * A String, not a boolean, so whatever code the server sends is stored verbatim, and a missing
     * value stays null.
     */
    private String isPayDeposit;//	是否交保证金
    private String legalIdno;//	法人证件号
    private String legalName;//	法人代表姓名
    private String ownerDeptId;//所属部门ID
    private String ownerDeptName;//	所属部门
    private String ownerPreId;//	前负责人ID
    private String ownerPreName;//	前负责人
    private String ownerUserId;//	负责人ID
    private String ownerUserName;//	负责人
    private String parentAgId;//	总代理ID
    private String parentCustName;//	上级代理
    /**
     * Also text; any arithmetic needs parsing by the caller, who must handle null or non-numeric
     * input.
     */
    private String regAmount;//	注册资金
    private String remark;//	备注信息
    private String repeatStatus;//	重复成交状态

    /**
     * Getters return the fields exactly as stored, possibly null. The custId column default lives
     * in the database, so an unsaved object still returns null from getCustId.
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

    public String getAgentNo() {
        return agentNo;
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

    public String getRegAmount() {
        return regAmount;
    }

    public String getRemark() {
        return remark;
    }

    public String getRepeatStatus() {
        return repeatStatus;
    }

    /**
     * Setters store the argument as given, with no trimming or validation. Changing custId on a
     * saved record can collide with the unique column on the next save.
     */
    public void setAgEndTime(String agEndTime) {
        this.agEndTime = agEndTime;
    }

    public void setAgItemId(String agItemId) {
        this.agItemId = agItemId;
    }

    public void setAgStartTime(String agStartTime) {
        this.agStartTime = agStartTime;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public void setAuthSta(String authSta) {
        this.authSta = authSta;
    }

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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRepeatStatus(String repeatStatus) {
        this.repeatStatus = repeatStatus;
    }

    @Override
    public String toString() {
        // Concatenates the fields in alphabetical order, each in single quotes, so a null field
        // shows as the word null in quotes, e.g. remark='null'.
        return "CustInfoBean{" +
                "agEndTime='" + agEndTime + '\'' +
                ", agItemId='" + agItemId + '\'' +
                ", agStartTime='" + agStartTime + '\'' +
                ", authSta='" + authSta + '\'' +
                ", certEffDate='" + certEffDate + '\'' +
                ", certExpDate='" + certExpDate + '\'' +
                ", certNum='" + certNum + '\'' +
                ", certType='" + certType + '\'' +
                ", certVaildDate='" + certVaildDate + '\'' +
                ", contsId='" + contsId + '\'' +
                ", custAddr='" + custAddr + '\'' +
                ", custArea='" + custArea + '\'' +
                ", custAreaName='" + custAreaName + '\'' +
                ", custId='" + custId + '\'' +
                ", custLvl='" + custLvl + '\'' +
                ", custName='" + custName + '\'' +
                ", custNo='" + custNo + '\'' +
                ", custScale='" + custScale + '\'' +
                ", custSrc='" + custSrc + '\'' +
                ", custSta='" + custSta + '\'' +
                ", custType='" + custType + '\'' +
                ", flwPreId='" + flwPreId + '\'' +
                ", flwPreName='" + flwPreName + '\'' +
                ", flwUserId='" + flwUserId + '\'' +
                ", flwUserName='" + flwUserName + '\'' +
                ", induId='" + induId + '\'' +
                ", induName='" + induName + '\'' +
                ", isPayDeposit='" + isPayDeposit + '\'' +
                ", legalIdno='" + legalIdno + '\'' +
                ", legalName='" + legalName + '\'' +
                ", ownerDeptId='" + ownerDeptId + '\'' +
                ", ownerDeptName='" + ownerDeptName + '\'' +
                ", ownerPreId='" + ownerPreId + '\'' +
                ", ownerPreName='" + ownerPreName + '\'' +
                ", ownerUserId='" + ownerUserId + '\'' +
                ", ownerUserName='" + ownerUserName + '\'' +
                ", parentAgId='" + parentAgId + '\'' +
                ", parentCustName='" + parentCustName + '\'' +
                ", regAmount='" + regAmount + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}

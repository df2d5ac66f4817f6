/*
 * Holds one customer record together with the products bought, as plain values with no logic. Most
 * fields are private with a getter and setter each, while custRelaSta and custProds are public
 * fields read and written directly, with no accessor. Both the outer class and its nested product
 * type implement Serializable, so a whole record, product list included, can be serialized when
 * the list implementation itself is serializable.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 客户管理bean
 */
public class CustomerManagementBean implements Serializable {
    /**
     * authDate : string
     * authSta : string
     * bindCustId : string
     * custId : string
     * custName : string
     * custNo : string
     * custRelaId : string
     * custRelaSta : string
     * induId : string
     * orderPayAmt : string
     * signDate : string
     * custProds : [{"prodName":"string","orderPayAmt":"string"}]
     */

    private String authDate;
    private String authSta;
    private String bindCustId;
    private String custId;
    private String custName;
    private String custNo;
    private String custRelaId;
    public String custRelaSta;
    private String induId;
    /**
     * Amounts are kept as strings, so code that sums or compares them must parse them first; a
     * null or non-numeric value is stored as given.
     */
    private String orderPayAmt;
    private String signDate;
    /**
     * Null until assigned, so callers iterating it must check for null as well as for an empty
     * list.
     */
    public List<AgentCustInfoProd> custProds;

    /**
     * One purchased product line; its fields are public and it has no methods, so it is filled and
     * read by direct field access.
     */
    public static class AgentCustInfoProd implements Serializable {
        /**
         * prodName : string
         * orderPayAmt : string
         */
        public String prodName;
        public String orderPayAmt;

    }

    public String getAuthDate() {
        return authDate;
    }

    public String getAuthSta() {
        return authSta;
    }

    public String getBindCustId() {
        return bindCustId;
    }

    public String getCustId() {
        return custId;
    }

    public String getCustName() {
        return custName;
    }

    public String getCustNo() {
        return custNo;
    }

    public String getCustRelaId() {
        return custRelaId;
    }

    public String getInduId() {
        return induId;
    }

    public String getOrderPayAmt() {
        return orderPayAmt;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setAuthDate(String authDate) {
        this.authDate = authDate;
    }

    public void setAuthSta(String authSta) {
        this.authSta = authSta;
    }

    public void setBindCustId(String bindCustId) {
        this.bindCustId = bindCustId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public void setCustRelaId(String custRelaId) {
        this.custRelaId = custRelaId;
    }

    public void setInduId(String induId) {
        this.induId = induId;
    }

    public void setOrderPayAmt(String orderPayAmt) {
        this.orderPayAmt = orderPayAmt;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

}

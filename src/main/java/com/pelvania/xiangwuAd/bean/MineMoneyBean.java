/*
 * Holds a snapshot of one customer account. It has identity fields (id, number, name, type,
 * account number), an account status with open and close times, and amounts for balance, agent
 * totals, deposit, frozen funds and recharge. Every value, including each amount, is a String that
 * its getter and setter store and return unchanged, so a field never set reads as null. No method
 * adds, compares or checks amounts; callers must parse the strings before any arithmetic or
 * formatting.
 */
package com.pelvania.xiangwuAd.bean;

public class MineMoneyBean {
    private String accAgIsseAmt;
    private String accAgMonthAmt;
    private String accAgSumAmt;
    /**
     * Amounts are kept as text, so their precision and format are whatever the setter received;
     * turning "12.50" into a number is the caller's job.
     */
    private String accAmt;
    /**
     * The close and open times are unparsed strings; nothing checks that the close time falls
     * after the open time.
     */
    private String accCloseTime;
    private String accOpenTime;
    /**
     * The account status is a raw string; no allowed values are enforced here.
     */
    private String accSta;
    private String agentAmt;
    private String agentSumAmt;
    private String custAccNum;
    private String custId;
    private String custName;
    private String custNo;
    private String custType;
    private String depositAmt; // 保证金
    /**
     * frozenAmt, depositAmt and the other amounts are separate fields; no getter derives one from
     * accAmt or subtracts one from another.
     */
    private String frozenAmt;
    private String rechargeAmt;

    public String getAccAgIsseAmt() {
        return accAgIsseAmt;
    }

    public String getAccAgMonthAmt() {
        return accAgMonthAmt;
    }

    public String getAccAgSumAmt() {
        return accAgSumAmt;
    }

    public String getAccAmt() {
        return accAmt;
    }

    public String getAccCloseTime() {
        return accCloseTime;
    }

    public String getAccOpenTime() {
        return accOpenTime;
    }

    public String getAccSta() {
        return accSta;
    }

    public String getAgentAmt() {
        return agentAmt;
    }

    public String getAgentSumAmt() {
        return agentSumAmt;
    }

    public String getCustAccNum() {
        return custAccNum;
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

    public String getCustType() {
        return custType;
    }

    public String getDepositAmt() {
        return depositAmt;
    }

    public String getFrozenAmt() {
        return frozenAmt;
    }

    public String getRechargeAmt() {
        return rechargeAmt;
    }

    public void setAccAgIsseAmt(String accAgIsseAmt) {
        this.accAgIsseAmt = accAgIsseAmt;
    }

    public void setAccAgMonthAmt(String accAgMonthAmt) {
        this.accAgMonthAmt = accAgMonthAmt;
    }

    public void setAccAgSumAmt(String accAgSumAmt) {
        this.accAgSumAmt = accAgSumAmt;
    }

    public void setAccAmt(String accAmt) {
        this.accAmt = accAmt;
    }

    public void setAccCloseTime(String accCloseTime) {
        this.accCloseTime = accCloseTime;
    }

    public void setAccOpenTime(String accOpenTime) {
        this.accOpenTime = accOpenTime;
    }

    public void setAccSta(String accSta) {
        this.accSta = accSta;
    }

    public void setAgentAmt(String agentAmt) {
        this.agentAmt = agentAmt;
    }

    public void setAgentSumAmt(String agentSumAmt) {
        this.agentSumAmt = agentSumAmt;
    }

    public void setCustAccNum(String custAccNum) {
        this.custAccNum = custAccNum;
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

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public void setDepositAmt(String depositAmt) {
        this.depositAmt = depositAmt;
    }

    public void setFrozenAmt(String frozenAmt) {
        this.frozenAmt = frozenAmt;
    }

    public void setRechargeAmt(String rechargeAmt) {
        this.rechargeAmt = rechargeAmt;
    }
}

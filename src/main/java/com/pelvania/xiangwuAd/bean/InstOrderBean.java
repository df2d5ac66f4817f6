/*
 * Carries one record in eighteen public String fields that callers read and write directly,
 * without accessors; it implements Serializable but declares no serialVersionUID, so the runtime
 * computes one from the class shape.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

public class InstOrderBean implements Serializable {
    public String orinId;
    public String startTime;
    public String endTime;
    public String custAccNum;
    public String payTime;
    public String payCustName;
    public String payMode;
    public String instAmt;
    public String orderNum;
    public String instNum;
    public String invNum;
    public String paySta;
    public String invSta;
    public String dednMod;
    public String deduction;
    public String instTimes;
    public String agentAmt;
    public String payAmt;

}

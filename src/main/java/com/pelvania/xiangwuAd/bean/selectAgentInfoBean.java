/*
 * Holds five text properties as a mutable JavaBean whose field names match the keys in its doc
 * comment; each getter and setter reads or replaces its field directly, with no checks, and every
 * property is null until set.
 */
package com.pelvania.xiangwuAd.bean;

public class selectAgentInfoBean {


    /**
     * agentNo : string
     * authRes : string
     * realAuthStatus : string
     * rejectRes : string
     * repeatStatus : string
     */

    private String agentNo;
    /**
     * These values stay raw strings; no set of allowed codes is defined here, so callers compare
     * them as text.
     */
    private String authRes;
    private String realAuthStatus;
    private String rejectRes;
    private String repeatStatus;

    public String getAgentNo() {
        return agentNo;
    }

    public String getAuthRes() {
        return authRes;
    }

    public String getRealAuthStatus() {
        return realAuthStatus;
    }

    public String getRejectRes() {
        return rejectRes;
    }

    public String getRepeatStatus() {
        return repeatStatus;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public void setAuthRes(String authRes) {
        this.authRes = authRes;
    }

    public void setRealAuthStatus(String realAuthStatus) {
        this.realAuthStatus = realAuthStatus;
    }

    public void setRejectRes(String rejectRes) {
        this.rejectRes = rejectRes;
    }

    public void setRepeatStatus(String repeatStatus) {
        this.repeatStatus = repeatStatus;
    }
}

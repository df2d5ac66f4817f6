/*
 * Read-only agent record: with no setters or constructor, the three strings are filled from
 * outside by reflection, such as a JSON parser, and stay null otherwise.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

/**
 * 代理人信息，按代理人编号查询（custRelation/agent/{agentNo}）返回
 */
public class AgentPersonBean implements Serializable {

    private String custId;//代理人客户id
    private String custNo;//代理人编号
    private String custName;//代理人名称

    public String getCustId() {
        return custId;
    }

    public String getCustNo() {
        return custNo;
    }

    public String getCustName() {
        return custName;
    }
}

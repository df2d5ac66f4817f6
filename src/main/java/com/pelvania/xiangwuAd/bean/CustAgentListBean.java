/*
 * Serializable holder of bindCustId, custId and custName, all public strings.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

public class CustAgentListBean implements Serializable {

    public String bindCustId;
    public String custId;
    public String custName;
}

/*
 * Serializable holder of an id, a name and three account-related strings, all public and mutable.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

public class AvailableGetUnitBean implements Serializable {
    public String reviId;
    public String reviName;
    public String reviAccBank;
    public String reviAccNo;
    public String reviAccBigNo;
}

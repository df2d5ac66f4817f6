/*
 * Serializable holder for one date string, accessed through its public field.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

public class DuctionRuleBean implements Serializable {
    public String ductionDate;
}

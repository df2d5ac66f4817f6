/*
 * Holds one media-kind option as public fields: string id, name and value, an int type, string
 * period and price bounds, and four mutable state values. The few accessors read or write those
 * same public fields, so setting isSelected directly or through setSelected has the same effect.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

public class ProductMediaKindBean implements Serializable {
    public String id;
    public String name;
    public String value;
    public int type;
    /**
     * Period and price bounds are kept as strings, so any numeric comparison needs parsing first.
     */
    public String maxPeriod;
    public String minPeriod;
    public String minPrice;
    public String maxPrice;
    public String periodType;
    public String priceType;


    public boolean isSelected;
    public boolean isTabOpen;
    public int periodId;
    public int priceId;

    public boolean getTabOpen() {
        return isTabOpen;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }


    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTabOpen(boolean tabOpen) {
        isTabOpen = tabOpen;
    }
}

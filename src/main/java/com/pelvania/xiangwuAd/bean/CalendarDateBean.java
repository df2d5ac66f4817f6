/*
 * Serializable calendar date with year, month and day as strings, and two flags that stay false
 * until set.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

public class CalendarDateBean implements Serializable {
    public boolean isSelected;
    public String year;
    public String month;
    public String day;
    public boolean isNoContinue;
}

/*
 * Serializable day entry that pairs a display string with a selection flag.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

public class CalendarDayBean implements Serializable {
    public boolean isSelected;
    public String dayStr;
}

/*
 * Holds one media entry in nine public text fields with no methods. Times stay unparsed strings,
 * and every field defaults to null.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

public class NewMediaListBean implements Serializable{
    public String adKindId;
    public String adKindName;
    public String endTime;
    public String mediaKind;
    public String plateId;
    public String plateName;
    public String startTime;
    public String timesOfDayId;
    public String timesOfDayName;
}

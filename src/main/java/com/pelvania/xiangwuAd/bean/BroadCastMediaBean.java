/*
 * Serializable set of public scheduling strings: start and end times, a media kind, and id/label
 * pairs for column, quency and time of day.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

public class BroadCastMediaBean implements Serializable {

    public String columnStr;
    public String endTime;
    public String mediaKind;
    public String columnId;

    public String quencyStr;
    public String quencyId;

    public String timesOfDayId;
    public String timesOfDayName;

    public String startTime;

}

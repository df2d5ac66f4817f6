/*
 * Carries nine public strings for channel, column, duration and time range, and the start and end
 * times stay text, so ordering them needs parsing.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

public class TvMediaListBean implements Serializable {
    public String channelId;
    public String channelName;
    public String columnId;
    public String columnName;
    public String timeDur;
    public String timeDurId;
    public String startTime;
    public String endTime;
    public String mediaKind;
}

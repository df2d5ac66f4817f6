/*
 * Holds a single broadcast start time string behind a getter and setter; the value is never parsed
 * or checked, so any format set comes back unchanged.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

public class ProdTimeDurBean implements Serializable {
    private String broadStartTime24;            //节目播出开始时间，24小时制

    public String getBroadStartTime24() {
        return broadStartTime24;
    }

    public void setBroadStartTime24(String broadStartTime24) {
        this.broadStartTime24 = broadStartTime24;
    }
}

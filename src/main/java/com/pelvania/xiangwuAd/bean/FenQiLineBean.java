/*
 * Serializable holder for one step entry, with all five values as public fields.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

public class FenQiLineBean implements Serializable {
    public String title;
    public int pos;
    public int stepStatus;
    public int currentStatus;
    public boolean isConfirm;
}

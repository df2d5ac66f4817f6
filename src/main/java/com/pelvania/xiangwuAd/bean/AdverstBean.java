/*
 * Serializable wrapper around a single public string field.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

public class AdverstBean implements Serializable {
    public String advertising;
}

/*
 * Pairs a code string with a label string, and despite the name it holds no list.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

/**
 * @description: 时长list
 */
public class TimeLongBeanList implements Serializable {
    public String listCode;
    public String listLabel;

}

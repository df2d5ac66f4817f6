/*
 * Holds a code and a label as two public, mutable strings with no logic.
 */
package com.pelvania.xiangwuAd.bean;

public class AccountTypeBean {
    public String listCode;
    public String listLabel;
}

/*
 * Same shape as BottomPopupBean, except that the code is a String and stays null until set.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;
import java.util.List;

public class BottomPopupStrBean implements Serializable {

    private String listCode;
    private String listLabel;
    /**
     * Wildcard element type: elements read back need a cast, and the setter keeps the caller's
     * list itself, not a copy.
     */
    private List<?> children;

    public String getListCode() {
        return listCode;
    }

    public void setListCode(String listCode) {
        this.listCode = listCode;
    }

    public String getListLabel() {
        return listLabel;
    }

    public void setListLabel(String listLabel) {
        this.listLabel = listLabel;
    }

    public List<?> getChildren() {
        return children;
    }

    public void setChildren(List<?> children) {
        this.children = children;
    }
}

/*
 * Serializable popup list entry with an int code, a label and a child list, each behind a
 * getter/setter pair.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;
import java.util.List;

public class BottomPopupBean implements Serializable {

    /**
     * An int, so it reads 0 until set.
     */
    private int listCode;
    private String listLabel;
    /**
     * Wildcard element type: callers must cast the elements they read, and the setter stores
     * whatever list it is given without copying it.
     */
    private List<?> children;



    public int getListCode() {
        return listCode;
    }

    public void setListCode(int listCode) {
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

/*
 * Forms a tree of selectable entries: each node has a string code, a label, an int code defaulting
 * to 0, and an ArrayList of child nodes of the same type.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MultiSelectBean implements Serializable {

    private String listCode;
    private String listLabel;
    private int code;
    /**
     * Null until setChildren runs, so a leaf may have a null list or an empty one, and code that
     * walks the tree must handle both.
     */
    private ArrayList<MultiSelectBean> children;

    public ArrayList<MultiSelectBean> getChildren() {
        return children;
    }

    public int getCode() {
        return code;
    }

    public String getListCode() {
        return listCode;
    }

    public String getListLabel() {
        return listLabel;
    }

    public void setChildren(ArrayList<MultiSelectBean> children) {
        this.children = children;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setListCode(String listCode) {
        this.listCode = listCode;
    }

    public void setListLabel(String listLabel) {
        this.listLabel = listLabel;
    }

    /**
     * Prints children through ArrayList.toString, which calls this method on each child, so the
     * whole subtree appears nested in one string; a null list prints as children=null.
     */
    @Override
    public String toString() {
        return "MultiSelectBean{" +
            "listCode='" + listCode + '\'' +
            ", listLabel='" + listLabel + '\'' +
            ", code=" + code +
            ", children=" + children +
            '}';
    }
}

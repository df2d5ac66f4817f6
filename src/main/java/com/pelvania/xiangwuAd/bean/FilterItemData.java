/*
 * Serializable record of one filter selection: three string ids and the item's position, each
 * behind a getter and setter.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

public class FilterItemData implements Serializable {
    private String typeId;
    private String parentId;
    private String currentId;
    /**
     * Defaults to 0 when never set, so a read of 0 does not show whether setItemPos was called.
     */
    private int itemPos;

    public String getCurrentId() {
        return currentId;
    }

    public int getItemPos() {
        return itemPos;
    }

    public String getParentId() {
        return parentId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setCurrentId(String currentId) {
        this.currentId = currentId;
    }

    public void setItemPos(int itemPos) {
        this.itemPos = itemPos;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}

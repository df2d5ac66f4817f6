/*
 * Describes a two-level filter tree as serializable data. Each top-level entry names a filter type
 * and holds a list of second-level options. Each option carries its own type data, price bounds
 * and state flags: selected, hidden, enabled, tab open and confirmed. Values only pass in through
 * setters and out through getters; neither class computes anything. Both levels implement
 * Cloneable, so Object.clone can copy them field by field.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A copy made with Object.clone is shallow: the copy and the original share the same
 * cmsProdTypeReponseLTwo list and the option objects in it. Changing an option's flags through one
 * therefore shows in the other.
 */
public class ProductFilterCaseBean implements Serializable, Cloneable{

    private String typeId;
    private String typeIds;
    private String typeName;
    private String level;
    /**
     * Held as one String; any list of ids inside it is neither split nor checked here.
     */
    private String mutexIds;
    /**
     * The enable, tabOpen and isHide flags are all false when the object is built and change only
     * through their setters.
     */
    private boolean enable;
    private boolean tabOpen;
    /**
     * The accessors for this field are isHide and setHide, so the bean property name is hide while
     * the field keeps the is prefix.
     */
    private boolean isHide;
    /**
     * Null until its setter is called. The getter returns the stored list itself, so callers that
     * modify it change this entry's options.
     */
    private List<ProdTypeReponseLTwo> cmsProdTypeReponseLTwo;

    public List<ProdTypeReponseLTwo> getCmsProdTypeReponseLTwo() {
        return cmsProdTypeReponseLTwo;
    }

    public String getLevel() {
        return level;
    }

    public String getMutexIds() {
        return mutexIds;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeIds() {
        return typeIds;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isHide() {
        return isHide;
    }

    public boolean isTabOpen() {
        return tabOpen;
    }

    public void setCmsProdTypeReponseLTwo(List<ProdTypeReponseLTwo> cmsProdTypeReponseLTwo) {
        this.cmsProdTypeReponseLTwo = cmsProdTypeReponseLTwo;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMutexIds(String mutexIds) {
        this.mutexIds = mutexIds;
    }

    public void setTabOpen(boolean tabOpen) {
        this.tabOpen = tabOpen;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeIds(String typeIds) {
        this.typeIds = typeIds;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Second-level option. Unlike the inner classes of ProductFilterBean, it is static, so it can
     * be created on its own with new ProductFilterCaseBean.ProdTypeReponseLTwo() and holds no
     * reference to a parent entry. parentId, a String, is the only link to a parent.
     */
    public static class ProdTypeReponseLTwo implements Serializable, Cloneable{
        private String typeId;
        private String typeIds;
        private String typeName;
        private String level;
        private String parentId;
        private String mutexIds;
        private String adType;
        private String groupType;
        private String putType;
        private String mediaType;
        /**
         * minPrice and maxPrice are Strings, so a range check needs parsing, and nothing here
         * ensures minPrice is not above maxPrice.
         */
        private String minPrice;
        private String maxPrice;
        private String isMediaPlate;
        private String isPrice;
        private String isWhichOne;
        private String playPeriod;
        /**
         * isSelected, isHide, enable, tabOpen and isConfirmSelect all start false, and each
         * changes only through its own setter.
         */
        private boolean isSelected;
        private boolean isHide;
        private boolean enable;
        private boolean tabOpen;
        /**
         * Read through isConfirm and written through setConfirm, so bean tools see the property as
         * confirm, not isConfirmSelect.
         */
        private boolean isConfirmSelect;

        public String getAdType() {
            return adType;
        }

        public String getGroupType() {
            return groupType;
        }

        public String getIsMediaPlate() {
            return isMediaPlate;
        }

        public String getIsPrice() {
            return isPrice;
        }

        public String getIsWhichOne() {
            return isWhichOne;
        }

        public String getLevel() {
            return level;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public String getMediaType() {
            return mediaType;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public String getMutexIds() {
            return mutexIds;
        }

        public String getParentId() {
            return parentId;
        }

        public String getPlayPeriod() {
            return playPeriod;
        }

        public String getPutType() {
            return putType;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getTypeIds() {
            return typeIds;
        }

        public String getTypeName() {
            return typeName;
        }

        public boolean isConfirm() {
            return isConfirmSelect;
        }

        public boolean isEnable() {
            return enable;
        }

        public boolean isHide() {
            return isHide;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public boolean isTabOpen() {
            return tabOpen;
        }

        public void setAdType(String adType) {
            this.adType = adType;
        }

        public void setConfirm(boolean confirm) {
            isConfirmSelect = confirm;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setGroupType(String groupType) {
            this.groupType = groupType;
        }

        public void setHide(boolean hide) {
            isHide = hide;
        }

        public void setIsMediaPlate(String isMediaPlate) {
            this.isMediaPlate = isMediaPlate;
        }

        public void setIsPrice(String isPrice) {
            this.isPrice = isPrice;
        }

        public void setIsWhichOne(String isWhichOne) {
            this.isWhichOne = isWhichOne;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setMaxPrice(String maxPrice) {
            this.maxPrice = maxPrice;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public void setMutexIds(String mutexIds) {
            this.mutexIds = mutexIds;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setPlayPeriod(String playPeriod) {
            this.playPeriod = playPeriod;
        }

        public void setPutType(String putType) {
            this.putType = putType;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setTabOpen(boolean tabOpen) {
            this.tabOpen = tabOpen;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public void setTypeIds(String typeIds) {
            this.typeIds = typeIds;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}

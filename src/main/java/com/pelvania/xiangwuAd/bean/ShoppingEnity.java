/*
 * Holds a string id with a title, a description and a check flag. The only constructor requires
 * the id, so every instance starts with one, while title and desc start null and isCheck starts
 * false.
 */
package com.pelvania.xiangwuAd.bean;

public class ShoppingEnity {
    /** 数据源ID */
    public String id;
    public String title;
    public String desc;
    public boolean isCheck;

    public ShoppingEnity(String id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints all four fields, and null strings show as null inside the quotes.
     */
    @Override
    public String toString() {
        return "ShoppingEnity{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", isCheck=" + isCheck +
                '}';
    }
}

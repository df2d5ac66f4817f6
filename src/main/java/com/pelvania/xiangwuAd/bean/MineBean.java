/*
 * Pairs a display name with an int icon value; both can be changed after construction.
 */
package com.pelvania.xiangwuAd.bean;

public class MineBean {
    private String name;
    private int Icon;

    public MineBean(String name, int icon) {
        this.name = name;
        // The field is named Icon with a capital I, so the parameter icon does not shadow it and
        // no this prefix is needed.
        Icon = icon;
    }

    public int getIcon() {
        return Icon;
    }

    public String getName() {
        return name;
    }

    public void setIcon(int icon) {
        Icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }
}

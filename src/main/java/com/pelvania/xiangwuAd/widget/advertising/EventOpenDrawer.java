/*
 * Event with an optional name; the no-argument constructor leaves name null.
 */
package com.pelvania.xiangwuAd.widget.advertising;

//抽屉打开
public class EventOpenDrawer {
    public String name;

    public EventOpenDrawer() {
    }

    public EventOpenDrawer(String name) {
        this.name = name;
    }
}

/*
 * Pairs a FilterFromScreen with drawer data of any type; both are set once in the constructor and
 * only read afterwards.
 */
package com.pelvania.xiangwuAd.widget.advertising;

public class FilterEvent {
    private FilterFromScreen screen;
    private Object drawerData;

    public FilterFromScreen getScreen() {
        return screen;
    }

    public Object getDrawerData() {
        return drawerData;
    }

    public FilterEvent(FilterFromScreen screen, Object drawerData) {
        this.screen = screen;
        this.drawerData = drawerData;
    }
}

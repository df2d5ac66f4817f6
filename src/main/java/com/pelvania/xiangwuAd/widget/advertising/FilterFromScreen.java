/*
 * Holder for a screen string and two ints, tag and pos, all fixed at construction and exposed only
 * through getters.
 */
package com.pelvania.xiangwuAd.widget.advertising;

public class FilterFromScreen {

    private String screen;
    private int tag;
    private int pos;

    public FilterFromScreen(String screen, int tag,int pos) {
        this.screen = screen;
        this.tag = tag;
        this.pos = pos;

    }

    public int getPos() {
        return pos;
    }

    public String getScreen() {
        return screen;
    }

    public int getTag() {
        return tag;
    }
}

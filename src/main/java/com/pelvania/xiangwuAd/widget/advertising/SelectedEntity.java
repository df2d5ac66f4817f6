/*
 * Holder of three public strings, id, name and count, with no behavior.
 */
package com.pelvania.xiangwuAd.widget.advertising;

/**
 * 右上角选中
 */
public class SelectedEntity {

    public String id;
    public String name;
    public String count;
}

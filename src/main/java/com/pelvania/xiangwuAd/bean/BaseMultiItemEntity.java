/*
 * Abstract base for adapter list items that leaves the item-type method to subclasses, which can
 * return one of these two constants.
 */
package com.pelvania.xiangwuAd.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class BaseMultiItemEntity implements MultiItemEntity {
    public static final int TYPE_NORMAl = 10;
    public static final int TYPE_AD = 11;
}

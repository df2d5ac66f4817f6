/*
 * Pairs an int type with a list of ProductMediaKindBean entries, and the list is null until
 * assigned.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;
import java.util.List;

public class ProductSelectAllBean implements Serializable {
    public int type;
    public List<ProductMediaKindBean> list;
}

/*
 * Data holder with a public id, a name and a list of ProductMediaKindBean entries; it has no
 * logic.
 */
package com.pelvania.xiangwuAd.widget.advertising;

import com.pelvania.xiangwuAd.bean.ProductMediaKindBean;

import java.util.ArrayList;

/**
 * 打开抽屉view的数据基类
 */
public class SearchDrawer {

    public int id;
    public String name;
    public ArrayList<ProductMediaKindBean> nameCounts;//二级列表

}

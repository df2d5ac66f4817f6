/*
 * Result holder with public fields: the constructor sets tag, screen and the selected
 * ProductFilterCaseBean list, while searchKey stays null unless it is assigned afterwards.
 */
package com.pelvania.xiangwuAd.widget.advertising;

import com.pelvania.xiangwuAd.bean.ProductFilterCaseBean;

import java.util.List;

//此类用来广播筛选结果
public class FilterResultEntity {

    public int tag, screen;
    public String searchKey;
    public List<ProductFilterCaseBean> selectAllBeans; //主要字段信息

    public FilterResultEntity(int tag, int screen, List<ProductFilterCaseBean> selectAllBeans) {
        this.tag = tag;
        this.screen = screen;
        this.selectAllBeans = selectAllBeans;
    }

}

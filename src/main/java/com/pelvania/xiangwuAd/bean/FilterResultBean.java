/*
 * Wraps one ProductFilterSelectBean given at construction; there is no setter, and null is stored
 * as passed.
 */
package com.pelvania.xiangwuAd.bean;

public class FilterResultBean {

    private ProductFilterSelectBean resultData;

    public FilterResultBean(ProductFilterSelectBean resultData) {
        this.resultData = resultData;
    }

    public ProductFilterSelectBean getResultData() {
        return resultData;
    }

}

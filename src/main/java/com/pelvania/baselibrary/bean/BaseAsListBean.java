/*
 * Generic holder for a list payload, exposed through asList accessors.
 */
package com.pelvania.baselibrary.bean;

import java.util.List;

public class BaseAsListBean<T> {


    private List<T> asList;

    public List<T> getAsList() {
        return asList;
    }

    public void setAsList(List<T> asList) {
        this.asList = asList;
    }
}

/*
 * Event wrapping one FilterResultEntity, set in the constructor and then only read.
 */
package com.pelvania.xiangwuAd.widget.advertising;

public class DrawerFilterResultEvent {
    private FilterResultEntity resultData;

    public FilterResultEntity getResultData() {
        return resultData;
    }

    public DrawerFilterResultEvent(FilterResultEntity resultData) {
        this.resultData = resultData;
    }
}

/*
 * Presenter contract whose initData the base screens call once their views are set up.
 */
package com.pelvania.baselibrary.app;

public interface BasePresenter {
    /**
     * presenter initData
     */
    void initData();

}

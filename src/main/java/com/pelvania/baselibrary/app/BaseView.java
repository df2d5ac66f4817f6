package com.pelvania.baselibrary.app;

/**
 * Callbacks a screen offers to report errors and loading state.
 */
public interface BaseView {
    /**
     * @param msg 错误信息
     */
    void showError(String msg);

    /**
     * 展示加载动画
     */
    void showProgressDialog();

    /**
     * 隐藏加载动画
     */
    void hideProgressDialog();
}

/*
 * Result callback: onSuccess gets a BaseResultBean wrapping T, and onFault gets an error message.
 */
package com.pelvania.baselibrary.interfaces;

import com.pelvania.baselibrary.net.netapi.BaseResultBean;

public interface OnResultListener<T> {

    void onSuccess(BaseResultBean<T> data);

    boolean onFault(String errorMsg);
}

/*
 * Download callback, where onFault returning true stops OnResponseObserver2 from showing its
 * toast.
 */
package com.pelvania.baselibrary.interfaces;

import okhttp3.ResponseBody;

public interface OnDownListener<T> {

    void onSuccess(ResponseBody data);

    boolean onFault(String errorMsg);
}

/*
 * Single-method callback that hands over one completed result of type T.
 */
package com.pelvania.baselibrary.interfaces;

public interface OnCallBack<T> {
    void onComplete(T t);
}

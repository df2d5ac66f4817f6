/*
 * Single-method callback that delivers one completed object of type T.
 */
package com.pelvania.baselibrary.interfaces;

public interface OnObjectCallBack<T> {
    void onComplete(T t);
}

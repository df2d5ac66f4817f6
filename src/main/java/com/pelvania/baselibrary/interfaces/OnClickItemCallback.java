/*
 * Callback with separate methods for one clicked item, a string list, and cancel.
 */
package com.pelvania.baselibrary.interfaces;

import java.util.List;

public interface OnClickItemCallback<T> {

    void onClick(T t);

    void onListClick(List<String> tList);

    void onCancel();
}

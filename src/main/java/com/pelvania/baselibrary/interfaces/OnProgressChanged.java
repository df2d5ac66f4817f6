/*
 * Reports progress as a percentage plus the downloaded and total counts.
 */
package com.pelvania.baselibrary.interfaces;

public interface OnProgressChanged {
    void onProgressChanged(int percent,long downloaded,long total);
}

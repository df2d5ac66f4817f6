/*
 * Single hook that OnResponseObserver2 implements to dispose its subscription when cancelled.
 */
package com.pelvania.baselibrary.interfaces;

public interface ProgressCancelListener {
    void onCancelProgress();
}

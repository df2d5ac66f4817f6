/*
 * Shows a popup below an anchor view, choosing showAtLocation or showAsDropDown by API level.
 */
package com.pelvania.baselibrary.utils;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Android 7.0 起 showAsDropDown 位置不准，改为按锚点在窗口中的位置用 showAtLocation 显示
 */
public class PopupWindow7Utils {

    public static void showAtLocation(PopupWindow popupWindow, View anchor, int yOffset) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            // Places the popup's top-left at the anchor's left edge and just below its bottom,
            // then adds yOffset. An anchor at y=300 with height 120 and offset 10 puts the popup
            // at y=430, measured in window coordinates.
            popupWindow.showAtLocation(anchor.getRootView(), Gravity.NO_GRAVITY, location[0], location[1] + anchor.getHeight() + yOffset);
        } else {
            popupWindow.showAsDropDown(anchor, 0, yOffset);
        }
    }
}

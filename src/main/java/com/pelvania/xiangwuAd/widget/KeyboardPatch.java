/*
 * Keeps content above the soft keyboard by padding a given view's bottom by the screen height the
 * keyboard covers. enable switches the window to adjust-resize and registers a global layout
 * listener on the decor view. disable returns to adjust-pan and removes that listener, so the two
 * calls are meant to be paired. On each layout pass the listener compares the visible window frame
 * with the display height.
 */
package com.pelvania.xiangwuAd.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

/**
 * 此类解决adjustResize软键盘弹出后键盘会覆盖编辑框
 *
 */
public class KeyboardPatch {


    /**
     * Decor view whose visible frame is measured and whose tree observer carries the listener.
     */
    private View decorView;
    /**
     * View that receives the bottom padding. Each update also sets its left, top and right padding
     * to 0.
     */
    private View contentView;
    private Activity activity;

    /**
     * @param contentView 根视图
     */
    public KeyboardPatch(Activity activity, View contentView) {
        //获得activity的根视图
        this.activity = activity;
        decorView = activity.getWindow().getDecorView();
        this.contentView = contentView;
    }

    /**
     * 使布局监听 失效
     */
    public void disable() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Below API 19 only the soft-input mode changes; no listener is added or removed.
        if (Build.VERSION.SDK_INT >= 19) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }

    /**
     * 使布局监听 有效
     */
    public void enable() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (Build.VERSION.SDK_INT >= 19) {
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }

    /**
     * 监听软件盘弹出 重新设置底部高度
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {

            // Example: a display height of 2000 px and a visible bottom of 1200 px give 800, so
            // contentView gets 800 px of bottom padding. With the keyboard closed, the bottom
            // equals 2000 and the result is 0.
            Rect rect = new Rect();
            //获取root在窗体的可视区域
            decorView.getWindowVisibleDisplayFrame(rect);
            //获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
            int rootInvisibleHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels - rect.bottom;
            //若不可视区域高度不为0，则键盘显示
            if (rootInvisibleHeight != 0) {
                // Padding is changed only when it differs, because setPadding requests a new
                // layout that fires this listener again. The check ends that cycle.
                if (contentView.getPaddingBottom() != rootInvisibleHeight) {
                    contentView.setPadding(0, 0, 0, rootInvisibleHeight);
                }
            } else {
                // 键盘隐藏
                if (contentView.getPaddingBottom() != 0) {
                    contentView.setPadding(0, 0, 0, 0);
                }

            }
        }
    };

}

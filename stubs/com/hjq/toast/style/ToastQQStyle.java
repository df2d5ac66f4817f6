// Stands in for ToastUtils 8.x (com.hjq.toast) style.ToastQQStyle: a dark rounded toast in the middle of the screen.
package com.hjq.toast.style;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import com.hjq.toast.IToastStyle;

public class ToastQQStyle implements IToastStyle {

    private final Context context;

    public ToastQQStyle(Context context) {
        this.context = context;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public int getBackgroundColor() {
        return 0xFF333333;
    }

    @Override
    public int getTextColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public float getTextSize() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getCornerRadius() {
        return dp(4);
    }

    @Override
    public int getPaddingLeft() {
        return dp(16);
    }

    @Override
    public int getPaddingTop() {
        return dp(10);
    }
}

// Stands in for ToastUtils 8.x (com.hjq.toast) IToastStyle: how a toast looks and where it shows.
package com.hjq.toast;

public interface IToastStyle {
    int getGravity();

    int getXOffset();

    int getYOffset();

    int getBackgroundColor();

    int getTextColor();

    float getTextSize();

    int getCornerRadius();

    int getPaddingLeft();

    int getPaddingTop();
}

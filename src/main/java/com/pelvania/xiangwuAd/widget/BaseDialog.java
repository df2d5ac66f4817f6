/*
 * Dialog that takes its theme and content layout from the constructor and cannot be cancelled by a
 * touch outside it.
 */
package com.pelvania.xiangwuAd.widget;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    private int res;

    public BaseDialog(Context context, int themeResId,int res) {
        super(context, themeResId);
        setContentView(res);
        this.res=res;
        setCanceledOnTouchOutside(false);
    }
}

/*
 * Single-button notice dialog built on BaseTipsDialog and the shared dialog_tips layout. Values
 * given to the constructor are applied in initView, and the only button closes the dialog.
 */
package com.pelvania.xiangwuAd.widget;

import android.text.TextUtils;
import android.view.View;

import com.pelvania.xiangwuAd.R;

/**
 * 下单提示：显示一条消息（如服务端返回的下单失败原因），一个按钮关闭
 */
public class AddOrderDialog extends BaseTipsDialog {

    private String message;
    private String title;
    private String btnText;

    /**
     * title、btnText 为空时用“提示”“我知道了”
     */
    public AddOrderDialog(String message, String title, String btnText) {
        // Values are kept in fields rather than fragment arguments and are read once when the view
        // is created.
        this.message = message;
        this.title = title;
        this.btnText = btnText;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tips;
    }

    @Override
    protected void initView(View view) {
        // Left text is "" so bindTips hides the left button and the divider; with title "" and
        // btnText "" (as the cart presenter passes) the dialog shows the default title, message
        // and default button label.
        bindTips(TextUtils.isEmpty(title) ? "提示" : title, message, "",
                TextUtils.isEmpty(btnText) ? "我知道了" : btnText);
        // tvRight is only assigned inside bindTips, so this listener must be set after that call.
        tvRight.setOnClickListener(v -> dismissDialog());
    }
}

/*
 * Adds nothing of its own: it fixes the message text and the true flag passed to WordTipsDialog.
 */
package com.pelvania.xiangwuAd.widget;

import android.app.Activity;

/**
 * 广告主提交订单申请前的确认。即带取消按钮的 WordTipsDialog，监听同为 OnClickListener（确认时金额为空）。
 */
public class AdvertistTipsDialog extends WordTipsDialog {

    public AdvertistTipsDialog(Activity activity) {
        super(activity, "确定提交所选产品的订单申请吗？", true);
    }
}

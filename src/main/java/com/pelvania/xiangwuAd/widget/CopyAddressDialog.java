/*
 * Shows a recipient name, phone and address as one three-line message. The left button passes that
 * same composed text to the listener for copying. The right button defers to the listener, or
 * closes the dialog when none is set.
 */
package com.pelvania.xiangwuAd.widget;

import android.view.View;

import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;

/**
 * 显示合同邮寄地址；左“复制”把地址文字交给监听，右“关闭”
 */
public class CopyAddressDialog extends BaseTipsDialog {

    private String phone;
    private String nickName;
    private String address;
    private OnClickLisenter onClickLisenter;

    public CopyAddressDialog(String phone, String nickName, String address) {
        this.phone = phone;
        this.nickName = nickName;
        this.address = address;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tips;
    }

    @Override
    protected void initView(View view) {
        // Built once in initView and captured by the left-button lambda, so the copied text is
        // exactly the text shown. Changing the fields after the view is built does not change it.
        final String addressStr = "收件人：" + StringUtils.checkEmpty(nickName)
                + "\n联系电话：" + StringUtils.checkEmpty(phone)
                + "\n邮寄地址：" + StringUtils.checkEmpty(address);
        bindTips("邮寄地址", addressStr, "复制", "关闭");
        // The left button never dismisses, so the dialog stays open after copying unless the
        // listener closes it.
        tvLeft.setOnClickListener(v -> {
            if (onClickLisenter != null) {
                onClickLisenter.leftButton(addressStr);
            }
        });
        // When a listener is set, closing is its job; this button does not dismiss on its own.
        tvRight.setOnClickListener(v -> {
            if (onClickLisenter != null) {
                onClickLisenter.rightButton();
            } else {
                dismissDialog();
            }
        });
    }

    public void setOnClickLisenter(OnClickLisenter onClickLisenter) {
        this.onClickLisenter = onClickLisenter;
    }

    public interface OnClickLisenter {
        void leftButton(String addressStr);

        void rightButton();
    }
}

/*
 * A success prompt that back presses and outside taps cannot close. Its left button, right button
 * and message text each forward to the listener.
 */
package com.pelvania.xiangwuAd.widget;

import android.app.Activity;
import android.view.View;

import com.pelvania.xiangwuAd.R;

/**
 * 订单申请提交成功：左“查看订单”、点内容文字也去订单，右“继续选购”；须点按钮关闭
 */
public class OrderApplySuccessDialog extends BaseTipsDialog {

    private Activity mActivity;
    private OnClickLisenter onClickLisenter;

    public OrderApplySuccessDialog(Activity activity) {
        this.mActivity = activity;
        // Set in the constructor, so the flag is in place before the dialog is shown.
        setCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tips;
    }

    @Override
    protected void initView(View view) {
        bindTips("提交成功", "订单申请已提交，可在“订单”中查看审核进度", "查看订单", "继续选购");
        // Looked up by id in the shared dialog_tips layout, so that id must stay in it.
        view.findViewById(R.id.tv_tips_content).setOnClickListener(v -> {
            if (onClickLisenter != null) {
                onClickLisenter.contentTxtButton();
            }
        });
        // Neither this button nor the message text closes the dialog. With cancelling disabled,
        // the listener has to dismiss it or it stays up.
        tvLeft.setOnClickListener(v -> {
            if (onClickLisenter != null) {
                onClickLisenter.leftButton();
            }
        });
        // The only control with a fallback: with no listener set, it is the one way to close the
        // dialog.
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
        void leftButton();

        void rightButton();

        void contentTxtButton();
    }
}

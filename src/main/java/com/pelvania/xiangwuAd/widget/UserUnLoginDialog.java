/*
 * Fills the shared tips layout with the not-logged-in prompt, reveals an extra register link, and
 * passes cancel, login and register presses to an optional listener.
 */
package com.pelvania.xiangwuAd.widget;

import android.view.View;

import com.pelvania.xiangwuAd.R;

/**
 * 未登录提示：去登录、去注册或取消
 */
public class UserUnLoginDialog extends BaseTipsDialog {

    private OnClickLisenter onClickLisenter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tips;
    }

    @Override
    protected void initView(View view) {
        bindTips("温馨提示", "您还未登录，登录后才能使用该功能", "取消", "去登录");
        // The extra view is made visible here and serves as the register button.
        View register = view.findViewById(R.id.tv_tips_extra);
        register.setVisibility(View.VISIBLE);
        register.setOnClickListener(v -> {
            if (onClickLisenter != null) {
                onClickLisenter.clickRegister();
            }
        });
        tvLeft.setOnClickListener(v -> {
            if (onClickLisenter != null) {
                onClickLisenter.clickCancel();
            } else {
                dismissDialog();
            }
        });
        tvRight.setOnClickListener(v -> {
            if (onClickLisenter != null) {
                onClickLisenter.clickLogin();
            }
        });
    }

    public void setOnClickLisenter(OnClickLisenter onClickLisenter) {
        this.onClickLisenter = onClickLisenter;
    }

    public interface OnClickLisenter {
        void clickLogin();

        void clickCancel();

        void clickRegister();
    }
}

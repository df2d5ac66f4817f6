/*
 * Fills the shared tips layout with the registration-success text and passes each of the two
 * button presses to a listener the caller sets, leaving what a press does entirely to that
 * listener.
 */
package com.pelvania.xiangwuAd.widget;

import android.app.Activity;
import android.view.View;

import com.pelvania.xiangwuAd.R;

/**
 * 注册成功：两个按钮都去登录，左“暂不认证”，右“立即认证”；type 为注册入口类型，3 为代理商
 */
public class RegerterSuccessDialog extends BaseTipsDialog {

    private Activity mActivity;
    private int type;
    private OnClickLisenter onClickLisenter;

    public RegerterSuccessDialog(Activity activity, int type) {
        this.mActivity = activity;
        this.type = type;
        // Not cancellable, so back and outside taps do not close it and the user has to answer
        // through a button.
        setCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tips;
    }

    @Override
    protected void initView(View view) {
        // Only type 3 gets the agent-certification wording; every other value, including unknown
        // ones, gets the qualification wording.
        String content = type == 3 ? "恭喜您注册成功！完成代理人认证后即可代理广告业务。"
                : "恭喜您注册成功！完成资质认证后即可提交广告订单。";
        bindTips("注册成功", content, "暂不认证", "立即认证");
        tvLeft.setOnClickListener(v -> {
            // With no listener set, pressing either button does nothing.
            if (onClickLisenter != null) {
                onClickLisenter.leftButton();
            }
        });
        tvRight.setOnClickListener(v -> {
            if (onClickLisenter != null) {
                onClickLisenter.rightButton();
            }
        });
    }

    public void setOnClickLisenter(OnClickLisenter onClickLisenter) {
        this.onClickLisenter = onClickLisenter;
    }

    public interface OnClickLisenter {
        void leftButton();

        void rightButton();
    }
}

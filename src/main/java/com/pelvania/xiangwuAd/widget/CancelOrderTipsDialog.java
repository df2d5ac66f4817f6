/*
 * Two-button confirmation on the shared tips layout; what each button does is chosen by the
 * OnClickLisenter the caller sets.
 */
package com.pelvania.xiangwuAd.widget;

import android.view.View;

import com.pelvania.xiangwuAd.R;

/**
 * 取消订单确认：左“再想想”，右“确定取消”
 */
public class CancelOrderTipsDialog extends BaseTipsDialog {

    private OnClickLisenter onClickLisenter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tips;
    }

    @Override
    protected void initView(View view) {
        bindTips("取消订单", "确定要取消该订单吗？取消后不可恢复。", "再想想", "确定取消");
        // With no listener the left button closes the dialog; with one, closing is up to the
        // listener.
        tvLeft.setOnClickListener(v -> {
            if (onClickLisenter != null) {
                onClickLisenter.leftButton();
            } else {
                dismissDialog();
            }
        });
        // The right button closes nothing itself and is inert when no listener is set.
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

/*
 * Shows a tips dialog about a product's 版约. Status 1 offers a view button on the left; any other
 * status leaves the left label empty. A click on either button goes to the listener when one is
 * set. Without a listener the right button closes the dialog and the left does nothing. The
 * listener is read at click time, so it may be set after the dialog is built.
 */
package com.pelvania.xiangwuAd.widget;

import android.app.Activity;
import android.view.View;

import com.pelvania.xiangwuAd.R;

/**
 * 版约提示：status 1 有版约，左“查看版约”右“关闭”；0 无版约，只有“关闭”
 */
public class VersionContractTipsDialog extends BaseTipsDialog {

    private Activity mActivity;
    private int status;
    private OnClickLisenter onClickLisenter;

    public VersionContractTipsDialog(Activity activity, int status) {
        this.mActivity = activity;
        this.status = status;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tips;
    }

    @Override
    protected void initView(View view) {
        // Only exactly 1 counts as having a contract; 0, negative or any other value takes the
        // no-contract text.
        if (status == 1) {
            bindTips("版约", "该产品已有版约，是否查看版约详情？", "查看版约", "关闭");
        } else {
            bindTips("版约", "该产品暂无版约", "", "关闭");
        }
        tvLeft.setOnClickListener(v -> {
            if (onClickLisenter != null) {
                onClickLisenter.leftButton();
            }
        });
        // Once a listener is set, the right button no longer closes the dialog by itself, so the
        // listener's rightButton must do it.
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
    }
}

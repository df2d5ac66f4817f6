/*
 * A two-button tips dialog on BaseTipsDialog's shared dialog_tips layout: initView fills the
 * title, message and both button labels. Each button closes the dialog first and then hands its
 * fixed type code to the listener, if one is set.
 */
package com.pelvania.xiangwuAd.widget;

import android.app.Activity;
import android.view.View;

import com.pelvania.xiangwuAd.R;

/**
 * 选择合同类型：电子合同（402001）或纸质合同（402000），选择后关闭并把类型交给监听
 */
public class ContractTipsDialog extends BaseTipsDialog {

    public static final String CONTRACT_ELE = "402001";
    public static final String CONTRACT_PAPER = "402000";

    private Activity mActivity;
    private OnContractClickListener onContractClickListener;

    public ContractTipsDialog(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tips;
    }

    @Override
    protected void initView(View view) {
        bindTips("选择合同类型", "请选择本次签署的合同类型", "纸质合同", "电子合同");
        tvLeft.setOnClickListener(v -> {
            // Dismissed before the callback runs, so anything the listener opens comes up after
            // this dialog has begun closing. With no listener set, a click only closes the dialog.
            dismissDialog();
            if (onContractClickListener != null) {
                onContractClickListener.paperClick(CONTRACT_PAPER);
            }
        });
        tvRight.setOnClickListener(v -> {
            dismissDialog();
            if (onContractClickListener != null) {
                onContractClickListener.eleClick(CONTRACT_ELE);
            }
        });
    }

    /**
     * The click lambdas read this field at click time, so it may be set before or after the dialog
     * is shown. Null turns both buttons into plain dismissals.
     */
    public void setOnClickLisenter(OnContractClickListener onContractClickListener) {
        this.onContractClickListener = onContractClickListener;
    }

    public interface OnContractClickListener {
        void eleClick(String type);

        void paperClick(String type);
    }
}

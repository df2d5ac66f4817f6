/*
 * A bottom-gravity sheet with three rows: album, camera and cancel. The two source rows only call
 * the listener. Cancel calls the listener too, or closes the sheet itself when no listener is set.
 */
package com.pelvania.xiangwuAd.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.pelvania.xiangwuAd.R;

/**
 * 底部选择图片来源：相册、拍照、取消
 */
public class PicSelectBottomDialog extends BaseTipsDialog {

    private Activity mActivity;
    private PicCustomClickListener picCustomClickListener;

    public PicSelectBottomDialog(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pic_select_bottom;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void initView(View view) {
        // Choosing a source does not close the sheet; the listener decides when to dismiss.
        view.findViewById(R.id.tv_pic_select).setOnClickListener(v -> {
            if (picCustomClickListener != null) {
                picCustomClickListener.onPicSelectClick();
            }
        });
        view.findViewById(R.id.tv_pic_take).setOnClickListener(v -> {
            if (picCustomClickListener != null) {
                picCustomClickListener.onPicTakeClick();
            }
        });
        // With a listener set, dismissal is left to onCancelClick. Without one, this is the only
        // row that closes the sheet.
        view.findViewById(R.id.tv_pic_cancel).setOnClickListener(v -> {
            if (picCustomClickListener != null) {
                picCustomClickListener.onCancelClick();
            } else {
                dismissDialog();
            }
        });
    }

    /**
     * Read at click time, so it can be set after the dialog is shown.
     */
    public void setPicCustomClickListener(PicCustomClickListener picCustomClickListener) {
        this.picCustomClickListener = picCustomClickListener;
    }

    public interface PicCustomClickListener {
        void onCancelClick();

        void onPicSelectClick();

        void onPicTakeClick();
    }
}

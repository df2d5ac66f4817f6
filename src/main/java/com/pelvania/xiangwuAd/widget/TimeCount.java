package com.pelvania.xiangwuAd.widget;

import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The countdown of a "get verification code" button: while it runs the button is disabled and
 * shows the seconds left, the code field gets the focus; at the end the button can be pressed
 * again.
 */
public class TimeCount extends CountDownTimer {

    private final TextView mCodeButton;
    private final EditText mCodeEdit;

    public TimeCount(long millisInFuture, long countDownInterval, TextView codeButton, EditText codeEdit) {
        super(millisInFuture, countDownInterval);
        this.mCodeButton = codeButton;
        this.mCodeEdit = codeEdit;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Only the first tick disables the button and focuses the field, so focus is not pulled
        // back every second.
        if (mCodeButton.isEnabled()) {
            mCodeButton.setEnabled(false);
            if (mCodeEdit != null) {
                mCodeEdit.requestFocus();
            }
        }
        // Rounds up, so 59 990 ms shows 60 and 1 ms shows 1. Plain division would show 59 at the
        // start and 0 at the end.
        mCodeButton.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        mCodeButton.setEnabled(true);
        mCodeButton.setText("重新获取");
    }
}

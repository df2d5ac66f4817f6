/*
 * Balance payment confirmation screen: tapping the get-code text starts a TimeCount tied to that
 * text and the auth-code field, and no request is made in this class. phoneNum is set only at its
 * declaration and never reassigned here, so the click guard always passes.
 */
package com.pelvania.xiangwuAd.view.product.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.pelvania.xiangwuAd.widget.TimeCount;

public class RemainingSumPayConfirmActivity extends BaseTitleBarActivity {
    @BindView(R.id.tv_get_verification_code)
    public TextView mTvGetVerificationCode;
    @BindView(R.id.edittext_authcode)
    public EditText editTextAuthCode;

    private String phoneNum = "10000000000";


    private void startTimer() {
        // Each call builds and starts a new TimeCount with 60000 and 1000 and both views. Earlier
        // instances are not cancelled here, so repeated taps start more than one.
        TimeCount timeCount = new TimeCount(60000L, 1000L, mTvGetVerificationCode,
                editTextAuthCode);
        timeCount.start();
    }

    @Override
    protected void initView() {
        setPageTitle("余额支付");
        setLeftImageClick(true);

        mTvGetVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the timer only when a phone number is present; TextUtils.isEmpty treats
                // null as empty too.
                if (!TextUtils.isEmpty(phoneNum)) {
                    startTimer();
                }
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_remainingsum_pay_confirm;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}

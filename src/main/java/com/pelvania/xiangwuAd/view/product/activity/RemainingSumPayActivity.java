/*
 * Balance payment screen with one bound input, a PwdCode, that reports a finished entry through
 * its listener. The entered code is only shown back in a short toast; nothing else is done with it
 * in this class.
 */
package com.pelvania.xiangwuAd.view.product.activity;

import android.widget.Toast;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.pelvania.xiangwuAd.widget.PwdCode;

public class RemainingSumPayActivity extends BaseTitleBarActivity {
    @BindView(R.id.phone_code_edit)
    public PwdCode phone_code_edit;

    @Override
    protected void initView() {
        setPageTitle("余额支付");
        setLeftImageClick(true);
        // onSucess receives the completed code as a string; onInput takes no argument and is left
        // empty here.
        phone_code_edit.setOnInputListener(new PwdCode.OnInputListener() {
            @Override
            public void onSucess(String code) {
                Toast.makeText(RemainingSumPayActivity.this, code, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onInput() {

            }

        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_remainingsum_pay;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used, so the base class receives null.
        return null;
    }
}

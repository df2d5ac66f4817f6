/*
 * Resets a forgotten password. The user enters a phone number or email and a picture captcha to
 * get a verification code, then fills in that code, the new password twice and mClvCommany, and
 * ResetPasswordPresenter does the request. The activity checks only the code-request inputs
 * itself; the reset inputs are handed over as views, so their validation lives in the presenter.
 * The presenter reports back through setPicCode, startTimer and showSuccess, and the last of these
 * closes the screen. Two flags track whether each password field shows plain text.
 */
package com.pelvania.xiangwuAd.view.login.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.utils.Base64BitmapUtil;
import com.pelvania.baselibrary.utils.ClickUtils;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.view.login.presenter.ResetPasswordPresenter;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.pelvania.xiangwuAd.widget.ClearEditText;
import com.pelvania.xiangwuAd.widget.TimeCount;

/**
 * 描述：忘记密码，用手机号或邮箱收验证码后设置新密码
 */
public class ResetPasswordActivity extends BaseTitleBarActivity {

    @BindView(R.id.clv_commany)
    ClearEditText mClvCommany;//公司名称（邮箱找回时提交）
    @BindView(R.id.clv_account)
    EditText mClvAccount;//手机号或邮箱
    @BindView(R.id.clv_verification_code)
    ClearEditText mClvVerificationCode;
    @BindView(R.id.clv_pic_code)
    AppCompatEditText clvPicCode;
    @BindView(R.id.iv_pic_code)
    ImageView ivPicCode;
    @BindView(R.id.tv_get_verification_code)
    TextView mTvGetVerificationCode;
    @BindView(R.id.clv_password)
    EditText mClvPassword;
    @BindView(R.id.clv_repeat_password)
    EditText mClvRepeatPassword;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.iv_password_display_1)
    ImageView ivPasswordDisplay1;
    @BindView(R.id.iv_password_display_2)
    ImageView ivPasswordDisplay2;

    private ResetPasswordPresenter mPresenter;
    /**
     * true: the field shows plain text.
     */
    private boolean passwordShown1 = false;
    /**
     * Same meaning as passwordShown1, for the repeat-password field; the two toggle independently.
     */
    private boolean passwordShown2 = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected BasePresenter initPresenter() {
        mPresenter = new ResetPasswordPresenter(this);
        return mPresenter;
    }

    @Override
    protected void initView() {
        setPageTitle(StringUtils.getStringByValues(R.string.reset_password_title));
    }

    @Override
    protected void initData() {
        // The first captcha is requested when data loading starts; tapping the image requests a
        // new one.
        mPresenter.getCaptchaInfo();
    }

    @OnClick({R.id.iv_pic_code, R.id.tv_get_verification_code, R.id.tv_reset, R.id.iv_password_display_1, R.id.iv_password_display_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pic_code:
                mPresenter.getCaptchaInfo();
                break;
            case R.id.tv_get_verification_code:
                String account = mClvAccount.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.show(R.string.please_input_phone);
                    return;
                }
                // Either a valid mobile number or a valid email is accepted, though the toast for
                // empty input names only the phone.
                if (!StringUtils.isMobileNO(account) && !StringUtils.isEmail(account)) {
                    ToastUtils.show(R.string.please_input_correct_email_or_phone);
                    return;
                }
                if (TextUtils.isEmpty(clvPicCode.getText().toString().trim())) {
                    ToastUtils.show(R.string.please_input_pic_code);
                    return;
                }
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // The account goes to the presenter as typed, phone or email, together with the
                // picture code that unlocks the send.
                mPresenter.sendCode(account, clvPicCode.getText().toString().trim());
                break;
            case R.id.tv_reset:
                // The reset tap is debounced before anything else, because all of its validation
                // happens inside the presenter.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                mPresenter.resetPassword(mClvCommany, mClvAccount, mClvVerificationCode, mClvPassword, mClvRepeatPassword);
                break;
            case R.id.iv_password_display_1:
                // The flag is flipped before togglePassword, so the call gets the new state: going
                // from false to true shows plain text.
                passwordShown1 = !passwordShown1;
                togglePassword(mClvPassword, ivPasswordDisplay1, passwordShown1);
                break;
            case R.id.iv_password_display_2:
                passwordShown2 = !passwordShown2;
                togglePassword(mClvRepeatPassword, ivPasswordDisplay2, passwordShown2);
                break;
        }
    }

    private void togglePassword(EditText editText, ImageView icon, boolean show) {
        if (show) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            icon.setImageResource(R.mipmap.password_display);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            icon.setImageResource(R.mipmap.password_hide);
        }
        // Changing the transformation method can move the cursor, so it is put back after the last
        // character.
        editText.setSelection(editText.getText().length());
    }

    //设置图片验证码
    public void setPicCode(String base64Img) {
        Bitmap bitmap = Base64BitmapUtil.base64ToBitmap(base64Img);
        // A string that will not decode gives a null bitmap, and the old captcha stays on screen.
        if (ivPicCode != null && bitmap != null) {
            ivPicCode.setImageBitmap(bitmap);
        }
    }

    public void startTimer() {
        // 60 * 1000L is a 60000 ms countdown stepping every 1000 ms; a new TimeCount is made on
        // every call.
        TimeCount timeCount = new TimeCount(60 * 1000L, 1000L, mTvGetVerificationCode, mClvVerificationCode);
        timeCount.start();
    }

    /**
     * 密码重置成功，回到登录页
     */
    public void showSuccess() {
        finishActivity();
    }
}

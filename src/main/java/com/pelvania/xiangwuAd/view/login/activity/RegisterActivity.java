/*
 * Runs phone-number registration in two stages on one screen: the phone panel collects the number,
 * a picture captcha and an SMS code, and once RegisterPresenter accepts the code that panel is
 * swapped for three role buttons. The presenter fetches the captcha on start and on each tap of
 * the image, sends the SMS code and checks it. The activity only validates input and exposes
 * setPicCode, sendCodeMsg, startTimer, checkUserSuccess and checkUserError for the results. The
 * verified number is kept in mPhone and passed with the chosen role to
 * AdvertiserInformationActivity, whose "result" decides whether this screen closes too.
 */
package com.pelvania.xiangwuAd.view.login.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.hjq.toast.ToastUtils;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.utils.Base64BitmapUtil;
import com.pelvania.baselibrary.utils.ClickUtils;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.view.login.presenter.RegisterPresenter;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.pelvania.xiangwuAd.widget.ClearEditText;
import com.pelvania.xiangwuAd.widget.TimeCount;

/**
 * 描述：注册页面。第一步手机号 + 图片验证码 + 短信验证码，验证通过后选择身份
 * （广告主 / 代理商 / 代理人），再到 AdvertiserInformationActivity 填写注册信息。
 */
public class RegisterActivity extends BaseTitleBarActivity implements View.OnClickListener {

    /**
     * Request code of the registration form; it answers with "result" "1" when the account was
     * created and the user has moved on, "0" when the user came back.
     */
    public static final int REQUEST_REGISTER_INFO = 1001;

    /**
     * Plain view fields, looked up one by one in initView rather than injected, so they are null
     * until initView has run.
     */
    ClearEditText mClvPhoneNumber;
    AppCompatEditText mClvPicCode;
    ImageView mIvPicCode;
    ClearEditText mClvVerificationCode;
    TextView mTvGetVerificationCode;
    TextView mTvNext;
    LinearLayout mLlRegisterPhone;
    LinearLayout mLlChooseRole;

    private RegisterPresenter mPresenter;
    /**
     * Phone number whose SMS code the server accepted; it becomes the login name of the account.
     */
    private String mPhone;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_register;
    }

    @Override
    protected BasePresenter initPresenter() {
        // The presenter is kept here as well as returned so the click handlers and initData can
        // call its concrete methods.
        mPresenter = new RegisterPresenter(this);
        return mPresenter;
    }

    @Override
    protected void initView() {
        setPageTitle(StringUtils.getStringByValues(R.string.register_title));
        mClvPhoneNumber = findViewById(R.id.clv_phone_number);
        mClvPicCode = findViewById(R.id.clv_pic_code);
        mIvPicCode = findViewById(R.id.iv_pic_code);
        mClvVerificationCode = findViewById(R.id.clv_verification_code);
        mTvGetVerificationCode = findViewById(R.id.tv_get_verification_code);
        mTvNext = findViewById(R.id.tv_next);
        mLlRegisterPhone = findViewById(R.id.ll_register_phone);
        mLlChooseRole = findViewById(R.id.ll_choose_role);
        mIvPicCode.setOnClickListener(this);
        mTvGetVerificationCode.setOnClickListener(this);
        mTvNext.setOnClickListener(this);
        findViewById(R.id.tv_role_advertiser).setOnClickListener(this);
        findViewById(R.id.tv_role_agency).setOnClickListener(this);
        findViewById(R.id.tv_role_agent).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The first captcha image is requested as soon as data loading starts; without it the
        // picture-code field has nothing to match.
        mPresenter.getCaptchaInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_pic_code://刷新图片验证码
                mPresenter.getCaptchaInfo();
                break;
            case R.id.tv_get_verification_code://获取短信验证码
                String phone = mClvPhoneNumber.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(R.string.please_input_phone);
                    return;
                }
                if (!StringUtils.isMobileNO(phone)) {
                    ToastUtils.show(R.string.please_input_correct_phone);
                    return;
                }
                // The picture code is required only for sending the SMS code; the Next step checks
                // the phone and the SMS code alone.
                if (TextUtils.isEmpty(mClvPicCode.getText().toString().trim())) {
                    ToastUtils.show(R.string.please_input_pic_code);
                    return;
                }
                // The double-tap guard is consulted only after every input check passes, so a
                // toast for bad input still shows on every tap.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                mPresenter.sendCode(phone, mClvPicCode.getText().toString().trim());
                break;
            case R.id.tv_next://校验短信验证码
                String account = mClvPhoneNumber.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.show(R.string.please_input_phone);
                    return;
                }
                if (!StringUtils.isMobileNO(account)) {
                    ToastUtils.show(R.string.please_input_correct_phone);
                    return;
                }
                if (TextUtils.isEmpty(mClvVerificationCode.getText().toString().trim())) {
                    ToastUtils.show(R.string.please_input_verification_code);
                    return;
                }
                // mPhone is set before the check is sent, so it already holds this number when
                // checkUserSuccess shows the roles; checkUserError clears it again.
                mPhone = account;
                mPresenter.checkUser(mClvVerificationCode.getText().toString().trim(), account);
                break;
            case R.id.tv_role_advertiser://广告主
                // The codes 1, 2 and 3 stand for advertiser, agency and agent as listed on
                // gotoInformation.
                gotoInformation(1);
                break;
            case R.id.tv_role_agency://代理商
                gotoInformation(2);
                break;
            case R.id.tv_role_agent://代理人
                gotoInformation(3);
                break;
        }
    }

    /**
     * @param type 1 广告主，2 代理商，3 代理人（AdvertiserInformationActivity 的 "type"）
     */
    private void gotoInformation(int type) {
        Intent intent = new Intent(this, AdvertiserInformationActivity.class);
        intent.putExtra("type", type);
        // mPhone is the number sent with the last Next tap, which had to pass the SMS check for
        // the role panel to be visible.
        intent.putExtra("login_user_name", mPhone);
        startActivityForResult(intent, REQUEST_REGISTER_INFO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // "1": the account was created and the next screen is open, so registration is over.
        if (requestCode == REQUEST_REGISTER_INFO && data != null && TextUtils.equals(data.getStringExtra("result"), "1")) {
            // Any other result, a missing result or no data at all leaves the user on the role
            // panel, so another role can be picked.
            finishActivity();
        }
    }

    //设置图片验证码
    public void setPicCode(String base64Img) {
        // A string that does not decode to a bitmap leaves the previous captcha image in place,
        // since both null checks must pass.
        Bitmap bitmap = Base64BitmapUtil.base64ToBitmap(base64Img);
        if (mIvPicCode != null && bitmap != null) {
            mIvPicCode.setImageBitmap(bitmap);
        }
    }

    public void sendCodeMsg(String msg) {
        // A null or empty message shows nothing.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    public void startTimer() {
        // 60 * 1000L gives a 60000 ms countdown with a 1000 ms step, so 60 ticks; both the button
        // and the code field go to TimeCount, and a new countdown is built on every call.
        TimeCount timeCount = new TimeCount(60 * 1000L, 1000L, mTvGetVerificationCode, mClvVerificationCode);
        timeCount.start();
    }

    /**
     * The SMS code is right: the phone step is done and the role choice is shown.
     */
    public void checkUserSuccess() {
        // Hiding the phone panel means the number and SMS code can no longer be edited once the
        // roles are shown.
        mLlRegisterPhone.setVisibility(View.GONE);
        mLlChooseRole.setVisibility(View.VISIBLE);
    }

    public void checkUserError(String msg) {
        // Clearing mPhone and the code field makes the user enter a new SMS code and tap Next
        // again before any role can use the number.
        mPhone = null;
        mClvVerificationCode.setText("");
    }
}

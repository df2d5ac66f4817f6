/*
 * Drives the login screen: it fetches a captcha image with its uuid, checks the typed account,
 * password and captcha, then passes them to LoginManager and routes the activity on the result.
 * login sends mUuid with the typed captcha, so getCaptchaInfo has to succeed before login for
 * mUuid to be non-null. A failed login loads a new captcha; a successful one saves the
 * save-password choice and closes the screen.
 */
package com.pelvania.xiangwuAd.view.login.presenter;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import com.pelvania.baselibrary.app.BaseApplication;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.bean.CaptchaInfoBean;
import com.pelvania.baselibrary.interfaces.OnCallBack;
import com.pelvania.baselibrary.interfaces.OnResultListener;
import com.pelvania.baselibrary.net.core.OnResponseObserver;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.baselibrary.utils.PreferenceUtils;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.manager.DataManager;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.login.activity.LoginActivity;
import com.pelvania.xiangwuAd.view.main.MainActivity;
import com.pelvania.xiangwuAd.widget.ClearEditText;
import com.hjq.toast.ToastUtils;

public class LoginPresenter implements BasePresenter {

    private LoginActivity mActivity;
    /**
     * Uuid of the captcha now shown; getCaptchaInfo sets it and every login attempt sends it.
     */
    private String mUuid;

    public LoginPresenter(LoginActivity activity) {
        mActivity = activity;
    }

    /**
     * Login mode sent to LoginManager: 1 with phone set, 2 with email set; each attempt overwrites
     * only the field of the matching type.
     */
    int loginType = 0;
    String email = "";
    String phone = "";

    @Override
    public void initData() {
    }

    /**
     * On success, stores the captcha uuid and hands the image string to the activity; onFault only
     * returns false.
     */
    public void getCaptchaInfo() {
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().getCaptchaInfo(), new OnResponseObserver<>(new OnResultListener<CaptchaInfoBean>() {
            @Override
            public void onSuccess(BaseResultBean<CaptchaInfoBean> resultBean) {
                // With no data, the previous uuid and image stay in place.
                if (resultBean.getData() == null) return;
                CaptchaInfoBean captchaInfoBean = resultBean.getData();
                mUuid = captchaInfoBean.getUuid();
                String img = captchaInfoBean.getImg();
                mActivity.setPicCode(img);
            }

            @Override
            public boolean onFault(String errorMsg) {
                return false;
            }
        }, mActivity));
    }

    /**
     * Checks stop at the first failure with a toast, in this order: empty account, bad format,
     * empty password, empty captcha, unchecked agreement.
     */
    public void login(ClearEditText accountEdt, EditText pswEdt, boolean isCheck, String fromPage, AppCompatEditText picCodeEdt, AppCompatCheckBox cbAgreement) {

        String account = accountEdt.getText().toString().trim();
        String password = pswEdt.getText().toString().trim();

        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(StringUtils.getStringByValues(R.string.please_input_account));
            return;
        }
        // Both tests run, and the account passes if either matches, so "abc" is rejected.
        if (!StringUtils.isMobileNO(account) & !StringUtils.isEmail(account)) {
            ToastUtils.show(StringUtils.getStringByValues(R.string.please_input_correct_email_or_phone));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(StringUtils.getStringByValues(R.string.please_input_password));
            return;
        }
        if (StringUtils.isEmpty(picCodeEdt.getText().toString().trim())) {
            ToastUtils.show(R.string.please_input_pic_code);
            return;
        }

        if (!cbAgreement.isChecked()) {
            ToastUtils.show(R.string.please_read_and_agree_to_the_user_agreement);
            return;
        }

        // A phone match wins, and validation above ensures one branch runs.
        if (StringUtils.isMobileNO(account)) {
            phone = account;
            loginType = 1;
        } else if (StringUtils.isEmail(account)) {
            email = account;
            loginType = 2;
        }

        LoginManager.getInstance().login(mActivity, email, loginType, phone, password, mUuid, picCodeEdt.getText().toString().trim(), new OnCallBack<Integer>() {
            @Override
            public void onComplete(Integer data) {

                // Code 0 is success: fromPage "1" only closes this screen, while any other value
                // opens MainActivity first.
                if (data == 0) {
                    if ("1".equals(fromPage)) {
                        PreferenceUtils.putBoolean(BaseApplication.getContext(), "is_save_password", isCheck);
                        mActivity.finishActivity();
                    } else {
                        PreferenceUtils.putBoolean(BaseApplication.getContext(), "is_save_password", isCheck);
                        mActivity.goToActivity(MainActivity.class, null);
                        mActivity.finishActivity();
                    }
                } else {
                    // Any non-zero code loads a new captcha, so the next try does not reuse the
                    // old uuid.
                    getCaptchaInfo();
                }

            }
        });
    }
}

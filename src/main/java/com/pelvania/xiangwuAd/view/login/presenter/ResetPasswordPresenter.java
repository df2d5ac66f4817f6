/*
 * Runs the forgot-password flow for a phone or an email account. getCaptchaInfo stores a captcha
 * uuid. sendCode sends it with the typed captcha to request an auth code and keeps the returned
 * auth id. resetPassword checks the form, looks up the user's uuid and sends the new password
 * encrypted with that uuid. Phone and email use separate endpoints and parameter sets, chosen each
 * time by StringUtils.isMobileNO, and results reach ResetPasswordActivity through showSuccess,
 * startTimer, setPicCode and toasts.
 */
package com.pelvania.xiangwuAd.view.login.presenter;

import android.text.TextUtils;
import android.widget.EditText;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.bean.CaptchaInfoBean;
import com.pelvania.baselibrary.interfaces.OnCallBack;
import com.pelvania.baselibrary.interfaces.OnResultListener;
import com.pelvania.baselibrary.net.core.OnResponseObserver;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.baselibrary.utils.AesUtils;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.UUIDByUserBean;
import com.pelvania.xiangwuAd.manager.DataManager;
import com.pelvania.xiangwuAd.view.login.activity.ResetPasswordActivity;
import com.pelvania.xiangwuAd.widget.ClearEditText;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordPresenter implements BasePresenter {

    private ResetPasswordActivity mActivity;
    /**
     * mUuid is the captcha uuid from getCaptchaInfo, sent by sendCode; mAuthId is the id returned
     * by sendCode, sent by resetPassword. Both stay null until those calls succeed.
     */
    private String mUuid;
    private String mAuthId;

    public ResetPasswordPresenter(ResetPasswordActivity activity) {
        mActivity = activity;
    }

    @Override
    public void initData() {

    }

    /**
     * @param userName  登录名
     */
    private void getUUIDByUserName(String loginType, String userName, OnCallBack<UUIDByUserBean> callBack) {
        // loginType is "1" for phone and "2" for email, and the returned uuid becomes the
        // encryption key for the new password. The callback runs only when data is non-null, so
        // with no data the reset request is never sent; faults are toasted.
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().getUUIDByUserName(loginType, userName), new OnResponseObserver<>(new OnResultListener<UUIDByUserBean>() {
            @Override
            public boolean onFault(String errorMsg) {
                ToastUtils.show(errorMsg);
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean<UUIDByUserBean> resultBean) {
                if (resultBean.getData() != null) {
                    callBack.onComplete(resultBean.getData());
                }
            }
        }));
    }

    public void getCaptchaInfo() {
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().getCaptchaInfo(), new OnResponseObserver<>(new OnResultListener<CaptchaInfoBean>() {
            @Override
            public void onSuccess(BaseResultBean<CaptchaInfoBean> resultBean) {
                // Null data keeps the previous uuid and image; otherwise the uuid is stored and
                // the image string is handed to the activity.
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
        }));
    }

    /**
     * Checks stop at the first failure with a toast: empty account, neither phone nor email, empty
     * code, empty password, password failing StringUtils.checkPassword, empty repeat, repeat
     * different. The name field is not checked and is only used by the email request.
     */
    public void resetPassword(ClearEditText nameEdt, EditText accountEdt, ClearEditText codeEdt, EditText passwordEdt, EditText rePasswordEdt) {

        if (TextUtils.isEmpty(accountEdt.getText().toString().trim())) {
            ToastUtils.show(R.string.please_input_phone);
            return;
        }
        // Both format tests run; the account is rejected only when it is neither a phone number
        // nor an email.
        if (!StringUtils.isMobileNO(accountEdt.getText().toString().trim()) & !StringUtils.isEmail(accountEdt.getText().toString().trim())) {
            ToastUtils.show(R.string.please_input_correct_email_or_phone);
            return;
        }
        if (TextUtils.isEmpty(codeEdt.getText().toString().trim())) {
            ToastUtils.show(R.string.please_input_verification_code);
            return;
        }
        if (TextUtils.isEmpty(passwordEdt.getText().toString().trim())) {
            ToastUtils.show(R.string.please_input_password);
            return;
        }
        if (!StringUtils.checkPassword(passwordEdt.getText().toString().trim())) {
            ToastUtils.show("请您正确设置密码，密码为8-16位大写字母、小写字母、数字及特殊字符中至少两种组合。");
            return;
        }
        if (TextUtils.isEmpty(rePasswordEdt.getText().toString().trim())) {
            ToastUtils.show(R.string.please_input_repeat_password);
            return;
        }
        // Both values are trimmed before comparing, so "Passw0rd " and "Passw0rd" count as equal.
        if (!TextUtils.equals(passwordEdt.getText().toString().trim(), rePasswordEdt.getText().toString().trim())) {
            ToastUtils.show("密码不相同，请检查后重试！");
            return;
        }

        // A phone match takes the phone branch; any other account reaching here passed isEmail and
        // takes the mail branch.
        if (StringUtils.isMobileNO(accountEdt.getText().toString().trim())) {

            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("authCode", codeEdt.getText().toString().trim());
            // authId is left out if sendCode has not yet returned one.
            if (mAuthId != null) {
                paramsMap.put("authId", mAuthId);
            }
            paramsMap.put("phone", accountEdt.getText().toString().trim());
            paramsMap.put("loginType", "1");

            // The map is built before the lookup and finished inside the callback, because the
            // encryption key is known only once the user's uuid arrives.
            getUUIDByUserName("1", accountEdt.getText().toString().trim(), new OnCallBack<UUIDByUserBean>() {
                @Override
                public void onComplete(UUIDByUserBean data) {

                    String password = passwordEdt.getText().toString().trim();
                    // Only the encrypted password is sent, keyed with the uuid from the lookup,
                    // not the captcha's mUuid.
                    paramsMap.put("newPwd", AesUtils.encrypt(password, data.getUuId()));


                    DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().resetPasswdByPhone(paramsMap), new OnResponseObserver<>(new OnResultListener<String>() {
                        @Override
                        public void onSuccess(BaseResultBean<String> resultBean) {
                            // showSuccess runs only for the data string "true", and any server
                            // message is toasted whatever the data.
                            if (resultBean.getData() != null) {

                                if (TextUtils.equals(resultBean.getData(), "true")) {
                                    mActivity.showSuccess();
                                }
                            }
                            if (resultBean.getMsg() != null) {
                                ToastUtils.show(resultBean.getMsg());
                            }
                        }

                        @Override
                        public boolean onFault(String errorMsg) {
                            return false;
                        }
                    }));

                }
            });

        } else {

            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("authCode", codeEdt.getText().toString().trim());
            if (mAuthId != null) {
                paramsMap.put("authId", mAuthId);
            }
            // The mail request also carries the name field, and below it sends the same input
            // encrypted twice, as newPwd and reNewPwd.
            paramsMap.put("custName", nameEdt.getText().toString().trim());
            paramsMap.put("email", accountEdt.getText().toString().trim());
            paramsMap.put("loginType", "2");


            getUUIDByUserName("2", accountEdt.getText().toString().trim(), new OnCallBack<UUIDByUserBean>() {
                @Override
                public void onComplete(UUIDByUserBean data) {

                    String password = passwordEdt.getText().toString().trim();
                    paramsMap.put("newPwd", AesUtils.encrypt(password, data.getUuId()));
                    paramsMap.put("reNewPwd", AesUtils.encrypt(password, data.getUuId()));


                    DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().resetPasswdByMail(paramsMap), new OnResponseObserver<>(new OnResultListener<String>() {
                        @Override
                        public void onSuccess(BaseResultBean<String> resultBean) {
                            if (resultBean.getData() != null) {

                                if (TextUtils.equals(resultBean.getData(), "true")) {
                                    mActivity.showSuccess();
                                }
                            }
                            if (resultBean.getMsg() != null) {
                                ToastUtils.show(resultBean.getMsg());
                            }
                        }

                        @Override
                        public boolean onFault(String errorMsg) {
                            return false;
                        }
                    }));
                }
            });
        }

    }

    /**
     * The captcha text and mUuid go into both branches; an account that is neither phone nor email
     * sends no request.
     */
    public void sendCode(String account, String picCode) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("code", picCode);
        paramsMap.put("uuid", mUuid);
        if (StringUtils.isMobileNO(account)) {
            paramsMap.put("phone", account);
            DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().getChangePwdAuthCode(paramsMap), new OnResponseObserver<>(new OnResultListener<String>() {
                @Override
                public void onSuccess(BaseResultBean<String> resultBean) {
                    if (!TextUtils.isEmpty(resultBean.getMsg())) {
                        ToastUtils.show(resultBean.getMsg());
                    }
                    // For phone, success means code 0; any other code loads a new captcha, so the
                    // next try gets a fresh uuid.
                    if (resultBean.getCode() == 0) {
                        mActivity.startTimer();
                        mAuthId = resultBean.getData();
                    } else {
                        getCaptchaInfo();
                    }
                }

                @Override
                public boolean onFault(String errorMsg) {
                    return false;
                }
            }));
        } else if (StringUtils.isEmail(account)) {
            paramsMap.put("email", account);
            DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().getMailChangePwdAuthCode(paramsMap), new OnResponseObserver<>(new OnResultListener<String>() {
                @Override
                public void onSuccess(BaseResultBean<String> resultBean) {
                    // For email, success means non-null data, and the captcha is not refreshed
                    // when it is null.
                    if (resultBean.getData() != null) {
                        mActivity.startTimer();
                        mAuthId = resultBean.getData();
                    }
                    if (resultBean.getMsg() != null) {
                        ToastUtils.show(resultBean.getMsg());
                    }
                }

                @Override
                public boolean onFault(String errorMsg) {
                    return false;
                }
            }));
        }

    }

}

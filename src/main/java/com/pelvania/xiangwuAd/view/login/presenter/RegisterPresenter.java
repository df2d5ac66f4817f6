/*
 * Backs the registration phone check in three network steps that share state. getCaptchaInfo
 * stores a captcha uuid and shows its image. sendCode sends the phone, the typed captcha and that
 * uuid to get an auth id. checkUser sends the typed auth code with that auth id. Each result goes
 * back to RegisterActivity.
 */
package com.pelvania.xiangwuAd.view.login.presenter;

import android.text.TextUtils;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.bean.CaptchaInfoBean;
import com.pelvania.baselibrary.interfaces.OnResultListener;
import com.pelvania.baselibrary.net.core.OnResponseObserver;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.xiangwuAd.manager.DataManager;
import com.pelvania.xiangwuAd.view.login.activity.RegisterActivity;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter implements BasePresenter {

    private RegisterActivity mActivity;
    /**
     * mUuid comes from getCaptchaInfo and mAuthId from sendCode; both stay null until those calls
     * succeed.
     */
    private String mUuid;
    private String mAuthId;

    public RegisterPresenter(RegisterActivity activity) {
        mActivity = activity;
    }

    @Override
    public void initData() {
    }

    /**
     * Only the data string "true" counts as accepted; any other value or null data goes to
     * checkUserError with the server message, and any message is also toasted.
     */
    public void checkUser(String authCode, String account) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("authCode", authCode);
        // authId is left out until sendCode has returned one.
        if (mAuthId != null) {
            paramsMap.put("authId", mAuthId);
        }
        paramsMap.put("phone", account);

        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().checkUser(paramsMap), new OnResponseObserver<>(new OnResultListener<String>() {
            @Override
            public void onSuccess(BaseResultBean<String> resultBean) {
                if (resultBean.getData() != null) {
                    if (TextUtils.equals(resultBean.getData(), "true")) {
                        mActivity.checkUserSuccess();
                    } else {
                        mActivity.checkUserError(resultBean.getMsg());
                    }
                } else {
                    mActivity.checkUserError(resultBean.getMsg());
                }
                if (resultBean.getMsg() != null) {
                    ToastUtils.show(resultBean.getMsg());
                }
            }

            @Override
            public boolean onFault(String errorMsg) {
                return false;
            }
        }, mActivity));

        // Requested at once rather than after the check returns, so a fresh captcha image and uuid
        // arrive whatever the outcome.
        getCaptchaInfo();
    }


    public void getCaptchaInfo() {
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().getCaptchaInfo(), new OnResponseObserver<>(new OnResultListener<CaptchaInfoBean>() {
            @Override
            public void onSuccess(BaseResultBean<CaptchaInfoBean> resultBean) {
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

    public void sendCode(String account, String picCode) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("phone", account);
        paramsMap.put("code", picCode);
        // Still null if getCaptchaInfo has not succeeded yet.
        paramsMap.put("uuid", mUuid);
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().getLoginAuthCode(paramsMap), new OnResponseObserver<>(new OnResultListener<String>() {
            @Override
            public void onSuccess(BaseResultBean<String> resultBean) {
                // On each success the server message reaches the activity; the countdown starts
                // and the auth id is kept only when data is present.
                mActivity.sendCodeMsg(resultBean.getMsg());
                if (resultBean.getData() != null) {
                    mActivity.startTimer();
                    mAuthId = resultBean.getData();
                }

            }

            @Override
            public boolean onFault(String errorMsg) {
                return false;
            }
        }, mActivity));
    }

}

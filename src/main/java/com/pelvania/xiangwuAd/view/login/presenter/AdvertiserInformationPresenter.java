/*
 * Drives a registration and sign-in screen. It checks the form fields held by
 * AdvertiserInformationActivity, builds the registration request, and calls back into the activity
 * to show type lists, start its timer, report success and leave the screen. Registration is two
 * chained network calls: the user's UUID is fetched first and used as the AES key for the
 * password, then the register request is sent. A successful e-mail code request stores an id in
 * mAuthId, which a later Register call adds to its request. After a successful login, the next
 * screen depends on the returned user type, the type argument and intentType.
 */
package com.pelvania.xiangwuAd.view.login.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.pelvania.baselibrary.app.BaseApplication;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.bean.EventBean;
import com.pelvania.baselibrary.interfaces.OnCallBack;
import com.pelvania.baselibrary.interfaces.OnResultListener;
import com.pelvania.baselibrary.net.core.OnResponseObserver;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.baselibrary.utils.AesUtils;
import com.pelvania.baselibrary.utils.PreferenceUtils;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.MultiSelectBean;
import com.pelvania.xiangwuAd.bean.UUIDByUserBean;
import com.pelvania.xiangwuAd.manager.DataManager;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.login.activity.AdvertiserInformationActivity;
import com.pelvania.xiangwuAd.view.login.activity.AgentCertificationActivity;
import com.pelvania.xiangwuAd.view.main.MainActivity;
import com.pelvania.xiangwuAd.widget.ClearEditText;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AdvertiserInformationPresenter implements BasePresenter {

    /**
     * Owning screen. Every network call uses it as context, and the callbacks call its methods and
     * read its public fields mUserName and mClvCommanyName.
     */
    private AdvertiserInformationActivity mActivity;
    /**
     * Id returned with the e-mail code. It stays null until getLoginAuthCodeByMail succeeds, and
     * each later successful request overwrites it.
     */
    private String mAuthId;

    public AdvertiserInformationPresenter(AdvertiserInformationActivity activity) {

        mActivity = activity;

    }

    /**
     * Left empty, so each data load here runs only when its public method is called.
     */
    @Override
    public void initData() {

    }

    /**
     * Asks the server for the UUID tied to userName and passes it to callBack only when the
     * response has data. A null payload ends the chain silently, and a failure only shows the
     * message as a toast, so callBack does not run in either case.
     */
    private void getUUIDByUserName(String loginType, String userName, OnCallBack<UUIDByUserBean> callBack) {

        DataManager.getInstance().fetchNetData(mActivity,
                DataManager.getInstance().getHttpApi().getUUIDByUserName(loginType, userName),
                new OnResponseObserver<>(new OnResultListener<UUIDByUserBean>() {

                    @Override
                    public void onSuccess(BaseResultBean<UUIDByUserBean> bean) {

                        if (bean.getData() != null) {

                            callBack.onComplete(bean.getData());

                        }

                    }

                    @Override
                    public boolean onFault(String msg) {

                        ToastUtils.show(msg);
                        return false;
                    }

                }));

    }

    // intentType: 1 = advertiser, 2 = media, 3 = agency
    public void Register(String userName, ClearEditText clvCommanyName, TextView tvArea, ClearEditText edtEmail, ClearEditText clvConfirmPassword, ClearEditText clvBeiname, ClearEditText clvConfirmPassword1, int intentType, ClearEditText clvInputPw, AppCompatCheckBox cbAgreement, int id) {

        // Checks run in a fixed order and stop at the first empty or invalid field with a toast,
        // so only one problem is reported per tap. For intentType 3 the company field holds the
        // person's name, which is why its prompt differs.
        if (intentType == 3) {

            if (TextUtils.isEmpty(clvCommanyName.getText().toString().trim())) {
                ToastUtils.show("请输入名字");
                return;
            }

        } else {

            if (TextUtils.isEmpty(clvCommanyName.getText().toString().trim())) {
                ToastUtils.show("请输入公司名称");
                return;
            }

        }

        // The same field is checked for every intentType; only the prompt changes between industry
        // (1) and region (others).
        if (TextUtils.isEmpty(tvArea.getText().toString().trim())) {

            if (intentType == 1) {

                ToastUtils.show("请选择行业");

            } else {

                ToastUtils.show("请选择地区");

            }

            return;
        }
        // Email, email code and nickname are required only when intentType is not 3. For type 3
        // they may be empty, yet email and emailAuthCode still go into the request below.
        if (intentType != 3) {
            if (TextUtils.isEmpty(edtEmail.getText().toString().trim())) {
                ToastUtils.show("请输入邮箱");
                return;
            }

            if (TextUtils.isEmpty(clvConfirmPassword.getText().toString().trim())) {
                ToastUtils.show(R.string.please_input_email_code);
                return;
            }
        }

        if (intentType != 3) {

            if (TextUtils.isEmpty(clvBeiname.getText().toString().trim())) {
                ToastUtils.show("请输入名字");
                return;
            }

        }

        if (TextUtils.isEmpty(clvConfirmPassword1.getText().toString().trim())) {
            ToastUtils.show("请输入密码");
            return;
        }

        if (!StringUtils.checkPassword(clvConfirmPassword1.getText().toString().trim())) {
            ToastUtils.show("请您正确设置密码，密码为8-16位大写字母、小写字母、数字及特殊字符中至少两种组合。");
            return;
        }

        if (TextUtils.isEmpty(clvInputPw.getText().toString().trim())) {
            ToastUtils.show("请输入确认密码");
            return;
        }

        // Both fields are trimmed before comparing, so leading or trailing spaces never cause a
        // mismatch.
        if (!TextUtils.equals(clvConfirmPassword1.getText().toString().trim(), clvInputPw.getText().toString().trim())) {
            ToastUtils.show("密码不相同，请检查后重试！");
            return;
        }

        if (!cbAgreement.isChecked()) {

            ToastUtils.show(R.string.please_read_and_agree_to_the_user_agreement);

            return;

        }

        // The selected id goes to induId for intentType 1 and to custArea for 2 and 3; the other
        // key is sent as an empty string. Example: intentType 2 with id 5 gives induId "",
        // custArea 5, userType "213003". Any other intentType leaves these four keys out.
        Map<String, Object> map = new HashMap<>();

        if (intentType == 1) {

            map.put("induId", id);
            map.put("custArea", "");
            map.put("userType", "213002");
            map.put("custName", clvCommanyName.getText().toString().trim());

        } else if (intentType == 2) {

            map.put("induId", "");
            map.put("custArea", id);

            map.put("userType", "213003");

            map.put("custName", clvCommanyName.getText().toString().trim());

        } else if (intentType == 3) {

            map.put("induId", "");

            map.put("custArea", id);

            map.put("userType", "213001");

            map.put("custName", "");

        }

        map.put("email", edtEmail.getText().toString().trim());
        map.put("emailAuthCode", clvConfirmPassword.getText().toString().trim());

        // Present only after a successful getLoginAuthCodeByMail call; otherwise the request
        // carries just the code typed by the user.
        if (mAuthId != null) {

            map.put("emailAuthCodeId", mAuthId);

        }

        // For intentType 3 the company field doubles as the nickname, since clvBeiname is not
        // checked for that type.
        if (intentType == 3) {
            map.put("nickName", clvCommanyName.getText().toString().trim());
        } else {
            map.put("nickName", clvBeiname.getText().toString().trim());
        }

        map.put("userName", userName);
        map.put("loginType", "1");

        // Read before the asynchronous UUID call, so the encrypted value is the one that passed
        // validation.
        String password = clvConfirmPassword1.getText().toString().trim();

        // The password is encrypted with the user's UUID before registering
        getUUIDByUserName("1", userName, new OnCallBack<UUIDByUserBean>() {
            @Override
            public void onComplete(UUIDByUserBean bean) {

                // Both password keys get the same ciphertext, keyed by the fetched UUID. The map
                // is filled here inside the callback, so the register request is built only after
                // the UUID arrives.
                map.put("userPass", AesUtils.encrypt(password, bean.getUuId()));
                map.put("userResetPass", AesUtils.encrypt(password, bean.getUuId()));

                DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().Register(map), new OnResponseObserver<>(new OnResultListener() {

                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        // A code of 0 reports success to the activity. Any other code shows the
                        // server's message when there is one and leaves the form as it is.
                        if (bean.getCode() == 0) {

                            mActivity.showRegisterSuccess(intentType);

                        } else {
                            if (bean.getMsg() != null) {
                                ToastUtils.show(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public boolean onFault(String message) {
                        return false;
                    }

                }, mActivity));

            }
        });



    }

    /**
     * Loads the list for type code "412" and hands the payload, unchecked for null, to the
     * activity with the label 行业.
     */
    public void getListMessageTypeCode() {

        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().listTypeCode("412"), new OnResponseObserver<>(new OnResultListener<List<MultiSelectBean>>() {
            @Override
            public void onSuccess(BaseResultBean<List<MultiSelectBean>> bean) {

                mActivity.setIndustryData(bean.getData(), "行业");

            }

            @Override
            public boolean onFault(String message) {
                return false;
            }
        }, mActivity));

    }

    /**
     * Uses listMessageTypeCodes rather than listTypeCode for code "413", and passes the result to
     * setIndustryData with the same label as getListMessageTypeCode.
     */
    public void getListMessageTypeCodeCountry() {

        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().listMessageTypeCodes("413"), new OnResponseObserver<>(new OnResultListener<List<MultiSelectBean>>() {
            @Override
            public void onSuccess(BaseResultBean<List<MultiSelectBean>> bean) {

                mActivity.setIndustryData(bean.getData(), "行业");

            }

            @Override
            public boolean onFault(String message) {
                return false;
            }
        }, mActivity));

    }



    /**
     * Loads the list for code "413" through listTypeCode. The activity receives it with the label
     * 地区.
     */
    public void getListTypeCode() {
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().listTypeCode("413"), new OnResponseObserver<>(new OnResultListener<List<MultiSelectBean>>() {
            @Override
            public void onSuccess(BaseResultBean<List<MultiSelectBean>> bean) {

                mActivity.setIndustryData(bean.getData(), "地区");

            }

            @Override
            public boolean onFault(String message) {
                return false;
            }
        }, mActivity));
    }

    /**
     * Requests an e-mail code for mail. On code 0 it starts the activity's timer and keeps the
     * returned id in mAuthId for Register. The server message is shown in either branch when
     * present.
     */
    public void getLoginAuthCodeByMail(String mail) {

        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().getLoginAuthCodeByMail(mail), new OnResponseObserver<>(new OnResultListener<String>() {

            @Override
            public boolean onFault(String msg) {
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean<String> bean) {

                if (bean.getCode() == 0) {

                    mActivity.startTimer();
                    mAuthId = bean.getData();

                    if (bean.getMsg() != null) {
                        ToastUtils.show(bean.getMsg());
                    }

                } else {
                    if (bean.getMsg() != null) {
                        ToastUtils.show(bean.getMsg());
                    }
                }

            }

        }, mActivity));

    }

    /**
     * Signs in through LoginManager with login type 1. The callback acts only when the returned
     * user type is 0; any other value leaves the screen open with nothing done here.
     */
    public void login(String userName, String passPord, int intentType, int type) {

        LoginManager.getInstance().login(mActivity, "", 1, userName, passPord, "", "", new OnCallBack<Integer>() {

            @Override
            public void onComplete(Integer userType) {

                if (userType == 0) {

                    if (type == 2) {

                        // Only type 2 with intentType 3 opens AgentCertificationActivity. It
                        // passes the account and the name from the company field, and sets
                        // RESULT_OK with result "1" on this screen's own intent before finishing.
                        if (intentType == 3) {

                            Intent intent = new Intent(mActivity, AgentCertificationActivity.class);

                            intent.putExtra("login_user_account", mActivity.mUserName);
                            intent.putExtra("login_user_name", mActivity.mClvCommanyName.getText().toString().trim());
                            intent.putExtra("authSta", "178000");
                            intent.putExtra("intenttype", 0);
                            mActivity.startActivity(intent);

                            Intent intent5 = mActivity.getIntent();

                            intent5.putExtra("result", "1");
                            mActivity.setResult(mActivity.RESULT_OK, intent5);

                            mActivity.finishActivity();

                        } else {

                            // A sticky post stays in EventBus after delivery, so MainActivity,
                            // started after this call, can still receive the event once it
                            // registers. Password saving is turned off before moving on.
                            EventBus.getDefault().postSticky(new EventBean(Constants.GOTO_MINE_PAGE));

                            PreferenceUtils.putBoolean(BaseApplication.getContext(), "is_save_password", false);
                            mActivity.goToActivity(MainActivity.class, null);

                            mActivity.finishActivity();
                        }

                    } else {

                        // Sign-ins where type is not 2 post event 14000 instead of GOTO_MINE_PAGE;
                        // otherwise this branch matches the one above.
                        EventBus.getDefault().postSticky(new EventBean(14000));

                        PreferenceUtils.putBoolean(BaseApplication.getContext(), "is_save_password", false);
                        mActivity.goToActivity(MainActivity.class, null);
                        mActivity.finishActivity();
                    }

                }

            }
        });
    }
}

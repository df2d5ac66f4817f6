/*
 * Keeps one app-wide login session in memory, preferences and LitePal tables. login() posts the
 * credentials through DataManager. On success it stores the tokens in TokenManager, copies the
 * returned user and customer data into the shared beans, saves them to the database, saves the
 * account and password to preferences, and then posts LOGIN_SUCCESS. cleanLoginInfo() undoes this
 * and posts LOGIN_OUT; logout() calls it and then sends the user back to LoginActivity. reLogin()
 * replays login() from the saved account and password, and setCurrentUser() rebuilds the in-memory
 * user from the stored row whose token matches the current TokenManager token.
 */
package com.pelvania.xiangwuAd.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelvania.baselibrary.app.BaseActivity;
import com.pelvania.baselibrary.app.BaseApplication;
import com.pelvania.baselibrary.bean.EventBean;
import com.pelvania.baselibrary.dialog.CommonDialogFragment;
import com.pelvania.baselibrary.interfaces.OnCallBack;
import com.pelvania.baselibrary.interfaces.OnResultListener;
import com.pelvania.baselibrary.net.TokenManager;
import com.pelvania.baselibrary.net.core.OnResponseObserver;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.baselibrary.net.netapi.bean.CustInfoBean;
import com.pelvania.baselibrary.net.netapi.bean.UserBean;
import com.pelvania.baselibrary.utils.MD5Utils;
import com.pelvania.baselibrary.utils.PreferenceUtils;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.ZDADApplication;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.view.login.activity.LoginActivity;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * @ClassName LoginManager
 */
public class LoginManager {

    /**
     * Becomes 1 only in login's success path, after the response data is found non-null;
     * cleanLoginInfo puts it back to 0, and setCurrentLoginType can write any value.
     */
    private int mCurrentLoginType = 0;// 0：未登录，1：已登录
    /**
     * login fills this object field by field, but cleanLoginInfo replaces it with a new instance,
     * so a reference taken before a logout keeps the old user's values.
     */
    public UserBean mCurrentUser = new UserBean();
    /**
     * cleanLoginInfo never resets this bean, so it keeps the previous customer's values until
     * login or setCurrentUser overwrites them.
     */
    public CustInfoBean mCustInfoBean = new CustInfoBean();

    private LoginManager() {

    }
    /**
     * Holder idiom: the JVM creates INSTANCE when getInstance first touches this class, and class
     * initialisation makes it a single instance across threads.
     */
    private static class DataManagerHolder {
        private static final LoginManager INSTANCE = new LoginManager();
    }
    public static LoginManager getInstance(){
        return LoginManager.DataManagerHolder.INSTANCE;
    }

    /**
     * The token is cleared before LOGIN_OUT is posted, so subscribers already see no token. Any
     * exception from the table deletions is swallowed after the in-memory state has been reset.
     */
    public void cleanLoginInfo() {
        // Resets the user type that login copied from the server response.
        PreferenceUtils.putInt(BaseApplication.getContext(), "login_userType", 0);
        // The password outlives the session only when the user asked to save it
        if (!PreferenceUtils.getBoolean(BaseApplication.getContext(), "is_save_password", false)) {
            PreferenceUtils.removeKey(BaseApplication.getContext(), "login_user_password");
        }
        mCurrentLoginType = 0;
        mCurrentUser = new UserBean();
        TokenManager.getInstance().cleanToken();

        EventBus.getDefault().post(new EventBean(Constants.login.LOGIN_OUT));

        try {
            LitePal.deleteAll(UserBean.class);
            LitePal.deleteAll(CustInfoBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * Holds the phone or the email, whichever saveUserLocal chose from the login type; returns
     * null if nothing was ever saved.
     */
    public String getAccountLocal() {
        return PreferenceUtils.getString(BaseApplication.getContext(), "login_user_name", null);
    }

    public UserBean getCurrentUser() {
        return mCurrentUser;
    }

    public int getLoginType() {
        return mCurrentLoginType;
    }

    /**
     * This is the password as typed, not the MD5 value sent to the server; cleanLoginInfo removes
     * it unless "is_save_password" is true.
     */
    public String getPasswordLocal() {
        return PreferenceUtils.getString(BaseApplication.getContext(), "login_user_password", null);
    }

    /**
     * Returns the loginType last passed to saveUserLocal, or 0 if none was saved.
     */
    public int getTypeLocal() {
        return PreferenceUtils.getInt(BaseApplication.getContext(), "type", 0);
    }

    /**
     * Both tables are emptied before the request, so after a successful login they hold only the
     * new user's rows. The onFault path only shows a toast and never calls callback.
     */
    public void login(BaseActivity activity,String email, int loginType, String phone, String password, String method, String vCode, OnCallBack<Integer> callback) {
        try {
            LitePal.deleteAll(UserBean.class);
            LitePal.deleteAll(CustInfoBean.class);
        } catch (Exception e) {
        }
        HashMap<String, Object> loginMaps = new HashMap<>();
        loginMaps.put("email", email);// 邮箱
        loginMaps.put("loginType", loginType);// 登陆类型，1：手机登录
        loginMaps.put("phone", phone);// 手机号
        // Only the hash goes over the network; saveUserLocal later stores the unhashed password.
        loginMaps.put("userPass", MD5Utils.md5Message(password));// 登录密码，md5加密
        loginMaps.put("deviceType", 1);// 1：android
        // The captcha id and code are sent only when both are non-empty; reLogin passes "" for
        // both, so its request has no "uuid" or "code" keys.
        if (!TextUtils.isEmpty(method) && !TextUtils.isEmpty(vCode)) {
            loginMaps.put("uuid", method);// 验证码id
            loginMaps.put("code", vCode);// 验证码
        }

        DataManager.getInstance().fetchNetData(activity,
                DataManager.getInstance().getHttpApi().login(loginMaps),
                new OnResponseObserver<>(new OnResultListener<UserBean>() {
                    @Override
                    public boolean onFault(String msg) {
                        ToastUtils.show(msg);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean<UserBean> bean) {
                        // The callback gets the server code before the data check, so callers hear
                        // the code even when no user data came back.
                        callback.onComplete(bean.getCode());
                        Logger.e("------>  " + bean.getCode());
                        // With no data the session stays logged out: no tokens, no saved account
                        // and no LOGIN_SUCCESS event.
                        if (bean.getData() == null) {
                            ToastUtils.show(bean.getMsg());
                            return;
                        }
                        // setCurrentUser later finds this user's stored row by comparing with this
                        // token.
                        TokenManager.getInstance().setToken(bean.getData().getToken());
                        TokenManager.getInstance().setRefreshtoken(bean.getData().getRefreshtoken());
                        mCurrentLoginType = 1;

                        // 用户账号密码保存到本地
                        saveUserLocal(email, loginType, phone, password);

                        mCurrentUser.setUserId(bean.getData().getUserId());// 用户id
                        mCurrentUser.setCustId(bean.getData().getCustId());// 客户id
                        // This is the server's object; when it is non-null, the copied
                        // mCustInfoBean replaces it further down.
                        mCurrentUser.setCustInfo(bean.getData().getCustInfo());// 客户对象
                        mCurrentUser.setUserName(bean.getData().getUserName());// 登录名
                        mCurrentUser.setNickName(bean.getData().getNickName());// 用户名
                        mCurrentUser.setUserPass(bean.getData().getUserPass());// 用户密码
                        mCurrentUser.setSalt(bean.getData().getSalt());// 盐
                        mCurrentUser.setPhone(bean.getData().getPhone());// 用户手机号
                        mCurrentUser.setTel(bean.getData().getTel());// 用户telep
                        mCurrentUser.setEmail(bean.getData().getEmail());// 邮箱
                        mCurrentUser.setDeptId(bean.getData().getDeptId());// 部门id
                        mCurrentUser.setCityId(bean.getData().getCityId());// 城市id
                        mCurrentUser.setUserSta(bean.getData().getUserSta());// 状态
                        mCurrentUser.setUserType(bean.getData().getUserType());// 用户类型
                        mCurrentUser.setCrtUser(bean.getData().getCrtUser());// 创建人
                        mCurrentUser.setCrtTime(bean.getData().getCrtTime());// 创建时间
                        mCurrentUser.setUptUser(bean.getData().getUptUser());// 更新人
                        mCurrentUser.setUptTime(bean.getData().getUptTime());// 更新时间
                        mCurrentUser.setToken(bean.getData().getToken());// 后端检验token
                        mCurrentUser.setRefreshtoken(bean.getData().getRefreshtoken());// 后端检验刷新token

                        // Mirrors the server's user type; cleanLoginInfo writes 0 back.
                        PreferenceUtils.putInt(BaseApplication.getContext(), "login_userType", bean.getData().getUserType());

                        // When the server sends no customer info, mCurrentUser keeps that null and
                        // mCustInfoBean keeps whatever it held before.
                        if (bean.getData().getCustInfo() != null) {
                            // 保存用户信息
                            mCustInfoBean.setAuthSta(bean.getData().getCustInfo().getAuthSta());
                            mCustInfoBean.setIsPayDeposit(bean.getData().getCustInfo().getIsPayDeposit());
                            mCustInfoBean.setCustName(bean.getData().getCustInfo().getCustName());
                            mCustInfoBean.setCustId(bean.getData().getCustInfo().getCustId());
                            mCustInfoBean.setInduName(bean.getData().getCustInfo().getInduName());
                            mCustInfoBean.setInduId(bean.getData().getCustInfo().getInduId());
                            mCustInfoBean.setCustNo(bean.getData().getCustInfo().getCustNo());
                            mCustInfoBean.setAgentNo(bean.getData().getCustInfo().getAgentNo());
                            mCustInfoBean.setRepeatStatus(bean.getData().getCustInfo().getRepeatStatus());
                            mCurrentUser.setCustInfo(mCustInfoBean);
                            // saveOrUpdate with a custId condition updates a row with that custId
                            // or inserts a new one.
                            mCustInfoBean.saveOrUpdate("custId= ?", bean.getData().getCustInfo().getCustId());
                        }
                        // The row is saved with its token so that setCurrentUser can match it
                        // against TokenManager later.
                        mCurrentUser.saveOrUpdate("userId= ?", bean.getData().getUserId());
                        // Posted last, so subscribers find the user, customer and token already
                        // filled in.
                        EventBus.getDefault().post(new EventBean(Constants.login.LOGIN_SUCCESS));
                    }
                }, activity, StringUtils.getStringByValues(R.string.logining)));
    }

    /**
     * Clears the session first in every case. With hintUser and a current activity, it shows a
     * one-button dialog whose button opens LoginActivity. Without the hint it navigates at once.
     * With no current activity it only clears.
     */
    public synchronized void logout(boolean hintUser) {
        cleanLoginInfo();
        BaseActivity currentActivity = ZDADApplication.getContext().getCurrentActivity();
        if (hintUser && currentActivity != null) {
            // Built once and reused, so its title and texts come from the resources of the
            // activity current at the first call.
            if (mCommonDialogFragment == null) {
                mCommonDialogFragment = DialogManager.getInstance().getOneButtonCommonDialog("登录失效",
                        currentActivity.getResources().getString(R.string.User_error),
                        currentActivity.getResources().getString(R.string.ok),
                        R.color.app_primary_color);
            }
            // Set on every call, so the button acts on the screen that shows the dialog now
            mCommonDialogFragment.setOnClickListenerRightButton(view -> {
                if (currentActivity != null){
                    // 关闭所有页面，重新登录
                    Intent intent = new Intent(currentActivity, LoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("fromPage","1");
                    intent.putExtra("data", bundle);
                    currentActivity.launchActivity(intent);
                    List<BaseActivity> allActivities = ZDADApplication.getContext().getAllActivities();
                    // Runs after the launch, and every tracked activity except LoginActivity
                    // instances is finished, so the new login screen stays.
                    for (Activity allActivity : allActivities) {
                        if (!(allActivity instanceof LoginActivity)){
                            allActivity.finish();
                        }
                    }
                }
                // Dismisses after navigating; if currentActivity were null, only the dismissal
                // would run.
                mCommonDialogFragment.dismissDialog();

            });

            // Repeated logout calls while the dialog is up re-bind the button but do not show a
            // second copy.
            if (mCommonDialogFragment.getDialog() == null || !mCommonDialogFragment.getDialog().isShowing()) {
                mCommonDialogFragment.show(currentActivity.getSupportFragmentManager(), "DEFAULT_TAG");
            }
        } else if (currentActivity != null){
            // 关闭所有页面，重新登录
            Intent intent = new Intent(currentActivity, LoginActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("fromPage","1");
            intent.putExtra("data", bundle);
            currentActivity.launchActivity(intent);
            List<BaseActivity> allActivities = ZDADApplication.getContext().getAllActivities();
            // Same finishing loop as the dialog button, run without asking the user.
            for (Activity allActivity : allActivities) {
                if (!(allActivity instanceof LoginActivity)){
                    allActivity.finish();
                }
            }
        }
    }

    /**
     * Shutdown therefore also posts LOGIN_OUT and drops the saved password unless saving it was
     * requested.
     */
    public void onAppDestroy() {
        cleanLoginInfo();
    }

    /**
     * The saved account decides the login type: a value that passes isMobileNO gives type 1 with
     * phone set, one that passes isEmail gives type 2 with email set, and anything else sends type
     * 0 with both empty. Any exception is swallowed, and the callback does nothing, so the result
     * reaches others only through the login events.
     */
    public void reLogin(BaseActivity activity){
        try {
            LitePal.deleteAll(UserBean.class);
            // 判断是手机还是邮箱登录
            int loginType = 0;
            String email = "";
            String phone = "";
            if (StringUtils.isMobileNO(getAccountLocal())){
                loginType = 1;
                phone = getAccountLocal();
            }else if (StringUtils.isEmail(getAccountLocal())){
                loginType = 2;
                email = getAccountLocal();
            }
            // The stored password is the unhashed one, so login hashes it exactly as on a manual
            // login.
            login(activity, email, loginType, phone, getPasswordLocal(), "", "", new OnCallBack<Integer>() {
                @Override
                public void onComplete(Integer code) {

                }
            });
        }catch (Exception e){
        }
    }

    /**
     * Only type 1 stores the phone; types 0 and 2 both store the email as the account name.
     */
    public void saveUserLocal(String email, int loginType, String phone, String password){
        if (loginType == 1){
            PreferenceUtils.putString(BaseApplication.getContext(), "login_user_name", phone);
        }else{
            PreferenceUtils.putString(BaseApplication.getContext(), "login_user_name", email);
        }
        PreferenceUtils.putString(BaseApplication.getContext(), "login_user_password", password);
        // Stored under "type", which getTypeLocal reads back.
        PreferenceUtils.putInt(BaseApplication.getContext(), "type", loginType);
    }

    public void setCurrentLoginType(int type) {
        mCurrentLoginType = type;
    }

    private CommonDialogFragment mCommonDialogFragment;

    /**
     * When several stored users carry the current token, the loop keeps the last match. If no row
     * matches, mCurrentUser is left as it was. An exception here, for example from a missing
     * token, ends the copy silently.
     */
    public void setCurrentUser(BaseActivity activity) {
        try {
            List<UserBean> allUserBean = LitePal.findAll(UserBean.class);
            List<CustInfoBean> allCustInfoBean = LitePal.findAll(CustInfoBean.class);
            for (int i = 0; i < allUserBean.size(); i++) {
                if (TokenManager.getInstance().getToken().equals(allUserBean.get(i).getToken())) {

                    mCurrentUser.setUserId(allUserBean.get(i).getUserId());// 用户id
                    mCurrentUser.setCustId(allUserBean.get(i).getCustId());// 客户id
                    mCurrentUser.setUserName(allUserBean.get(i).getUserName());// 登录名
                    mCurrentUser.setNickName(allUserBean.get(i).getNickName());// 用户名
                    mCurrentUser.setUserPass(allUserBean.get(i).getUserPass());// 用户密码
                    mCurrentUser.setSalt(allUserBean.get(i).getSalt());// 盐
                    mCurrentUser.setPhone(allUserBean.get(i).getPhone());// 用户手机号
                    mCurrentUser.setTel(allUserBean.get(i).getTel());// 用户telep
                    mCurrentUser.setEmail(allUserBean.get(i).getEmail());// 邮箱
                    mCurrentUser.setDeptId(allUserBean.get(i).getDeptId());// 部门id
                    mCurrentUser.setCityId(allUserBean.get(i).getCityId());// 城市id
                    mCurrentUser.setUserSta(allUserBean.get(i).getUserSta());// 状态
                    mCurrentUser.setUserType(allUserBean.get(i).getUserType());// 用户类型
                    mCurrentUser.setCrtUser(allUserBean.get(i).getCrtUser());// 创建人
                    mCurrentUser.setCrtTime(allUserBean.get(i).getCrtTime());// 创建时间
                    mCurrentUser.setUptUser(allUserBean.get(i).getUptUser());// 更新人
                    mCurrentUser.setUptTime(allUserBean.get(i).getUptTime());// 更新时间
                    mCurrentUser.setToken(allUserBean.get(i).getToken());// 后端检验token
                    mCurrentUser.setRefreshtoken(allUserBean.get(i).getRefreshtoken());// 后端检验刷新token

                    // Customer data comes from the first stored row rather than one matched by
                    // custId; login empties the table before saving, so after a login it holds
                    // only that login's row.
                    if (allCustInfoBean!=null && allCustInfoBean.size()>0){
                        // 保存用户信息
                        mCustInfoBean.setAuthSta(allCustInfoBean.get(0).getAuthSta());
                        mCustInfoBean.setIsPayDeposit(allCustInfoBean.get(0).getIsPayDeposit());
                        mCustInfoBean.setCustName(allCustInfoBean.get(0).getCustName());
                        mCustInfoBean.setCustId(allCustInfoBean.get(0).getCustId());
                        mCustInfoBean.setInduName(allCustInfoBean.get(0).getInduName());
                        mCustInfoBean.setInduId(allCustInfoBean.get(0).getInduId());
                        mCustInfoBean.setCustNo(allCustInfoBean.get(0).getCustNo());
                        mCustInfoBean.setAgentNo(allCustInfoBean.get(0).getAgentNo());
                        mCustInfoBean.setRepeatStatus(allCustInfoBean.get(0).getRepeatStatus());
                        mCurrentUser.setCustInfo(mCustInfoBean);
                    }
                }
            }
        }catch (Exception e){
        }
    }
}

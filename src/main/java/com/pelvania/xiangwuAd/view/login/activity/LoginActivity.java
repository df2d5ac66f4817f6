/*
 * Runs the login screen: it restores a saved account and password, watches the account, password
 * and captcha fields to toggle the login button, and forwards clicks to navigation, a password
 * visibility toggle, captcha refresh or the login call on LoginPresenter. The presenter is created
 * in initPresenter and is used by initData, the click handler and goLogin. It calls back into
 * setPicCode with a Base64 captcha image, which is decoded and shown on the main thread. The
 * fromPage value read from the launch intent decides where the back actions go. The
 * storage-permission callbacks reach the permission dispatcher through onRequestPermissionsResult.
 */
package com.pelvania.xiangwuAd.view.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvania.baselibrary.app.BaseActivity;
import com.pelvania.baselibrary.app.BaseApplication;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.utils.Base64BitmapUtil;
import com.pelvania.baselibrary.utils.PreferenceUtils;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.manager.UmengManager;
import com.pelvania.xiangwuAd.view.login.presenter.LoginPresenter;
import com.pelvania.xiangwuAd.view.main.MainActivity;
import com.pelvania.xiangwuAd.view.mine.activity.ProtocolWebViewActivity;
import com.pelvania.xiangwuAd.widget.ClearEditText;
import com.hjq.toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 描述:登录页面
 */
@RuntimePermissions
public class LoginActivity extends BaseActivity {
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.iv_login_bg)
    ImageView mIvLoginBg;//背景图片
    @BindView(R.id.iv_login_first_icon)
    ImageView mIvLoginFirstIcon;//cktv向物广告logo
    @BindView(R.id.tv_account_error_prompt)
    TextView mTvAccountErrorPrompt;//账号错误提示语
    @BindView(R.id.clv_account)
    ClearEditText mClvAccount;//账号
    @BindView(R.id.tv_password_title)
    TextView mTvPasswordTitle;//密码标题
    @BindView(R.id.clv_password)
    EditText mClvPassword;//密码
    @BindView(R.id.cb_remember_password)
    AppCompatCheckBox mCbRememberPassword;//密码记忆多选框
    @BindView(R.id.tv_forget_password)
    TextView mTvForgetPassword;//忘记密码
    @BindView(R.id.tv_registered)
    TextView mTvRegistered;//注册
    @BindView(R.id.iv_password_dispaly)
    ImageView iv_password_dispaly;//密码显示、隐藏按钮

    @BindView(R.id.iv_pic_code)
    ImageView iv_pic_code;//图片验证码
    @BindView(R.id.clv_pic_code)
    AppCompatEditText clv_pic_code;//图片验证码输入框
    /**
     * Passed to the presenter as a view, not as a boolean, so it reads the agreement state at
     * login time.
     */
    @BindView(R.id.cb_user_agreement)
    AppCompatCheckBox mCbUserAgreement;// 用户协议和隐私政策
    //登录页面的p层类
    private LoginPresenter mPresenter;
    /**
     * Starts true because the password field starts masked; the visibility toggle flips it and the
     * eye icon together.
     */
    private boolean passwordType = true;//密码类型显示，true：密文，false：明文
    /**
     * Trimmed account length seen on the previous afterTextChanged call; the account watcher
     * compares against it to detect a deletion.
     */
    private int mLength = 0;
    /**
     * Only forwarded to the presenter on login; it keeps the default "0" when no "data" bundle
     * arrives.
     */
    private String fromWhichPage = "0";
    /**
     * Only "1" and "2" change the back behaviour; any other value, including null from a missing
     * key, just leaves the screen.
     */
    private String fromPage = "0";


    /**
     * 设置状态栏样式
     *
     * @param activity 需要设置的 activity
     * @param bDark    是否把状态栏文字及图标颜色设置为深色
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean bDark) {
        // Both branches keep LAYOUT_FULLSCREEN so content draws under the status bar; only the
        // second flag changes.
        View decor = activity.getWindow().getDecorView();
        // A light status bar makes the platform draw dark icons and text, which is what "dark"
        // means here; otherwise LAYOUT_STABLE is used instead.
        if (bDark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public void onBackPressed() {
        // For "1" the main screen is started first, and super still finishes this one. Any other
        // value, such as "2", only does the default back.
        if (TextUtils.equals(fromPage, "1")) {
            launchActivity(new Intent(LoginActivity.this, MainActivity.class));
        }
        super.onBackPressed();

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_login;
    }


    @Override
    protected void initData() {
        //回显用户账号（手机号码或邮箱）和用户密码
        boolean isSavePassword = PreferenceUtils.getBoolean(BaseApplication.getContext(), "is_save_password", false);
        if (isSavePassword) {//如果用户说保存密码，就显示在输入框中
            mClvAccount.setText(LoginManager.getInstance().getAccountLocal());
            mClvPassword.setText(LoginManager.getInstance().getPasswordLocal());
        }
        // Set in every case, so an unchecked box always matches a false preference even when no
        // fields were filled.
        mCbRememberPassword.setChecked(isSavePassword);
        // Bundle.getString returns null for an absent key, so fromWhichPage or fromPage can become
        // null here if the bundle lacks them.
        Bundle extras = getIntent().getBundleExtra("data");
        if (extras != null) {
            fromWhichPage = extras.getString("fromWhichPage");
            fromPage = extras.getString("fromPage");
        }

        //获取验证码
        mPresenter.getCaptchaInfo();

    }

    @Override
    protected BasePresenter initPresenter() {
        // Kept in a field as its concrete type so this class can call login and getCaptchaInfo
        // without casting the base presenter.
        mPresenter = new LoginPresenter(this);
        return mPresenter;
    }

    /**
     * Type 1 is the only type with special handling: it shows the format error and clears the
     * password on deletion. Every watcher re-checks the login button state in afterTextChanged.
     */
    @Override
    protected void initView() {
        //账号监听，删除字符时清空密码
        mClvAccount.addTextChangedListener(new DefaultTextWatcher(mClvAccount, 1));
        //密码监听
        mClvPassword.addTextChangedListener(new DefaultTextWatcher(mClvPassword, 2));
        //图片验证码监听
        clv_pic_code.addTextChangedListener(new DefaultTextWatcher(mClvPassword, 3));
    }


    /**
     * 实现TextWatcher，可以改为其他方式
     */
    private class DefaultTextWatcher implements TextWatcher {
        /**
         * The view's id picks the case in afterTextChanged's switch; mType picks the account-only
         * logic.
         */
        private View view;
        private int mType;

        public DefaultTextWatcher(View view, int type) {
            this.view = view;
            mType = type;
        }

        /**
         * 每次有新字符输入时，执行该方法
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Checked on every keystroke, so the error shows as soon as the text is neither a
            // mobile number nor an email, including while typing the first characters.
            if (mType == 1) {
                if (!StringUtils.isMobileNO(s.toString()) && !StringUtils.isEmail(s.toString())) {//账号输入不正确
                    mTvAccountErrorPrompt.setVisibility(View.VISIBLE);
                } else {//正确
                    mTvAccountErrorPrompt.setVisibility(View.GONE);
                }
            }

        }

        /**
         * 当文本框内容改变后，执行该方法
         */
        @Override
        public void afterTextChanged(Editable s) {
            // Reads the current contents of all three fields rather than only the edited one, so
            // any edit re-evaluates the whole form.
            String phoneOrEmail = s.toString();//手机号或邮箱
            String accountNumber = mClvAccount.getText().toString().trim();//账号
            String code = clv_pic_code.getText().toString().trim();//图片验证码
            String passWord = mClvPassword.getText().toString().trim();//密码
            int passwordSize = passWord.length();
            switch (view.getId()) {
                case R.id.clv_account:
                case R.id.clv_password:
                // The login button is enabled only when the trimmed account is a mobile number or
                // email, the trimmed password has at least 6 characters (size 5 fails, 6 passes),
                // and the captcha is non-empty.
                case R.id.clv_pic_code:
                    //判断账号密码和验证码不为空，改变按钮背景
                    if ((StringUtils.isMobileNO(accountNumber) || StringUtils.isEmail(accountNumber)) && passwordSize > 5 && !TextUtils.isEmpty(code)) {
                        mTvLogin.setEnabled(true);
                    } else {
                        mTvLogin.setEnabled(false);
                    }
                    break;
            }
            if (mType == 1) {
                // Example: the account was "13800000000" (mLength 11); deleting one digit gives
                // s.length() 10, so 11 - 10 = 1 and the password is cleared. Clearing fires the
                // password watcher, which updates mLength itself.
                if (mLength - s.length() >= 1) {//表示在有文字的情况下又删除了一个字符所以需要清空密码框
                    mClvPassword.setText("");
                } else {//正常输入
                    if ((StringUtils.isMobileNO(phoneOrEmail) || StringUtils.isEmail(phoneOrEmail))) {//账号输入正确
                        mTvAccountErrorPrompt.setVisibility(View.GONE);
                    } else {//账号输入不正确
                        mTvAccountErrorPrompt.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Updated by every watcher, not only the account one, so the next account edit
            // compares against the latest trimmed account length.
            mLength = mClvAccount.getText().toString().trim().length();
        }

        /**
         * 文本框内容改变前执行的方法
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

    }


    @OnClick({R.id.tv_login, R.id.tv_user_agreement, R.id.tv_user_yinshi, R.id.tv_forget_password, R.id.tv_registered, R.id.iv_pic_code, R.id.iv_password_dispaly, R.id.iv_back})
    public void onViewClicked(View view) {
        // Every id registered in the @OnClick list arrives here. An id without a case does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_login://登录
                goLogin();
                break;
            // For "1" or "2" the main screen is launched and the method returns without calling
            // finishActivity, unlike the plain back path below.
            case R.id.iv_back:
                if (TextUtils.equals(fromPage, "1")) {
                    launchActivity(new Intent(LoginActivity.this, MainActivity.class));
                    return;
                }
                if (TextUtils.equals(fromPage, "2")) {
                    launchActivity(new Intent(LoginActivity.this, MainActivity.class));
                    return;
                }
                finishActivity();
                break;
            case R.id.tv_forget_password://忘记密码
                Intent intentReset = new Intent(LoginActivity.this, ResetPasswordActivity.class);
                // The reset screen reads "type"; this path always sends 0.
                intentReset.putExtra("type", 0);
                launchActivity(intentReset);
                break;
            case R.id.tv_registered://注册账号
                launchActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.iv_password_dispaly://控制密码的显示或隐藏
                // HideReturnsTransformationMethod shows the password as plain text;
                // PasswordTransformationMethod masks it again. The flag and icon are swapped with
                // it so the next tap reverses the change.
                if (passwordType) {
                    mClvPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordType = false;
                    iv_password_dispaly.setImageResource(R.mipmap.password_display);
                } else {
                    mClvPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordType = true;
                    iv_password_dispaly.setImageResource(R.mipmap.password_hide);
                }
                // Swapping the transformation method can move the cursor, so it is put back at the
                // end of the text.
                mClvPassword.setSelection(mClvPassword.getText().length());
                break;
            case R.id.iv_pic_code://获取图片验证码
                mPresenter.getCaptchaInfo();
                break;
            case R.id.tv_user_yinshi://跳转到隐私政策页面
                // The page code sent depends on UmengManager.isXiaoMiChannel(): "8" when true, "4"
                // otherwise; the agreement link below uses "7" and "5" the same way.
                ProtocolWebViewActivity.gotoActivity(LoginActivity.this, UmengManager.isXiaoMiChannel() ? "8" : "4");
                break;
            case R.id.tv_user_agreement://跳转到用户协议页面
                ProtocolWebViewActivity.gotoActivity(LoginActivity.this, UmengManager.isXiaoMiChannel() ? "7" : "5");
                break;
        }
    }

    /**
     * Called directly by the login click, and also by the dispatcher once the storage permission
     * is granted.
     */
    @NeedsPermission("android.permission.WRITE_EXTERNAL_STORAGE")
    public void goLogin() {
        mPresenter.login(mClvAccount, mClvPassword, mCbRememberPassword.isChecked(), fromWhichPage, clv_pic_code, mCbUserAgreement);
    }

    //设置图片
    public void setPicCode(String pic) {
        // Resets the status bar flags to the non-dark style each time a captcha image arrives.
        setAndroidNativeLightStatusBar(this, false);
        // The Base64 decode runs on the calling thread before the Observable exists; only the
        // handoff of the finished bitmap uses the schedulers.
        final Bitmap bitmap = Base64BitmapUtil.base64ToBitmap(pic);
        // Emits the bitmap once on the io scheduler and delivers it on the main thread, where
        // ImageView may be touched; onComplete is never emitted.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                e.onNext(bitmap);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bitmap bitmap) {
                // The field is null after the bindings are cleared, so a bitmap arriving after the
                // screen is gone is dropped.
                if (iv_pic_code != null) {
                    iv_pic_code.setImageBitmap(bitmap);
                }
            }

            // Errors are swallowed, so the previous captcha image stays on screen.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @OnShowRationale("android.permission.WRITE_EXTERNAL_STORAGE")
    public void showRationale(final PermissionRequest request) {
        // Goes straight to the system dialog instead of showing an explanation first.
        request.proceed();
    }

    @OnPermissionDenied("android.permission.WRITE_EXTERNAL_STORAGE")
    public void showDenied() {
        ToastUtils.show("当前没有权限，请开启存储权限！");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The super call comes first; the dispatcher then matches its own request code and re-runs
        // goLogin or the denial handlers.
        LoginActivityPermissionsDispatcher.onRequestPermissionsResult(LoginActivity.this, requestCode, grantResults);
    }

    @OnNeverAskAgain("android.permission.WRITE_EXTERNAL_STORAGE")
    public void never() {
        // The intent opens this app's details page in system settings, since the system dialog
        // will no longer appear. The result code is Constants.PERMISSION_APP_SETTING_REQUEST.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, Constants.PERMISSION_APP_SETTING_REQUEST);
    }
}

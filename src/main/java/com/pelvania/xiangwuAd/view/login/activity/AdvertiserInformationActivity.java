/*
 * Collects registration details on one screen whose layout depends on the integer "type" extra,
 * and hands the live input widgets to AdvertiserInformationPresenter, which does the register,
 * email-code and login calls. The presenter is created in initPresenter, and every click that
 * needs the network goes through it. setIndustryData opens a selection dialog, and the picked
 * item's list code is parsed into mId, which Register later receives. startTimer and
 * showRegisterSuccess are public entry points for the email-code countdown and the
 * post-registration dialog. Leaving through back or the toolbar returns RESULT_OK with "result"
 * set to "0".
 */
package com.pelvania.xiangwuAd.view.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.utils.ClickUtils;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.MultiSelectBean;
import com.pelvania.xiangwuAd.manager.UmengManager;
import com.pelvania.xiangwuAd.view.login.presenter.AdvertiserInformationPresenter;
import com.pelvania.xiangwuAd.view.mine.activity.ProtocolWebViewActivity;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.pelvania.xiangwuAd.widget.ClearEditText;
import com.pelvania.xiangwuAd.widget.MultiSelectDialog;
import com.pelvania.xiangwuAd.widget.RegerterSuccessDialog;
import com.pelvania.xiangwuAd.widget.TimeCount;
import com.hjq.toast.ToastUtils;

import java.io.Serializable;
import java.util.List;

public class AdvertiserInformationActivity extends BaseTitleBarActivity {


    @BindView(R.id.clv_commany_name)
    public ClearEditText mClvCommanyName;
    @BindView(R.id.tv_industry)
    TextView                     mTvIndustry;
    @BindView(R.id.clv_email)
    ClearEditText                mClvEmail;
    @BindView(R.id.clv_email_code)
    ClearEditText                mClvEmailCode;
    @BindView(R.id.tv_get_verification_code)
    TextView                     mTvGetVerificationCode;
    @BindView(R.id.clv_name)
    public ClearEditText         mClvName;
    @BindView(R.id.clv_password)
    public ClearEditText         mClvPassword;
    @BindView(R.id.clv_sure_password)
    ClearEditText                mClvSurePassword;
    @BindView(R.id.cb_user_agreement)
    AppCompatCheckBox            mCbUserAgreement;
    @BindView(R.id.tv_user_agreement)
    TextView                     mTvUserAgreement;
    @BindView(R.id.tv_submit)
    TextView                     mTvSubmit;
    @BindView(R.id.tv_name)
    TextView                     mTvName;
    @BindView(R.id.view_name)
    View                         view_name;
    @BindView(R.id.view_email_code)
    View                         view_email_code;
    @BindView(R.id.view_email)
    View                         view_email;
    @BindView(R.id.tv_commany_name)
    TextView                     tv_commany_name;
    @BindView(R.id.tv_advertiser_informatio)
    TextView                     tv_advertiser_informatio;
    @BindView(R.id.ll_commany_name)
    LinearLayout                 mLlCommanyName;

    @BindView(R.id.iv_password_dispaly)
    ImageView                    mIvPasswordDispaly;
    @BindView(R.id.iv_sure_password_dispaly)
    ImageView                    mIvSurePasswordDispaly;
    @BindView(R.id.ll_email)
    LinearLayout                 ll_email;
    @BindView(R.id.ll_name)
    LinearLayout                 ll_name;
    @BindView(R.id.ll_email_code)
    LinearLayout                 ll_email_code;

    /**
     * Created once in initPresenter and used by every click and dialog callback below.
     */
    private AdvertiserInformationPresenter mPresenter;
    /**
     * Last list given to setIndustryData; it is also put into the dialog's arguments.
     */
    private List<MultiSelectBean>          mData;
    /**
     * Current selection dialog; an item pick sets it to null, so showAdvertiserDialog does nothing
     * until setIndustryData builds a new one.
     */
    private MultiSelectDialog              mFragment;
    /**
     * Numeric list code of the picked item; it stays 0 until a pick is made, and Register receives
     * 0 in that case.
     */
    private int                            mId;
    /**
     * Read from the "type" extra; 1, 2 and 3 pick a layout and list request, and any other value
     * keeps the default title.
     */
    private int                            mIntentType;
    /**
     * From the "login_user_name" extra, so null when the extra is absent; passed unchanged to
     * Register and login.
     */
    public String                          mUserName;


    /**
     * True after a tap that masks the password, false after one that reveals it; starting false
     * means the first tap always masks the field.
     */
    private boolean passwordType     = false;
    private boolean surePasswordType = false;

    /**
     * Re-shows a dialog that setIndustryData built, only while mFragment still holds it.
     */
    private void showAdvertiserDialog() {
        if (mFragment != null) {
            mFragment.show(getSupportFragmentManager(), mFragment.getTag());
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_advertiser_information;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the extra is missing, which falls through to the default title
        // branch.
        mIntentType = getIntent().getIntExtra("type", 0);
        mUserName = getIntent().getStringExtra("login_user_name");

        // Types 1 and 2 keep all rows and differ only in the title and in the selector label
        // (industry versus country).
        if (mIntentType == 1) {
            setPageTitle(StringUtils.getStringByValues(R.string.advertiser_information));
            mTvName.setText(R.string.your_name);
            tv_advertiser_informatio.setText(R.string.industry);
        } else if (mIntentType == 2) {
            setPageTitle(StringUtils.getStringByValues(R.string.advertiser_corporate_information));
            mTvName.setText(R.string.your_name);
            tv_advertiser_informatio.setText(R.string.country);
        } else if (mIntentType == 3) {
            setPageTitle(StringUtils.getStringByValues(R.string.agent_information));
            mClvCommanyName.setHint(R.string.agent_person_tips);
            mLlCommanyName.setVisibility(View.VISIBLE);
            ll_email.setVisibility(View.GONE);
            ll_email_code.setVisibility(View.GONE);
            ll_name.setVisibility(View.GONE);
            view_name.setVisibility(View.GONE);
            view_email_code.setVisibility(View.GONE);
            view_email.setVisibility(View.GONE);
            tv_commany_name.setText(R.string.agent_name);
            tv_advertiser_informatio.setText(R.string.country);
        } else {
            // No recognised type: only the base class's no-argument title is applied.
            setPageTitle();
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        mPresenter = new AdvertiserInformationPresenter(this);
        return mPresenter;
    }

    /**
     * Hands back the same intent that started the screen with "result" "0", so the caller sees
     * RESULT_OK rather than a cancel; the toolbar back button does the same.
     */
    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        intent.putExtra("result", "0");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.tv_industry, R.id.tv_get_verification_code, R.id.cb_user_agreement, R.id.tv_user_agreement,
            R.id.tv_submit, R.id.iv_password_dispaly, R.id.iv_sure_password_dispaly, R.id.toolbar_left, R.id.tv_user_yinshi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                Intent intent = getIntent();
                intent.putExtra("result", "0");
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_user_yinshi:
                // Opens the protocol page; the code string passed depends on the channel check.
                ProtocolWebViewActivity.gotoActivity(this,UmengManager.isXiaoMiChannel() ? "8" : "4");
                break;
            case R.id.tv_industry:
                // Type 1 asks for the message-type list, types 2 and 3 for the type list; any
                // other type does nothing.
                if (mIntentType == 1) {
                    mPresenter.getListMessageTypeCode();
                } else if (mIntentType == 2) {
                    mPresenter.getListTypeCode();
                } else if (mIntentType == 3) {
                    mPresenter.getListTypeCode();
                }
                break;
            case R.id.tv_get_verification_code:
                // Empty and format checks come before the double-click guard, so bad input always
                // shows a toast and only a valid tap is debounced; the trimmed text is what gets
                // sent.
                if (TextUtils.isEmpty(mClvEmail.getText().toString().trim())) {
                    ToastUtils.show(R.string.please_input_email);
                    return;
                }
                if (!StringUtils.isEmail(mClvEmail.getText().toString().trim())) {
                    ToastUtils.show(R.string.please_input_correct_email);
                    return;
                }
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                mPresenter.getLoginAuthCodeByMail(mClvEmail.getText().toString().trim());

                break;
            // Nothing happens on tap; the box's checked state is only read when the widget is
            // passed to Register.
            case R.id.cb_user_agreement:

                break;
            case R.id.tv_user_agreement:
                 ProtocolWebViewActivity.gotoActivity(this,UmengManager.isXiaoMiChannel() ? "7" : "5");

                break;
            case R.id.tv_submit:
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Widgets are passed rather than strings, so the presenter reads the text and
                // check state as they are at submit time.
                mPresenter.Register(mUserName, mClvCommanyName,
                        mTvIndustry, mClvEmail, mClvEmailCode,
                        mClvName, mClvPassword, mIntentType, mClvSurePassword, mCbUserAgreement, mId);

                break;
            case R.id.iv_password_dispaly:
                // Flips between showing and masking the text and swaps the icon to match.
                if (passwordType) {
                    mClvPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordType = false;
                    mIvPasswordDispaly.setImageResource(R.mipmap.password_display);
                } else {
                    mClvPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordType = true;
                    mIvPasswordDispaly.setImageResource(R.mipmap.password_hide);
                }
                // Moves the cursor back to the end of the text after the transformation change.
                mClvPassword.setSelection(mClvPassword.getText().length());
                break;
            case R.id.iv_sure_password_dispaly:
                if (surePasswordType) {
                    mClvSurePassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    surePasswordType = false;
                    mIvSurePasswordDispaly.setImageResource(R.mipmap.password_display);
                } else {
                    mClvSurePassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    surePasswordType = true;
                    mIvSurePasswordDispaly.setImageResource(R.mipmap.password_hide);
                }
                mClvSurePassword.setSelection(mClvSurePassword.getText().length());
                break;

        }
    }


    /**
     * Builds a new dialog on each call and drops any earlier reference; the cast to Serializable
     * fails with ClassCastException unless the list's own class is serializable, as ArrayList is.
     */
    public void setIndustryData(List<MultiSelectBean> list, String pageTitle) {
        mData = list;
        mFragment = new MultiSelectDialog(pageTitle);
        Bundle bundle = new Bundle();
        bundle.putSerializable("controller_list", (Serializable) mData);
        mFragment.setArguments(bundle);
        mFragment.setOnItemClickListeren(new MultiSelectDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String name, MultiSelectBean data) {
                mTvIndustry.setText(name);
                // The list code must be numeric text, e.g. "12" gives mId 12; any other text
                // throws NumberFormatException.
                mId = Integer.parseInt(data.getListCode());
                mFragment.dismissAllowingStateLoss();
                // Clearing the reference after dismissal is what makes showAdvertiserDialog a
                // no-op until new data arrives.
                mFragment = null;
            }
        });
        mFragment.show(getSupportFragmentManager(), mFragment.getTag());
    }


    /**
     * Each button logs in with the stored user name and the password as typed at click time; the
     * left button passes mode 1 and leaves the dialog open, the right passes mode 2 and dismisses
     * it.
     */
    public void showRegisterSuccess(int type) {
        RegerterSuccessDialog dialog = new RegerterSuccessDialog(this, type);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
        dialog.setOnClickLisenter(new RegerterSuccessDialog.OnClickLisenter() {
            @Override
            public void leftButton() {
                mPresenter.login(mUserName, mClvPassword.getText().toString().trim(), type, 1);
            }

            @Override
            public void rightButton() {     //去登陆
                mPresenter.login(mUserName, mClvPassword.getText().toString().trim(), type, 2);
                dialog.dismissAllowingStateLoss();
            }
        });

    }

    public void startTimer() {
        // 60 * 1000 ms total in 1000 ms ticks gives 60 ticks; each call starts a new timer on the
        // code button and code field.
        TimeCount timeCount = new TimeCount(60 * 1000L, 1000L, mTvGetVerificationCode, mClvEmailCode);
        timeCount.start();
    }

}

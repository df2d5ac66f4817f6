/*
 * Binds LoginActivity's fields to the views in its layout and routes eight clickable views to its
 * onViewClicked. The first constructor uses the window's decor view as the search root. The second
 * looks each id up and throws if any is missing. Clickable views are kept in fields here so that
 * unbind can later detach their listeners and null the activity's view fields. unbind may run
 * once; a second call fails.
 */
package com.pelvania.xiangwuAd.view.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also stored on the
   * activity as mTvLogin.
   */
  private View tvLoginView;

  private View tvForgetPasswordView;

  private View tvRegisteredView;

  private View ivPasswordDisplayView;

  private View ivPicCodeView;

  /**
   * Back, agreement and privacy links have no matching field on the activity, so these three
   * references here are the only handles to them.
   */
  private View ivBackView;

  private View tvUserAgreementView;

  private View tvUserYinshiView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the whole window content as the search root, so the layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string becomes part of the error if the id is not found, naming both the
    // field and the method bound to it.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    tvLoginView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, which keeps a double tap from calling login or starting a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only need a field and no click handling, so they are looked up and cast in one
    // step.
    target.mIvLoginBg = Utils.findRequiredViewAsType(source, R.id.iv_login_bg, "field 'mIvLoginBg'", ImageView.class);
    target.mIvLoginFirstIcon = Utils.findRequiredViewAsType(source, R.id.iv_login_first_icon, "field 'mIvLoginFirstIcon'", ImageView.class);
    target.mTvAccountErrorPrompt = Utils.findRequiredViewAsType(source, R.id.tv_account_error_prompt, "field 'mTvAccountErrorPrompt'", TextView.class);
    target.mClvAccount = Utils.findRequiredViewAsType(source, R.id.clv_account, "field 'mClvAccount'", ClearEditText.class);
    target.mTvPasswordTitle = Utils.findRequiredViewAsType(source, R.id.tv_password_title, "field 'mTvPasswordTitle'", TextView.class);
    target.mClvPassword = Utils.findRequiredViewAsType(source, R.id.clv_password, "field 'mClvPassword'", EditText.class);
    target.mCbRememberPassword = Utils.findRequiredViewAsType(source, R.id.cb_remember_password, "field 'mCbRememberPassword'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'mTvForgetPassword' and method 'onViewClicked'");
    target.mTvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'mTvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registered, "field 'mTvRegistered' and method 'onViewClicked'");
    target.mTvRegistered = Utils.castView(view, R.id.tv_registered, "field 'mTvRegistered'", TextView.class);
    tvRegisteredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_dispaly, "field 'iv_password_dispaly' and method 'onViewClicked'");
    target.iv_password_dispaly = Utils.castView(view, R.id.iv_password_dispaly, "field 'iv_password_dispaly'", ImageView.class);
    ivPasswordDisplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_code, "field 'iv_pic_code' and method 'onViewClicked'");
    target.iv_pic_code = Utils.castView(view, R.id.iv_pic_code, "field 'iv_pic_code'", ImageView.class);
    ivPicCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clv_pic_code = Utils.findRequiredViewAsType(source, R.id.clv_pic_code, "field 'clv_pic_code'", AppCompatEditText.class);
    target.mCbUserAgreement = Utils.findRequiredViewAsType(source, R.id.cb_user_agreement, "field 'mCbUserAgreement'", AppCompatCheckBox.class);
    // Looked up only for its listener; the activity keeps no field for the back button.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_yinshi, "method 'onViewClicked'");
    tvUserYinshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // The field is cleared on the next line, so a second unbind call always lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields become null after this point. Code that runs later, such as the
    // captcha callback, must check for null.
    target.mTvLogin = null;
    target.mIvLoginBg = null;
    target.mIvLoginFirstIcon = null;
    target.mTvAccountErrorPrompt = null;
    target.mClvAccount = null;
    target.mTvPasswordTitle = null;
    target.mClvPassword = null;
    target.mCbRememberPassword = null;
    target.mTvForgetPassword = null;
    target.mTvRegistered = null;
    target.iv_password_dispaly = null;
    target.iv_pic_code = null;
    target.clv_pic_code = null;
    target.mCbUserAgreement = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvRegisteredView.setOnClickListener(null);
    tvRegisteredView = null;
    ivPasswordDisplayView.setOnClickListener(null);
    ivPasswordDisplayView = null;
    ivPicCodeView.setOnClickListener(null);
    ivPicCodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvUserYinshiView.setOnClickListener(null);
    tvUserYinshiView = null;
  }
}

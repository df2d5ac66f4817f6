/*
 * Connects AdvertiserInformationActivity's fields to the views with matching ids and routes every
 * clickable one to its onViewClicked. The constructor finds each view in the source tree, casts it
 * into the activity's field, and for clickable views keeps a reference and installs a
 * DebouncingOnClickListener. unbind reverses the same steps, first the fields and then the
 * listeners, before clearing the base title-bar bindings. Bindings can be cleared only once.
 */
package com.pelvania.xiangwuAd.view.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity_ViewBinding;
import com.pelvania.xiangwuAd.widget.ClearEditText;

public class AdvertiserInformationActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
  /**
   * Activity whose fields are filled; null after unbind, which marks the bindings as cleared.
   */
  private AdvertiserInformationActivity target;

  /**
   * These click views are kept so unbind can remove their listeners; toolbar_left and
   * tv_user_yinshi have no activity field, so these are their only references.
   */
  private View tvIndustryView;

  private View tvGetVerificationCodeView;

  private View cbUserAgreementView;

  private View tvUserAgreementView;

  private View tvSubmitView;

  private View ivPasswordDispalyView;

  private View ivSurePasswordDispalyView;

  private View toolbarLeftView;

  private View tvUserYinshiView;

  @UiThread
  public AdvertiserInformationActivity_ViewBinding(AdvertiserInformationActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window,
    // including the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertiserInformationActivity_ViewBinding(final AdvertiserInformationActivity target,
      View source) {
    // The base title-bar views are bound before this class's own.
    super(target, source);

    this.target = target;

    // A required view whose id is missing or whose type is wrong fails here with an exception
    // whose message names the field.
    target.mClvCommanyName = Utils.findRequiredViewAsType(source, R.id.clv_commany_name, "field 'mClvCommanyName'", ClearEditText.class);
    View view;
    // Clickable views are found untyped once, then cast, so a single lookup serves both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_industry, "field 'mTvIndustry' and method 'onViewClicked'");
    target.mTvIndustry = Utils.castView(view, R.id.tv_industry, "field 'mTvIndustry'", TextView.class);
    tvIndustryView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding; onViewClicked adds its
    // own fast-click check for the code and submit buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClvEmail = Utils.findRequiredViewAsType(source, R.id.clv_email, "field 'mClvEmail'", ClearEditText.class);
    target.mClvEmailCode = Utils.findRequiredViewAsType(source, R.id.clv_email_code, "field 'mClvEmailCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode' and method 'onViewClicked'");
    target.mTvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode'", TextView.class);
    tvGetVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClvName = Utils.findRequiredViewAsType(source, R.id.clv_name, "field 'mClvName'", ClearEditText.class);
    target.mClvPassword = Utils.findRequiredViewAsType(source, R.id.clv_password, "field 'mClvPassword'", ClearEditText.class);
    target.mClvSurePassword = Utils.findRequiredViewAsType(source, R.id.clv_sure_password, "field 'mClvSurePassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.cb_user_agreement, "field 'mCbUserAgreement' and method 'onViewClicked'");
    target.mCbUserAgreement = Utils.castView(view, R.id.cb_user_agreement, "field 'mCbUserAgreement'", AppCompatCheckBox.class);
    cbUserAgreementView = view;
    // Forwarded like the others even though the activity's case for this id does nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'mTvUserAgreement' and method 'onViewClicked'");
    target.mTvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'mTvUserAgreement'", TextView.class);
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // Dividers are bound as plain View because the activity only changes their visibility.
    target.view_name = Utils.findRequiredView(source, R.id.view_name, "field 'view_name'");
    target.view_email_code = Utils.findRequiredView(source, R.id.view_email_code, "field 'view_email_code'");
    target.view_email = Utils.findRequiredView(source, R.id.view_email, "field 'view_email'");
    target.tv_commany_name = Utils.findRequiredViewAsType(source, R.id.tv_commany_name, "field 'tv_commany_name'", TextView.class);
    target.tv_advertiser_informatio = Utils.findRequiredViewAsType(source, R.id.tv_advertiser_informatio, "field 'tv_advertiser_informatio'", TextView.class);
    target.mLlCommanyName = Utils.findRequiredViewAsType(source, R.id.ll_commany_name, "field 'mLlCommanyName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_password_dispaly, "field 'mIvPasswordDispaly' and method 'onViewClicked'");
    target.mIvPasswordDispaly = Utils.castView(view, R.id.iv_password_dispaly, "field 'mIvPasswordDispaly'", ImageView.class);
    ivPasswordDispalyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sure_password_dispaly, "field 'mIvSurePasswordDispaly' and method 'onViewClicked'");
    target.mIvSurePasswordDispaly = Utils.castView(view, R.id.iv_sure_password_dispaly, "field 'mIvSurePasswordDispaly'", ImageView.class);
    ivSurePasswordDispalyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_email = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'll_email'", LinearLayout.class);
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    target.ll_email_code = Utils.findRequiredViewAsType(source, R.id.ll_email_code, "field 'll_email_code'", LinearLayout.class);
    // Bound only for its click, so it has no activity field; it still must exist under the root or
    // binding fails.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    toolbarLeftView = view;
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
  public void unbind() {
    AdvertiserInformationActivity target = this.target;
    // A second unbind hits this check because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the old view tree after unbinding.
    target.mClvCommanyName = null;
    target.mTvIndustry = null;
    target.mClvEmail = null;
    target.mClvEmailCode = null;
    target.mTvGetVerificationCode = null;
    target.mClvName = null;
    target.mClvPassword = null;
    target.mClvSurePassword = null;
    target.mCbUserAgreement = null;
    target.mTvUserAgreement = null;
    target.mTvSubmit = null;
    target.mTvName = null;
    target.view_name = null;
    target.view_email_code = null;
    target.view_email = null;
    target.tv_commany_name = null;
    target.tv_advertiser_informatio = null;
    target.mLlCommanyName = null;
    target.mIvPasswordDispaly = null;
    target.mIvSurePasswordDispaly = null;
    target.ll_email = null;
    target.ll_name = null;
    target.ll_email_code = null;

    // Listeners are removed so the views no longer hold the click callbacks that reference the
    // activity.
    tvIndustryView.setOnClickListener(null);
    tvIndustryView = null;
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
    cbUserAgreementView.setOnClickListener(null);
    cbUserAgreementView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivPasswordDispalyView.setOnClickListener(null);
    ivPasswordDispalyView = null;
    ivSurePasswordDispalyView.setOnClickListener(null);
    ivSurePasswordDispalyView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    tvUserYinshiView.setOnClickListener(null);
    tvUserYinshiView = null;

    // Base bindings are cleared last, after this class's own.
    super.unbind();
  }
}

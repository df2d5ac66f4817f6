/*
 * Looks up every view that AdvertiserCertificationActivity uses from its layout, stores each one
 * in the activity's fields, and sends clicks on fourteen of them to the activity's single
 * onViewClicked(View). The constructor first lets the title-bar base binding run on the same root
 * view. It then binds each view in turn. For every clickable view it keeps a private reference, so
 * that unbind can later detach the listener. unbind may run only once: it nulls the activity's
 * fields, removes the listeners, and then lets the superclass release its own views. A second call
 * throws.
 */
package com.pelvania.xiangwuAd.view.login.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity_ViewBinding;
import com.pelvania.xiangwuAd.widget.ClearEditText;

/**
 * Binds AdvertiserCertificationActivity's fields and click handlers (hand-written in the shape of the generated bindings).
 */
public class AdvertiserCertificationActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
  /**
   * The bound activity. It is non-null from construction until unbind, which treats null as the
   * sign that the bindings are already cleared.
   */
  private AdvertiserCertificationActivity target;

  /**
   * Each of these fourteen fields holds a clickable view only so that unbind can remove the
   * listener set on it. The activity's typed field for the same view is nulled first, so after
   * that step these references are the only way back to the views.
   */
  private View tvCorporateInfoPicDeleteView;

  private View tvBusinessLicensePicDeleteView;

  private View tvBusinessLicensePicReuploadView;

  private View llUploadBusinessLicenseView;

  private View tvUploadCorporateInfoView;

  private View tvSubmitView;

  private View llUploadCorporateInfoView;

  private View tvCorporateInfoPicReuploadView;

  private View tvStatisticsIndustryView;

  private View tvEconomicComponentView;

  private View tvCurrencyTypeView;

  private View clvCertificateTypeView;

  private View flBusinessLicensePicView;

  private View flCorporateInfopicView;

  @UiThread
  public AdvertiserCertificationActivity_ViewBinding(AdvertiserCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertiserCertificationActivity_ViewBinding(final AdvertiserCertificationActivity target, View source) {
    // The base binding handles the title-bar views from the same root before any of this screen's
    // views are looked up.
    super(target, source);

    this.target = target;

    // Reused for each clickable view in four steps: find it untyped, cast it into the activity
    // field, keep the reference, and attach the forwarding listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing from the layout or the view has a different type. A layout change therefore fails
    // here at bind time rather than later in the activity.
    target.mTvPromptOne = Utils.findRequiredViewAsType(source, R.id.tv_prompt_one, "field 'mTvPromptOne'", TextView.class);
    // The view is found untyped first so that the same View can be cast into the field and also
    // kept for unbind. The description names both the field and the method, so an error points at
    // both.
    view = Utils.findRequiredView(source, R.id.ll_upload_business_license, "field 'mLlUploadBusinessLicense' and method 'onViewClicked'");
    target.mLlUploadBusinessLicense = Utils.castView(view, R.id.ll_upload_business_license, "field 'mLlUploadBusinessLicense'", LinearLayout.class);
    llUploadBusinessLicenseView = view;
    // Every listener forwards to the one onViewClicked(View), and the activity tells the controls
    // apart by the view it receives. ButterKnife's debouncing base drops a click that arrives on
    // any debounced view before the previous click's handling has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_corporate_info, "field 'mTvUploadCorporateInfo' and method 'onViewClicked'");
    target.mTvUploadCorporateInfo = Utils.castView(view, R.id.tv_upload_corporate_info, "field 'mTvUploadCorporateInfo'", TextView.class);
    tvUploadCorporateInfoView = view;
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
    target.mTvTvPromptTwo = Utils.findRequiredViewAsType(source, R.id.tv_tv_prompt_two, "field 'mTvTvPromptTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_upload_corporate_info, "field 'mLlUploadCorporateInfo' and method 'onViewClicked'");
    target.mLlUploadCorporateInfo = Utils.castView(view, R.id.ll_upload_corporate_info, "field 'mLlUploadCorporateInfo'", LinearLayout.class);
    llUploadCorporateInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ClearEditText inputs get no listener; the activity reads their contents directly through
    // these fields.
    target.mClvCorporateName = Utils.findRequiredViewAsType(source, R.id.clv_corporate_name, "field 'mClvCorporateName'", ClearEditText.class);
    target.mClvCertificateNumber = Utils.findRequiredViewAsType(source, R.id.clv_certificate_number, "field 'mClvCertificateNumber'", ClearEditText.class);
    target.mClvCertificateEndTime = Utils.findRequiredViewAsType(source, R.id.clv_certificate_end_time, "field 'mClvCertificateEndTime'", ClearEditText.class);
    target.mClvRegisteredCapital = Utils.findRequiredViewAsType(source, R.id.clv_registered_capital, "field 'mClvRegisteredCapital'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_economic_component, "field 'mTvEconomicComponent' and method 'onViewClicked'");
    target.mTvEconomicComponent = Utils.castView(view, R.id.tv_economic_component, "field 'mTvEconomicComponent'", TextView.class);
    tvEconomicComponentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClvResponsible = Utils.findRequiredViewAsType(source, R.id.clv_responsible, "field 'mClvResponsible'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_currency_type, "field 'mTvCurrencyType' and method 'onViewClicked'");
    target.mTvCurrencyType = Utils.castView(view, R.id.tv_currency_type, "field 'mTvCurrencyType'", TextView.class);
    tvCurrencyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_statistics_industry, "field 'mTvStatisticsIndustry' and method 'onViewClicked'");
    target.mTvStatisticsIndustry = Utils.castView(view, R.id.tv_statistics_industry, "field 'mTvStatisticsIndustry'", TextView.class);
    tvStatisticsIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClvAttributionArea = Utils.findRequiredViewAsType(source, R.id.clv_attribution_area, "field 'mClvAttributionArea'", ClearEditText.class);
    target.mClvContactPerson = Utils.findRequiredViewAsType(source, R.id.clv_contact_person, "field 'mClvContactPerson'", ClearEditText.class);
    target.mClvContactPhone = Utils.findRequiredViewAsType(source, R.id.clv_contact_phone, "field 'mClvContactPhone'", ClearEditText.class);
    target.mClvAeMail = Utils.findRequiredViewAsType(source, R.id.clv_ae_mail, "field 'mClvAeMail'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_corporate_info_pic_delete, "field 'mTvCorporateInfoPicDelete' and method 'onViewClicked'");
    target.mTvCorporateInfoPicDelete = Utils.castView(view, R.id.tv_corporate_info_pic_delete, "field 'mTvCorporateInfoPicDelete'", TextView.class);
    tvCorporateInfoPicDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_corporate_info_pic_reupload, "field 'mTvCorporateInfoPicReupload' and method 'onViewClicked'");
    target.mTvCorporateInfoPicReupload = Utils.castView(view, R.id.tv_corporate_info_pic_reupload, "field 'mTvCorporateInfoPicReupload'", TextView.class);
    tvCorporateInfoPicReuploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two fl_*_operating frames are bound for the activity's use but get no click handler of
    // their own.
    target.fl_corporate_info_operating = Utils.findRequiredViewAsType(source, R.id.fl_corporate_info_operating, "field 'fl_corporate_info_operating'", FrameLayout.class);
    target.mClvBusinessScope = Utils.findRequiredViewAsType(source, R.id.clv_business_scope, "field 'mClvBusinessScope'", ClearEditText.class);
    target.mClvCommanyName = Utils.findRequiredViewAsType(source, R.id.clv_commany_name, "field 'mClvCommanyName'", ClearEditText.class);
    // Unlike the other clv_ fields, this one is cast to TextView and given a click handler, so the
    // activity treats it like the other clickable text views.
    view = Utils.findRequiredView(source, R.id.clv_certificate_type, "field 'mClvCertificateType' and method 'onViewClicked'");
    target.mClvCertificateType = Utils.castView(view, R.id.clv_certificate_type, "field 'mClvCertificateType'", TextView.class);
    clvCertificateTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_license_pic_delete, "field 'mTvBusinessLicensePicDelete' and method 'onViewClicked'");
    target.mTvBusinessLicensePicDelete = Utils.castView(view, R.id.tv_business_license_pic_delete, "field 'mTvBusinessLicensePicDelete'", TextView.class);
    tvBusinessLicensePicDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_license_pic_reupload, "field 'mTvBusinessLicensePicReupload' and method 'onViewClicked'");
    target.mTvBusinessLicensePicReupload = Utils.castView(view, R.id.tv_business_license_pic_reupload, "field 'mTvBusinessLicensePicReupload'", TextView.class);
    tvBusinessLicensePicReuploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvBusinessLicensePic = Utils.findRequiredViewAsType(source, R.id.iv_business_license_pic, "field 'mIvBusinessLicensePic'", ImageView.class);
    target.mIvCorporateInfoPic = Utils.findRequiredViewAsType(source, R.id.iv_corporate_info_pic, "field 'mIvCorporateInfoPic'", ImageView.class);
    target.fl_business_license_operating = Utils.findRequiredViewAsType(source, R.id.fl_business_license_operating, "field 'fl_business_license_operating'", FrameLayout.class);
    // Both picture frames are clickable as a whole, in addition to their separate delete and
    // reupload text views.
    view = Utils.findRequiredView(source, R.id.fl_business_license_pic, "field 'mFlBusinessLicensePic' and method 'onViewClicked'");
    target.mFlBusinessLicensePic = Utils.castView(view, R.id.fl_business_license_pic, "field 'mFlBusinessLicensePic'", FrameLayout.class);
    flBusinessLicensePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_corporate_infopic, "field 'mFlCorporateInfopic' and method 'onViewClicked'");
    target.mFlCorporateInfopic = Utils.castView(view, R.id.fl_corporate_infopic, "field 'mFlCorporateInfopic'", FrameLayout.class);
    flCorporateInfopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the activity is touched. A null here
    // means unbind has already run, and it is reported as an IllegalStateException rather than a
    // NullPointerException.
    AdvertiserCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references so the old views can be collected. Any code in the activity
    // that uses these fields after unbind sees null.
    target.mTvPromptOne = null;
    target.mLlUploadBusinessLicense = null;
    target.mTvUploadCorporateInfo = null;
    target.mTvSubmit = null;
    target.mTvTvPromptTwo = null;
    target.mLlUploadCorporateInfo = null;
    target.mClvCorporateName = null;
    target.mClvCertificateNumber = null;
    target.mClvCertificateEndTime = null;
    target.mClvRegisteredCapital = null;
    target.mTvEconomicComponent = null;
    target.mClvResponsible = null;
    target.mTvCurrencyType = null;
    target.mTvStatisticsIndustry = null;
    target.mClvAttributionArea = null;
    target.mClvContactPerson = null;
    target.mClvContactPhone = null;
    target.mClvAeMail = null;
    target.mTvCorporateInfoPicDelete = null;
    target.mTvCorporateInfoPicReupload = null;
    target.fl_corporate_info_operating = null;
    target.mClvBusinessScope = null;
    target.mClvCommanyName = null;
    target.mClvCertificateType = null;
    target.mTvBusinessLicensePicDelete = null;
    target.mTvBusinessLicensePicReupload = null;
    target.mIvBusinessLicensePic = null;
    target.mIvCorporateInfoPic = null;
    target.fl_business_license_operating = null;
    target.mFlBusinessLicensePic = null;
    target.mFlCorporateInfopic = null;

    // Listeners are removed through the kept references because the activity fields above are
    // already null. Each anonymous listener holds the activity, so a listener left attached would
    // keep the activity reachable from its view.
    tvCorporateInfoPicDeleteView.setOnClickListener(null);
    tvCorporateInfoPicDeleteView = null;
    tvBusinessLicensePicDeleteView.setOnClickListener(null);
    tvBusinessLicensePicDeleteView = null;
    tvBusinessLicensePicReuploadView.setOnClickListener(null);
    tvBusinessLicensePicReuploadView = null;
    llUploadBusinessLicenseView.setOnClickListener(null);
    llUploadBusinessLicenseView = null;
    tvUploadCorporateInfoView.setOnClickListener(null);
    tvUploadCorporateInfoView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llUploadCorporateInfoView.setOnClickListener(null);
    llUploadCorporateInfoView = null;
    tvCorporateInfoPicReuploadView.setOnClickListener(null);
    tvCorporateInfoPicReuploadView = null;
    tvStatisticsIndustryView.setOnClickListener(null);
    tvStatisticsIndustryView = null;
    tvEconomicComponentView.setOnClickListener(null);
    tvEconomicComponentView = null;
    tvCurrencyTypeView.setOnClickListener(null);
    tvCurrencyTypeView = null;
    clvCertificateTypeView.setOnClickListener(null);
    clvCertificateTypeView = null;
    flBusinessLicensePicView.setOnClickListener(null);
    flBusinessLicensePicView = null;
    flCorporateInfopicView.setOnClickListener(null);
    flCorporateInfopicView = null;

    // The base binding runs last and releases the title-bar views it bound in super(target,
    // source).
    super.unbind();
  }
}

/*
 * Binds the views of AgentQualificationActivity's qualification form to the activity's fields and
 * wires up its clicks, using ButterKnife's Utils lookups and DebouncingOnClickListener. The
 * constructor lets the base title-bar binding do its lookups first. It then finds each view by id
 * under the given root, casts it to the declared type and stores it on the target. Twelve of those
 * views also get a listener that forwards every click to the single target.onViewClicked(View), so
 * the activity must tell them apart by id. Those twelve views are kept in this object's own fields
 * so that unbind can detach their listeners and clear everything exactly once.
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
 * Extends the title-bar binding so the shared title views are bound by the superclass before this
 * class's lookups and released after its own cleanup.
 */
public class AgentQualificationActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private AgentQualificationActivity target;

  /**
   * Like the other View fields below, kept only so unbind can remove the click listener; the
   * activity's typed field for the same view is cleared separately.
   */
  private View mCertificateTypeView;

  private View mBusinessLicenseUploadView;

  private View mBusinessLicensePicView;

  private View mBusinessLicensePicDeleteView;

  private View mBusinessLicensePicReuploadView;

  private View mBusinessLicenseOperatingView;

  private View mCorporateInfoUploadView;

  private View mCorporateInfoUploadLayoutView;

  private View mCorporateInfoPicView;

  private View mCorporateInfoPicDeleteView;

  private View mCorporateInfoPicReuploadView;

  private View mSubmitView;

  @UiThread
  public AgentQualificationActivity_ViewBinding(AgentQualificationActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's inflated layout. Call this only after the content view has been set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentQualificationActivity_ViewBinding(final AgentQualificationActivity target,
      View source) {
    // The superclass binds its title-bar views first, from the same root.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view is not of the given class, so a layout change fails here at bind time
    // rather than later as a null field.
    target.mClvCommanyName = Utils.findRequiredViewAsType(source, R.id.clv_commany_name, "field 'mClvCommanyName'", ClearEditText.class);
    target.mClvCorporateName = Utils.findRequiredViewAsType(source, R.id.clv_corporate_name, "field 'mClvCorporateName'", ClearEditText.class);
    // Reused for each clickable view: it is found once untyped, cast for the activity's field, and
    // kept as a plain View for the listener and its holder field.
    View view;
    view = Utils.findRequiredView(source, R.id.clv_certificate_type, "field 'mClvCertificateType' and method 'onViewClicked'");
    target.mClvCertificateType = Utils.castView(view, R.id.clv_certificate_type, "field 'mClvCertificateType'", TextView.class);
    mCertificateTypeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler passes the clicked view itself, so onViewClicked has to dispatch on its
        // id; a new clickable view needs a matching case there.
        target.onViewClicked(p0);
      }
    });
    target.mClvCertificateNumber = Utils.findRequiredViewAsType(source, R.id.clv_certificate_number, "field 'mClvCertificateNumber'", ClearEditText.class);
    target.mClvCertificateEndTime = Utils.findRequiredViewAsType(source, R.id.clv_certificate_end_time, "field 'mClvCertificateEndTime'", ClearEditText.class);
    target.mClvContactPerson = Utils.findRequiredViewAsType(source, R.id.clv_contact_person, "field 'mClvContactPerson'", ClearEditText.class);
    target.mClvContactPhone = Utils.findRequiredViewAsType(source, R.id.clv_contact_phone, "field 'mClvContactPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_upload_business_license, "field 'mLlUploadBusinessLicense' and method 'onViewClicked'");
    target.mLlUploadBusinessLicense = Utils.castView(view, R.id.ll_upload_business_license, "field 'mLlUploadBusinessLicense'", LinearLayout.class);
    mBusinessLicenseUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views such as this prompt and the preview image get no listener and therefore
    // no holder field.
    target.mTvPromptOne = Utils.findRequiredViewAsType(source, R.id.tv_prompt_one, "field 'mTvPromptOne'", TextView.class);
    target.mIvBusinessLicensePic = Utils.findRequiredViewAsType(source, R.id.iv_business_license_pic, "field 'mIvBusinessLicensePic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_business_license_pic, "field 'mFlBusinessLicensePic' and method 'onViewClicked'");
    target.mFlBusinessLicensePic = Utils.castView(view, R.id.fl_business_license_pic, "field 'mFlBusinessLicensePic'", FrameLayout.class);
    mBusinessLicensePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_license_pic_delete, "field 'mTvBusinessLicensePicDelete' and method 'onViewClicked'");
    target.mTvBusinessLicensePicDelete = Utils.castView(view, R.id.tv_business_license_pic_delete, "field 'mTvBusinessLicensePicDelete'", TextView.class);
    mBusinessLicensePicDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_license_pic_reupload, "field 'mTvBusinessLicensePicReupload' and method 'onViewClicked'");
    target.mTvBusinessLicensePicReupload = Utils.castView(view, R.id.tv_business_license_pic_reupload, "field 'mTvBusinessLicensePicReupload'", TextView.class);
    mBusinessLicensePicReuploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_business_license_operating, "field 'mFlBusinessLicenseOperating' and method 'onViewClicked'");
    target.mFlBusinessLicenseOperating = Utils.castView(view, R.id.fl_business_license_operating, "field 'mFlBusinessLicenseOperating'", FrameLayout.class);
    mBusinessLicenseOperatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_corporate_info, "field 'mTvUploadCorporateInfo' and method 'onViewClicked'");
    target.mTvUploadCorporateInfo = Utils.castView(view, R.id.tv_upload_corporate_info, "field 'mTvUploadCorporateInfo'", TextView.class);
    mCorporateInfoUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upload_corporate_info, "field 'mLlUploadCorporateInfo' and method 'onViewClicked'");
    target.mLlUploadCorporateInfo = Utils.castView(view, R.id.ll_upload_corporate_info, "field 'mLlUploadCorporateInfo'", LinearLayout.class);
    mCorporateInfoUploadLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTvPromptTwo = Utils.findRequiredViewAsType(source, R.id.tv_tv_prompt_two, "field 'mTvTvPromptTwo'", TextView.class);
    target.mIvCorporateInfoPic = Utils.findRequiredViewAsType(source, R.id.iv_corporate_info_pic, "field 'mIvCorporateInfoPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_corporate_infopic, "field 'mFlCorporateInfopic' and method 'onViewClicked'");
    target.mFlCorporateInfopic = Utils.castView(view, R.id.fl_corporate_infopic, "field 'mFlCorporateInfopic'", FrameLayout.class);
    mCorporateInfoPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_corporate_info_pic_delete, "field 'mTvCorporateInfoPicDelete' and method 'onViewClicked'");
    target.mTvCorporateInfoPicDelete = Utils.castView(view, R.id.tv_corporate_info_pic_delete, "field 'mTvCorporateInfoPicDelete'", TextView.class);
    mCorporateInfoPicDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_corporate_info_pic_reupload, "field 'mTvCorporateInfoPicReupload' and method 'onViewClicked'");
    target.mTvCorporateInfoPicReupload = Utils.castView(view, R.id.tv_corporate_info_pic_reupload, "field 'mTvCorporateInfoPicReupload'", TextView.class);
    mCorporateInfoPicReuploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the business-license operating frame, this one is bound without a click listener, so
    // it is not among the views detached in unbind.
    target.mFlCorporateInfoOperating = Utils.findRequiredViewAsType(source, R.id.fl_corporate_info_operating, "field 'mFlCorporateInfoOperating'", FrameLayout.class);
    // The submit view is the last clickable view bound; its clicks go through the same
    // onViewClicked as the upload, delete and reupload views.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    mSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentQualificationActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below, so the guard still holds if a later step throws.
    this.target = null;

    // Nulling the activity's fields drops its references to the views; code in the activity that
    // touches them after unbind gets a NullPointerException instead of a released layout.
    target.mClvCommanyName = null;
    target.mClvCorporateName = null;
    target.mClvCertificateType = null;
    target.mClvCertificateNumber = null;
    target.mClvCertificateEndTime = null;
    target.mClvContactPerson = null;
    target.mClvContactPhone = null;
    target.mLlUploadBusinessLicense = null;
    target.mTvPromptOne = null;
    target.mIvBusinessLicensePic = null;
    target.mFlBusinessLicensePic = null;
    target.mTvBusinessLicensePicDelete = null;
    target.mTvBusinessLicensePicReupload = null;
    target.mFlBusinessLicenseOperating = null;
    target.mTvUploadCorporateInfo = null;
    target.mLlUploadCorporateInfo = null;
    target.mTvTvPromptTwo = null;
    target.mIvCorporateInfoPic = null;
    target.mFlCorporateInfopic = null;
    target.mTvCorporateInfoPicDelete = null;
    target.mTvCorporateInfoPicReupload = null;
    target.mFlCorporateInfoOperating = null;
    target.mTvSubmit = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target; the holder field is nulled right after.
    mCertificateTypeView.setOnClickListener(null);
    mCertificateTypeView = null;
    mBusinessLicenseUploadView.setOnClickListener(null);
    mBusinessLicenseUploadView = null;
    mBusinessLicensePicView.setOnClickListener(null);
    mBusinessLicensePicView = null;
    mBusinessLicensePicDeleteView.setOnClickListener(null);
    mBusinessLicensePicDeleteView = null;
    mBusinessLicensePicReuploadView.setOnClickListener(null);
    mBusinessLicensePicReuploadView = null;
    mBusinessLicenseOperatingView.setOnClickListener(null);
    mBusinessLicenseOperatingView = null;
    mCorporateInfoUploadView.setOnClickListener(null);
    mCorporateInfoUploadView = null;
    mCorporateInfoUploadLayoutView.setOnClickListener(null);
    mCorporateInfoUploadLayoutView = null;
    mCorporateInfoPicView.setOnClickListener(null);
    mCorporateInfoPicView = null;
    mCorporateInfoPicDeleteView.setOnClickListener(null);
    mCorporateInfoPicDeleteView = null;
    mCorporateInfoPicReuploadView.setOnClickListener(null);
    mCorporateInfoPicReuploadView = null;
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;

    // Base bindings are released last, the reverse of the constructor, where they were bound
    // first.
    super.unbind();
  }
}

/*
 * Wires the agent certification screen to its layout with ButterKnife: the constructor looks up
 * each required view by id, stores it in a field of the activity, and gives ten of the views a
 * debounced click listener that forwards to the activity's single onViewClicked method. Those ten
 * views are also kept in private fields, so that unbind can detach their listeners later. The base
 * title bar binding is set up first and torn down last. Each binding instance supports exactly one
 * bind and one unbind, in that order.
 */
package com.pelvania.xiangwuAd.view.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity_ViewBinding;
import com.pelvania.xiangwuAd.widget.ClearEditText;

/**
 * Subclasses the title bar binding so the shared toolbar views are bound by the parent before this
 * screen's own views.
 */
public class AgentCertificationActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
  /**
   * Activity whose fields are filled in; null once unbind has run, which marks the binding as
   * cleared.
   */
  private AgentCertificationActivity target;

  /**
   * Holds the clicked views only so unbind can remove their listeners; the activity fields are
   * cleared separately.
   */
  private View verificationCodeView;
  private View frontCardPicView;
  private View frontCardLayoutView;
  private View backCardPicView;
  private View backCardLayoutView;
  private View closeFrontCardPicView;
  private View closeBackCardPicView;
  private View continueView;
  private View submitView;
  private View toolbarLeftView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * window, toolbar included.
   */
  @UiThread
  public AgentCertificationActivity_ViewBinding(AgentCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any required id missing from source, or a view of the wrong class, makes the Utils lookup
   * throw IllegalStateException, and the description string names the field or method that needed
   * it.
   */
  @UiThread
  public AgentCertificationActivity_ViewBinding(final AgentCertificationActivity target, View source) {
    // Runs first so the parent's views are in place before this class touches toolbar_left.
    super(target, source);

    this.target = target;

    // Lookup and cast happen in one call here because this view gets no listener and needs no
    // separate reference.
    target.mClvName = Utils.findRequiredViewAsType(source, R.id.clv_name, "field 'mClvName'", AppCompatEditText.class);
    target.mClvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.clv_phone_number, "field 'mClvPhoneNumber'", AppCompatEditText.class);
    target.mClvEmailCode = Utils.findRequiredViewAsType(source, R.id.clv_email_code, "field 'mClvEmailCode'", ClearEditText.class);
    // Views with a click handler are fetched untyped first, because the same View object must be
    // kept for unbind even though the activity field needs the cast type.
    View view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode' and method 'onViewClicked'");
    target.mTvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode'", TextView.class);
    // Kept so unbind can detach this listener.
    verificationCodeView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on get verification code
    // reaches onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards the clicked view itself, which is the only thing onViewClicked
        // receives to tell the ten sources apart.
        target.onViewClicked(v);
      }
    });
    target.mClvCertificateNumber = Utils.findRequiredViewAsType(source, R.id.clv_certificate_number, "field 'mClvCertificateNumber'", ClearEditText.class);
    // The front card picture and its surrounding layout get separate listeners, so a tap on either
    // calls the same handler with a different view.
    view = Utils.findRequiredView(source, R.id.iv_upload_front_card_pic, "field 'mIvUploadFrontCardPic' and method 'onViewClicked'");
    target.mIvUploadFrontCardPic = Utils.castView(view, R.id.iv_upload_front_card_pic, "field 'mIvUploadFrontCardPic'", ImageView.class);
    frontCardPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upload_front_card, "field 'mLlUploadFrontCard' and method 'onViewClicked'");
    target.mLlUploadFrontCard = Utils.castView(view, R.id.ll_upload_front_card, "field 'mLlUploadFrontCard'", LinearLayout.class);
    frontCardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_back_card_pic, "field 'mIvUploadBackCardPic' and method 'onViewClicked'");
    target.mIvUploadBackCardPic = Utils.castView(view, R.id.iv_upload_back_card_pic, "field 'mIvUploadBackCardPic'", ImageView.class);
    backCardPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upload_back_card, "field 'mLlUploadBackCard' and method 'onViewClicked'");
    target.mLlUploadBackCard = Utils.castView(view, R.id.ll_upload_back_card, "field 'mLlUploadBackCard'", LinearLayout.class);
    backCardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The close icons share onViewClicked with the upload views, so a tap on
    // iv_close_front_card_pic arrives with that view's id and not the upload one.
    view = Utils.findRequiredView(source, R.id.iv_close_front_card_pic, "field 'iv_close_front_card_pic' and method 'onViewClicked'");
    target.iv_close_front_card_pic = Utils.castView(view, R.id.iv_close_front_card_pic, "field 'iv_close_front_card_pic'", ImageView.class);
    closeFrontCardPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_back_card_pic, "field 'iv_close_back_card_pic' and method 'onViewClicked'");
    target.iv_close_back_card_pic = Utils.castView(view, R.id.iv_close_back_card_pic, "field 'iv_close_back_card_pic'", ImageView.class);
    closeBackCardPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These status and prompt views are bound only as fields and have no click handling.
    target.iv_stutus = Utils.findRequiredViewAsType(source, R.id.iv_stutus, "field 'iv_stutus'", ImageView.class);
    target.iv_progresss = Utils.findRequiredViewAsType(source, R.id.iv_progresss, "field 'iv_progresss'", ImageView.class);
    target.iv_exam_icon = Utils.findRequiredViewAsType(source, R.id.iv_exam_icon, "field 'iv_exam_icon'", ImageView.class);
    target.tv_exam_fail = Utils.findRequiredViewAsType(source, R.id.tv_exam_fail, "field 'tv_exam_fail'", TextView.class);
    target.tv_exam_prompt = Utils.findRequiredViewAsType(source, R.id.tv_exam_prompt, "field 'tv_exam_prompt'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.ll_idcare = Utils.findRequiredViewAsType(source, R.id.ll_idcare, "field 'll_idcare'", LinearLayout.class);
    target.ll_exam = Utils.findRequiredViewAsType(source, R.id.ll_exam, "field 'll_exam'", LinearLayout.class);
    target.ll_exam_prompt = Utils.findRequiredViewAsType(source, R.id.ll_exam_prompt, "field 'll_exam_prompt'", LinearLayout.class);
    target.ll_exam_process = Utils.findRequiredViewAsType(source, R.id.ll_exam_process, "field 'll_exam_process'", LinearLayout.class);
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    // The field keeps the spelling tv_continuse, and it must match the activity's field exactly.
    view = Utils.findRequiredView(source, R.id.tv_continuse, "field 'tv_continuse' and method 'onViewClicked'");
    target.tv_continuse = Utils.castView(view, R.id.tv_continuse, "field 'tv_continuse'", TextView.class);
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain field; setting up its adapter and layout manager is left to the activity.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Only a listener is attached here and no activity field is set. Since the parent constructor
    // has already run, this replaces any click listener the parent put on the same view.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called once, after binding. A second call fails at the null check instead of clearing
   * views twice.
   */
  @Override
  public void unbind() {
    AgentCertificationActivity target = this.target;
    // The null target marks this binding as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding no longer holds the activity even if a
    // later step throws.
    this.target = null;

    // All 25 view fields set in the constructor are cleared here, so the activity holds no views
    // after its layout is released.
    target.mClvName = null;
    target.mClvPhoneNumber = null;
    target.mClvEmailCode = null;
    target.mTvGetVerificationCode = null;
    target.mClvCertificateNumber = null;
    target.mIvUploadFrontCardPic = null;
    target.mLlUploadFrontCard = null;
    target.mIvUploadBackCardPic = null;
    target.mLlUploadBackCard = null;
    target.iv_close_front_card_pic = null;
    target.iv_close_back_card_pic = null;
    target.iv_stutus = null;
    target.iv_progresss = null;
    target.iv_exam_icon = null;
    target.tv_exam_fail = null;
    target.tv_exam_prompt = null;
    target.tv_code = null;
    target.ll_idcare = null;
    target.ll_exam = null;
    target.ll_exam_prompt = null;
    target.ll_exam_process = null;
    target.ll_code = null;
    target.tv_continuse = null;
    target.mTvSubmit = null;
    target.mRecyclerView = null;

    // Each listener is removed before its reference is dropped. Otherwise the view would keep the
    // anonymous listener, and through it the activity.
    verificationCodeView.setOnClickListener(null);
    verificationCodeView = null;
    frontCardPicView.setOnClickListener(null);
    frontCardPicView = null;
    frontCardLayoutView.setOnClickListener(null);
    frontCardLayoutView = null;
    backCardPicView.setOnClickListener(null);
    backCardPicView = null;
    backCardLayoutView.setOnClickListener(null);
    backCardLayoutView = null;
    closeFrontCardPicView.setOnClickListener(null);
    closeFrontCardPicView = null;
    closeBackCardPicView.setOnClickListener(null);
    closeBackCardPicView = null;
    continueView.setOnClickListener(null);
    continueView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;

    // Runs last so the parent clears its toolbar bindings only after this class has released
    // toolbar_left and the other views.
    super.unbind();
  }
}

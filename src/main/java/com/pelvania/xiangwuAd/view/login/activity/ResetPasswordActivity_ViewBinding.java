/*
 * Binds the reset-password screen's views into ResetPasswordActivity fields and sends clicks on
 * five of them to one handler, target.onViewClicked. That handler receives the clicked view, so
 * the activity has to tell the views apart by id. The base binding runs first through super, so
 * the title bar views are bound before these. This class keeps its own references to the five
 * clickable views because unbind needs them to detach listeners after the activity's fields are
 * nulled. unbind may be called only once; a second call throws.
 */
package com.pelvania.xiangwuAd.view.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity_ViewBinding;
import com.pelvania.xiangwuAd.widget.ClearEditText;

public class ResetPasswordActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
  /**
   * Non-null from construction until unbind. unbind treats null here as a sign that it has already
   * run.
   */
  private ResetPasswordActivity target;

  /**
   * Kept only so unbind can remove the click listener. The same view is also stored in
   * target.ivPicCode.
   */
  private View ivPicCodeView;

  private View tvGetVerificationCodeView;

  private View tvResetView;

  private View ivPasswordDisplay1View;

  private View ivPasswordDisplay2View;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // The search root is the whole window's decor view. Every id below must exist somewhere in the
    // activity's layout, or the required-view lookups throw IllegalStateException naming the
    // field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable view: the view is found once as a plain View, cast into the typed
    // activity field, then given its listener.
    View view;
    target.mClvCommany = Utils.findRequiredViewAsType(source, R.id.clv_commany, "field 'mClvCommany'", ClearEditText.class);
    target.mClvAccount = Utils.findRequiredViewAsType(source, R.id.clv_account, "field 'mClvAccount'", EditText.class);
    target.mClvVerificationCode = Utils.findRequiredViewAsType(source, R.id.clv_verification_code, "field 'mClvVerificationCode'", ClearEditText.class);
    target.clvPicCode = Utils.findRequiredViewAsType(source, R.id.clv_pic_code, "field 'clvPicCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pic_code, "field 'ivPicCode' and method 'onViewClicked'");
    target.ivPicCode = Utils.castView(view, R.id.iv_pic_code, "field 'ivPicCode'", ImageView.class);
    ivPicCodeView = view;
    // ButterKnife's debouncing listener ignores repeat clicks on debounced views until the
    // previous click has been processed. Rapid taps therefore do not call onViewClicked twice in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode' and method 'onViewClicked'");
    target.mTvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode'", TextView.class);
    tvGetVerificationCodeView = view;
    // Same handler as the picture-code image, so onViewClicked must branch on the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both password fields are plain EditText lookups with no listener. Showing or hiding the
    // password is driven from the two display icons bound below.
    target.mClvPassword = Utils.findRequiredViewAsType(source, R.id.clv_password, "field 'mClvPassword'", EditText.class);
    target.mClvRepeatPassword = Utils.findRequiredViewAsType(source, R.id.clv_repeat_password, "field 'mClvRepeatPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onViewClicked'");
    target.mTvReset = Utils.castView(view, R.id.tv_reset, "field 'mTvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_display_1, "field 'ivPasswordDisplay1' and method 'onViewClicked'");
    target.ivPasswordDisplay1 = Utils.castView(view, R.id.iv_password_display_1, "field 'ivPasswordDisplay1'", ImageView.class);
    ivPasswordDisplay1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_display_2, "field 'ivPasswordDisplay2' and method 'onViewClicked'");
    target.ivPasswordDisplay2 = Utils.castView(view, R.id.iv_password_display_2, "field 'ivPasswordDisplay2'", ImageView.class);
    ivPasswordDisplay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // Guards against a second unbind, which would otherwise call methods on views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so a later call fails the check above.
    this.target = null;

    target.mClvCommany = null;
    target.mClvAccount = null;
    target.mClvVerificationCode = null;
    target.clvPicCode = null;
    target.ivPicCode = null;
    target.mTvGetVerificationCode = null;
    target.mClvPassword = null;
    target.mClvRepeatPassword = null;
    target.mTvReset = null;
    target.ivPasswordDisplay1 = null;
    target.ivPasswordDisplay2 = null;

    // Removing the listeners matters because each anonymous listener holds target. Clearing them
    // drops that reference from views that may outlive the binding.
    ivPicCodeView.setOnClickListener(null);
    ivPicCodeView = null;
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    ivPasswordDisplay1View.setOnClickListener(null);
    ivPasswordDisplay1View = null;
    ivPasswordDisplay2View.setOnClickListener(null);
    ivPasswordDisplay2View = null;

    // The base class clears the title bar bindings last, the reverse of the constructor's order.
    super.unbind();
  }
}

/*
 * Binds the verification-code TextView and the auth-code EditText of
 * RemainingSumPayConfirmActivity after the base title bar views, and nulls both on unbind. If
 * either id is missing from the layout, or belongs to another view class, the constructor throws.
 */
package com.pelvania.xiangwuAd.view.product.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity_ViewBinding;

public class RemainingSumPayConfirmActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
  private RemainingSumPayConfirmActivity target;

  @UiThread
  public RemainingSumPayConfirmActivity_ViewBinding(RemainingSumPayConfirmActivity target) {
    // Searches from the decor view, covering the activity's full content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemainingSumPayConfirmActivity_ViewBinding(RemainingSumPayConfirmActivity target,
      View source) {
    super(target, source);
    this.target = target;

    target.mTvGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode'", TextView.class);
    target.editTextAuthCode = Utils.findRequiredViewAsType(source, R.id.edittext_authcode, "field 'editTextAuthCode'", EditText.class);
  }

  @Override
  public void unbind() {
    RemainingSumPayConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the exception above.
    this.target = null;

    target.mTvGetVerificationCode = null;
    target.editTextAuthCode = null;

    // Base bindings are released after this class's own fields.
    super.unbind();
  }
}

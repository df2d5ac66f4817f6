/*
 * Binds the single PwdCode of RemainingSumPayActivity on top of the title bar bindings of the base
 * class, and clears it again on unbind. A missing phone_code_edit view, or one of another class,
 * makes construction throw. unbind may run only once per instance.
 */
package com.pelvania.xiangwuAd.view.product.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity_ViewBinding;
import com.pelvania.xiangwuAd.widget.PwdCode;

public class RemainingSumPayActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
  private RemainingSumPayActivity target;

  @UiThread
  public RemainingSumPayActivity_ViewBinding(RemainingSumPayActivity target) {
    // Decor view as root, so the whole window's content is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemainingSumPayActivity_ViewBinding(RemainingSumPayActivity target, View source) {
    super(target, source);
    this.target = target;

    target.phone_code_edit = Utils.findRequiredViewAsType(source, R.id.phone_code_edit, "field 'phone_code_edit'", PwdCode.class);
  }

  @Override
  public void unbind() {
    RemainingSumPayActivity target = this.target;
    // A cleared target means unbind already ran, so this throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone_code_edit = null;

    super.unbind();
  }
}

/*
 * Binds the payment account screen's views to the activity's fields, and later unbinds them. The
 * constructor finds each id under a root view after the base title bar binding has run. unbind
 * nulls every field, then lets the base class clear its own, and it may be called only once.
 */
package com.pelvania.xiangwuAd.view.order.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity_ViewBinding;

public class PayAccountInfoActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
  /**
   * Holds the activity until unbind, where it is set to null to mark the binding as cleared.
   */
  private PayAccountInfoActivity target;

  @UiThread
  public PayAccountInfoActivity_ViewBinding(PayAccountInfoActivity target) {
    // Searches the whole window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayAccountInfoActivity_ViewBinding(PayAccountInfoActivity target, View source) {
    // Base title bar views are bound first, from the same root.
    super(target, source);

    this.target = target;

    // Each required lookup fails with an error naming the field if its id is missing or of the
    // wrong type.
    target.framelayoutTipsLayout = Utils.findRequiredViewAsType(source, R.id.framelayout_tips_layout, "field 'framelayoutTipsLayout'", FrameLayout.class);
    target.tvImageDesc = Utils.findRequiredViewAsType(source, R.id.tv_image_desc, "field 'tvImageDesc'", TextView.class);
    target.framelayoutTipsLayout2 = Utils.findRequiredViewAsType(source, R.id.framelayout_tips_layout2, "field 'framelayoutTipsLayout2'", FrameLayout.class);
    target.tvImageDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_image_desc2, "field 'tvImageDesc2'", TextView.class);
    target.tv_bank_account_info = Utils.findRequiredViewAsType(source, R.id.tv_bank_account_info, "field 'tv_bank_account_info'", TextView.class);
    target.tv_account_num_info = Utils.findRequiredViewAsType(source, R.id.tv_account_num_info, "field 'tv_account_num_info'", TextView.class);
    target.tv_start_bank_info = Utils.findRequiredViewAsType(source, R.id.tv_start_bank_info, "field 'tv_start_bank_info'", TextView.class);
    target.tv_pay_nums_info = Utils.findRequiredViewAsType(source, R.id.tv_pay_nums_info, "field 'tv_pay_nums_info'", TextView.class);
    target.tv_bank_account_info_copy = Utils.findRequiredViewAsType(source, R.id.tv_bank_account_info_copy, "field 'tv_bank_account_info_copy'", TextView.class);
    target.tv_account_num_info_copy = Utils.findRequiredViewAsType(source, R.id.tv_account_num_info_copy, "field 'tv_account_num_info_copy'", TextView.class);
    target.tv_start_bank_info_copy = Utils.findRequiredViewAsType(source, R.id.tv_start_bank_info_copy, "field 'tv_start_bank_info_copy'", TextView.class);
    target.tv_pay_nums_info_copy = Utils.findRequiredViewAsType(source, R.id.tv_pay_nums_info_copy, "field 'tv_pay_nums_info_copy'", TextView.class);
    // The four marker views must be TextViews in the layout; setPayNumPositoin also needs their
    // parents to be RelativeLayouts.
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", TextView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", TextView.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", TextView.class);
    target.view4 = Utils.findRequiredViewAsType(source, R.id.view4, "field 'view4'", TextView.class);
  }

  @Override
  public void unbind() {
    PayAccountInfoActivity target = this.target;
    // A second unbind throws, so unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to the views.
    target.framelayoutTipsLayout = null;
    target.tvImageDesc = null;
    target.framelayoutTipsLayout2 = null;
    target.tvImageDesc2 = null;
    target.tv_bank_account_info = null;
    target.tv_account_num_info = null;
    target.tv_start_bank_info = null;
    target.tv_pay_nums_info = null;
    target.tv_bank_account_info_copy = null;
    target.tv_account_num_info_copy = null;
    target.tv_start_bank_info_copy = null;
    target.tv_pay_nums_info_copy = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;

    // The base class clears its own fields after this class has cleared its own.
    super.unbind();
  }
}

/*
 * Butter Knife binding that fills the view fields of UpLoadPayProveActivity from its layout and
 * clears them again. The one-argument constructor searches the window's decor view, while the
 * two-argument one accepts any root view. Both first let the base title-bar binding bind its own
 * views. Every lookup here is required, so a missing id or a view of another class fails
 * construction, with the quoted field name in the error. unbind nulls each field it set, then lets
 * the base class clear its own, and may be called only once.
 */
package com.pelvania.xiangwuAd.view.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity_ViewBinding;

public class UpLoadPayProveActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind relies on null here to detect a second call.
   */
  private UpLoadPayProveActivity target;

  @UiThread
  public UpLoadPayProveActivity_ViewBinding(UpLoadPayProveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpLoadPayProveActivity_ViewBinding(UpLoadPayProveActivity target, View source) {
    // The base binding runs first so the title-bar fields exist before this activity's own fields
    // are assigned.
    super(target, source);

    this.target = target;

    // The quoted string only labels the field in the error raised when the id is absent or the
    // found view is not a RecyclerView; the other lookups follow the same pattern with their own
    // classes.
    target.recycler_pay_prove = Utils.findRequiredViewAsType(source, R.id.recycler_pay_prove, "field 'recycler_pay_prove'", RecyclerView.class);
    target.edit_remit_account = Utils.findRequiredViewAsType(source, R.id.edit_remit_account, "field 'edit_remit_account'", EditText.class);
    target.edit_remit_account_num = Utils.findRequiredViewAsType(source, R.id.edit_remit_account_num, "field 'edit_remit_account_num'", EditText.class);
    target.edit_back_order_number = Utils.findRequiredViewAsType(source, R.id.edit_back_order_number, "field 'edit_back_order_number'", EditText.class);
    target.edit_remit_money = Utils.findRequiredViewAsType(source, R.id.edit_remit_money, "field 'edit_remit_money'", EditText.class);
    target.edit_order_remark = Utils.findRequiredViewAsType(source, R.id.edit_order_remark, "field 'edit_order_remark'", EditText.class);
    target.tv_submit_prove = Utils.findRequiredViewAsType(source, R.id.tv_submit_prove, "field 'tv_submit_prove'", TextView.class);
    target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    target.iv_upload_prove = Utils.findRequiredViewAsType(source, R.id.iv_upload_prove, "field 'iv_upload_prove'", ImageView.class);
    target.rel_prove_wrap = Utils.findRequiredViewAsType(source, R.id.rel_prove_wrap, "field 'rel_prove_wrap'", RelativeLayout.class);
    target.iv_delpic = Utils.findRequiredViewAsType(source, R.id.iv_delpic, "field 'iv_delpic'", ImageView.class);
    target.tv_account_name = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tv_account_name'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_back_order_num = Utils.findRequiredViewAsType(source, R.id.tv_back_order_num, "field 'tv_back_order_num'", TextView.class);
    target.tv_get_money = Utils.findRequiredViewAsType(source, R.id.tv_get_money, "field 'tv_get_money'", TextView.class);
    target.tv_upload_payInfo = Utils.findRequiredViewAsType(source, R.id.tv_upload_payInfo, "field 'tv_upload_payInfo'", TextView.class);
    target.tv_pay_bank_title = Utils.findRequiredViewAsType(source, R.id.tv_pay_bank_title, "field 'tv_pay_bank_title'", TextView.class);
    target.tv_pay_time_title = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_title, "field 'tv_pay_time_title'", TextView.class);
    target.edit_pay_bank = Utils.findRequiredViewAsType(source, R.id.edit_pay_bank, "field 'edit_pay_bank'", EditText.class);
    target.edit_pay_time = Utils.findRequiredViewAsType(source, R.id.edit_pay_time, "field 'edit_pay_time'", EditText.class);
  }

  @Override
  public void unbind() {
    UpLoadPayProveActivity target = this.target;
    // A second unbind throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops holding the activity even though the nulling
    // below follows.
    this.target = null;

    target.recycler_pay_prove = null;
    target.edit_remit_account = null;
    target.edit_remit_account_num = null;
    target.edit_back_order_number = null;
    target.edit_remit_money = null;
    target.edit_order_remark = null;
    target.tv_submit_prove = null;
    target.ll_add = null;
    target.iv_upload_prove = null;
    target.rel_prove_wrap = null;
    target.iv_delpic = null;
    target.tv_account_name = null;
    target.tv_account = null;
    target.tv_back_order_num = null;
    target.tv_get_money = null;
    target.tv_upload_payInfo = null;
    target.tv_pay_bank_title = null;
    target.tv_pay_time_title = null;
    target.edit_pay_bank = null;
    target.edit_pay_time = null;

    // Base fields are released last, the reverse of the order the constructor bound them in.
    super.unbind();
  }
}

/*
 * Binds the order product detail screen's views to the activity's fields, and later unbinds them.
 * The constructor looks up each view by id under a root view and stores it in the matching
 * activity field after the base title bar binding has run. unbind nulls those fields and then lets
 * the base class clear its own. Each instance can be unbound only once.
 */
package com.pelvania.xiangwuAd.view.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity_ViewBinding;

public class OrderProductDetailActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
  /**
   * Holds the bound activity so unbind can reach its fields; set to null by unbind, which marks
   * the binding as cleared.
   */
  private OrderProductDetailActivity target;

  @UiThread
  public OrderProductDetailActivity_ViewBinding(OrderProductDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window;
    // the activity's content must already be set at this point.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderProductDetailActivity_ViewBinding(OrderProductDetailActivity target, View source) {
    // The base title bar views are bound from the same root before this class binds its own
    // fields.
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view has the wrong type, so the layout must contain all seventeen views.
    target.recyclerDetailProduct = Utils.findRequiredViewAsType(source, R.id.recycler_detail_product, "field 'recyclerDetailProduct'", RecyclerView.class);
    target.rel_orderdetail_action_record = Utils.findRequiredViewAsType(source, R.id.rel_orderdetail_action_record, "field 'rel_orderdetail_action_record'", RelativeLayout.class);
    target.tv_guest_name = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tv_guest_name'", TextView.class);
    target.tv_wait_contract = Utils.findRequiredViewAsType(source, R.id.tv_wait_contract, "field 'tv_wait_contract'", TextView.class);
    target.tv_ordermanage_status = Utils.findRequiredViewAsType(source, R.id.tv_ordermanage_status, "field 'tv_ordermanage_status'", TextView.class);
    target.tv_check_contract = Utils.findRequiredViewAsType(source, R.id.tv_check_contract, "field 'tv_check_contract'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_contract_sign_time = Utils.findRequiredViewAsType(source, R.id.tv_contract_sign_time, "field 'tv_contract_sign_time'", TextView.class);
    target.tv_left_should_pay = Utils.findRequiredViewAsType(source, R.id.tv_left_should_pay, "field 'tv_left_should_pay'", TextView.class);
    target.tv_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tv_pay_status'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_ispay_money = Utils.findRequiredViewAsType(source, R.id.tv_ispay_money, "field 'tv_ispay_money'", TextView.class);
    target.tv_isfenqi = Utils.findRequiredViewAsType(source, R.id.tv_isfenqi, "field 'tv_isfenqi'", TextView.class);
    target.tv_upload_btn = Utils.findRequiredViewAsType(source, R.id.tv_upload_btn, "field 'tv_upload_btn'", TextView.class);
    target.tvVersionContact = Utils.findRequiredViewAsType(source, R.id.tv_version_contact, "field 'tvVersionContact'", TextView.class);
    target.ll_order_limit_time = Utils.findRequiredViewAsType(source, R.id.ll_order_limit_time, "field 'll_order_limit_time'", LinearLayout.class);
    target.tv_last_time = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tv_last_time'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderProductDetailActivity target = this.target;
    // A second unbind throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the activity.
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so the view tree is no
    // longer held through these fields.
    target.recyclerDetailProduct = null;
    target.rel_orderdetail_action_record = null;
    target.tv_guest_name = null;
    target.tv_wait_contract = null;
    target.tv_ordermanage_status = null;
    target.tv_check_contract = null;
    target.tv_order_num = null;
    target.tv_contract_sign_time = null;
    target.tv_left_should_pay = null;
    target.tv_pay_status = null;
    target.tv_pay_time = null;
    target.tv_ispay_money = null;
    target.tv_isfenqi = null;
    target.tv_upload_btn = null;
    target.tvVersionContact = null;
    target.ll_order_limit_time = null;
    target.tv_last_time = null;

    // The base class clears its fields last, after this class has cleared its own.
    super.unbind();
  }
}

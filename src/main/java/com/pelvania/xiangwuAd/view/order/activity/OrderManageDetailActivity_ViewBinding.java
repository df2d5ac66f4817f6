/*
 * Connects the activity's @BindView fields to views in its layout. The constructor looks up each
 * id in the source view and assigns the result, requiring the view to exist and to have the
 * declared type. unbind reverses this by clearing the same fields. The base class binding runs
 * first in the constructor and last in unbind, so the title-bar views are bound before this
 * class's own fields and released after them.
 */
package com.pelvania.xiangwuAd.view.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity_ViewBinding;

public class OrderManageDetailActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
    /**
     * Held only so unbind can reach the activity. Setting it to null there marks the binding as
     * cleared.
     */
    private OrderManageDetailActivity target;

    @UiThread
    public OrderManageDetailActivity_ViewBinding(OrderManageDetailActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderManageDetailActivity_ViewBinding(OrderManageDetailActivity target, View source) {
        // The base bindings are made before any of this class's fields are assigned.
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent or the view has another type. The quoted
        // description names the field in that error.
        target.relOrderDetailActionRecord = Utils.findRequiredViewAsType(source, R.id.rel_orderdetail_action_record, "field 'relOrderDetailActionRecord'", RelativeLayout.class);
        target.relOrderDetailItems = Utils.findRequiredViewAsType(source, R.id.rel_orderdetail_items, "field 'relOrderDetailItems'", RelativeLayout.class);
        target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
        target.iv_orderlist_logo = Utils.findRequiredViewAsType(source, R.id.iv_orderlist_logo, "field 'iv_orderlist_logo'", ImageView.class);
        target.tv_ordermanage_title = Utils.findRequiredViewAsType(source, R.id.tv_ordermanage_title, "field 'tv_ordermanage_title'", TextView.class);
        target.tv_ordermanage_status = Utils.findRequiredViewAsType(source, R.id.tv_ordermanage_status, "field 'tv_ordermanage_status'", TextView.class);
        target.tv_guest_name = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tv_guest_name'", TextView.class);
        target.tv_wait_contract = Utils.findRequiredViewAsType(source, R.id.tv_wait_contract, "field 'tv_wait_contract'", TextView.class);
        target.tv_contract_sign_time = Utils.findRequiredViewAsType(source, R.id.tv_contract_sign_time, "field 'tv_contract_sign_time'", TextView.class);
        target.tv_left_should_pay = Utils.findRequiredViewAsType(source, R.id.tv_left_should_pay, "field 'tv_left_should_pay'", TextView.class);
        target.tv_put_period = Utils.findRequiredViewAsType(source, R.id.tv_put_period, "field 'tv_put_period'", TextView.class);
        target.tv_channel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tv_channel'", TextView.class);
        target.tv_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tv_pay_status'", TextView.class);
        target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
        target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
        target.tv_ispay_money = Utils.findRequiredViewAsType(source, R.id.tv_ispay_money, "field 'tv_ispay_money'", TextView.class);
        target.tv_coulum = Utils.findRequiredViewAsType(source, R.id.tv_coulum, "field 'tv_coulum'", TextView.class);
        target.tv_isfenqi = Utils.findRequiredViewAsType(source, R.id.tv_isfenqi, "field 'tv_isfenqi'", TextView.class);
        target.tv_upload_btn = Utils.findRequiredViewAsType(source, R.id.tv_upload_btn, "field 'tv_upload_btn'", TextView.class);
        target.tv_check_contract = Utils.findRequiredViewAsType(source, R.id.tv_check_contract, "field 'tv_check_contract'", TextView.class);
        target.linear_discount_layout = Utils.findRequiredViewAsType(source, R.id.linear_discount_layout, "field 'linear_discount_layout'", LinearLayout.class);
        target.tv_product_discount_price = Utils.findRequiredViewAsType(source, R.id.tv_product_discount_price, "field 'tv_product_discount_price'", TextView.class);
        target.tv_prod_status = Utils.findRequiredViewAsType(source, R.id.tv_prod_status, "field 'tv_prod_status'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderManageDetailActivity target = this.target;
        // A second unbind throws instead of doing nothing, because the first call clears the
        // target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is set back to null here. A field added to one list
        // must also be added to the other.
        target.relOrderDetailActionRecord = null;
        target.relOrderDetailItems = null;
        target.tv_order_num = null;
        target.iv_orderlist_logo = null;
        target.tv_ordermanage_title = null;
        target.tv_ordermanage_status = null;
        target.tv_guest_name = null;
        target.tv_wait_contract = null;
        target.tv_contract_sign_time = null;
        target.tv_left_should_pay = null;
        target.tv_put_period = null;
        target.tv_channel = null;
        target.tv_pay_status = null;
        target.tv_pay_time = null;
        target.tv_product_price = null;
        target.tv_ispay_money = null;
        target.tv_coulum = null;
        target.tv_isfenqi = null;
        target.tv_upload_btn = null;
        target.tv_check_contract = null;
        target.linear_discount_layout = null;
        target.tv_product_discount_price = null;
        target.tv_prod_status = null;

        // Base class fields are released last, the reverse of the constructor's order.
        super.unbind();
    }
}

/*
 * Looks up the views of an add-to-cart screen's layout by resource id and stores each one in a
 * field of the given AddShoppingCartActivity, then clears those fields again on unbind. The
 * constructor runs the parent title-bar binding first and then fills this screen's fields.
 * unbind() reverses this: it nulls this class's fields before handing off to the parent.
 * Construction must happen on the UI thread once the layout is inflated, and unbind() may be
 * called only once per instance.
 */
package com.pelvania.xiangwuAd.view.shoppingcart;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity_ViewBinding;
import com.pelvania.xiangwuAd.widget.ClearEditText;

/**
 * Binds only plain fields and registers no click listeners, so unbind() has nothing to detach
 * besides field references.
 */
public class AddShoppingCartActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
  /**
   * The activity whose fields were filled; unbind() sets it to null, and a null value marks the
   * bindings as already cleared.
   */
  private AddShoppingCartActivity target;

  @UiThread
  public AddShoppingCartActivity_ViewBinding(AddShoppingCartActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window, not just one content subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddShoppingCartActivity_ViewBinding(AddShoppingCartActivity target, View source) {
    // The parent binds the shared title-bar views first, so they are ready before this screen's
    // fields are assigned.
    super(target, source);

    this.target = target;

    // Each lookup searches under source, and the quoted field description is what Butter Knife
    // puts in its error if the id is missing or the view has the wrong type, so a layout change
    // surfaces here at bind time.
    target.relBelongGuest = Utils.findRequiredViewAsType(source, R.id.rel_belong_guest, "field 'relBelongGuest'", RelativeLayout.class);
    target.tv_belong_guest = Utils.findRequiredViewAsType(source, R.id.tv_belong_guest, "field 'tv_belong_guest'", TextView.class);
    target.tv_add_shoppingcart_cancel = Utils.findRequiredViewAsType(source, R.id.tv_add_shoppingcart_cancel, "field 'tv_add_shoppingcart_cancel'", TextView.class);
    target.tv_add_shoppingcart_confirm = Utils.findRequiredViewAsType(source, R.id.tv_add_shoppingcart_confirm, "field 'tv_add_shoppingcart_confirm'", TextView.class);
    target.iv_add_shoppingcart_logo = Utils.findRequiredViewAsType(source, R.id.iv_add_shoppingcart_logo, "field 'iv_add_shoppingcart_logo'", ImageView.class);
    target.tv_add_shoppingcart_title = Utils.findRequiredViewAsType(source, R.id.tv_add_shoppingcart_title, "field 'tv_add_shoppingcart_title'", TextView.class);
    target.tv_add_shoppingcart_available_date = Utils.findRequiredViewAsType(source, R.id.tv_add_shoppingcart_available_date, "field 'tv_add_shoppingcart_available_date'", TextView.class);
    target.tv_addshoppingcart_price = Utils.findRequiredViewAsType(source, R.id.tv_addshoppingcart_price, "field 'tv_addshoppingcart_price'", TextView.class);
    target.rel_ad_duration = Utils.findRequiredViewAsType(source, R.id.rel_ad_duration, "field 'rel_ad_duration'", RelativeLayout.class);
    target.tv_ad_duration = Utils.findRequiredViewAsType(source, R.id.tv_ad_duration, "field 'tv_ad_duration'", TextView.class);
    target.linear_play_date = Utils.findRequiredViewAsType(source, R.id.linear_play_date, "field 'linear_play_date'", LinearLayout.class);
    target.linear_play_days = Utils.findRequiredViewAsType(source, R.id.linear_play_days, "field 'linear_play_days'", LinearLayout.class);
    target.editTextPlayDays = Utils.findRequiredViewAsType(source, R.id.edittext_play_days, "field 'editTextPlayDays'", EditText.class);
    target.tvEditDay = Utils.findRequiredViewAsType(source, R.id.tv_edit_day, "field 'tvEditDay'", TextView.class);
    target.tv_play_date_title = Utils.findRequiredViewAsType(source, R.id.tv_play_date_title, "field 'tv_play_date_title'", TextView.class);
    target.relSelectDate = Utils.findRequiredViewAsType(source, R.id.rel_select_date, "field 'relSelectDate'", RelativeLayout.class);
    target.tvPlayDate = Utils.findRequiredViewAsType(source, R.id.tv_play_date, "field 'tvPlayDate'", TextView.class);
    // Uses findRequiredView with no cast, so view_line is accepted as any View subclass; only its
    // presence is enforced.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    // Expects the project's ClearEditText widget here, while the agent-number field below expects
    // a plain EditText; the layout must declare matching types.
    target.edit_belong_agent_fee = Utils.findRequiredViewAsType(source, R.id.edit_belong_agent_fee, "field 'edit_belong_agent_fee'", ClearEditText.class);
    target.rel_belong_agent_fee = Utils.findRequiredViewAsType(source, R.id.rel_belong_agent_fee, "field 'rel_belong_agent_fee'", RelativeLayout.class);
    target.tv_agent_fee_tips = Utils.findRequiredViewAsType(source, R.id.tv_agent_fee_tips, "field 'tv_agent_fee_tips'", TextView.class);
    target.linear_product_price = Utils.findRequiredViewAsType(source, R.id.linear_product_price, "field 'linear_product_price'", LinearLayout.class);
    target.linear_discount_wrap = Utils.findRequiredViewAsType(source, R.id.linear_discount_wrap, "field 'linear_discount_wrap'", LinearLayout.class);
    target.tv_addshoppingcart_discount_price = Utils.findRequiredViewAsType(source, R.id.tv_addshoppingcart_discount_price, "field 'tv_addshoppingcart_discount_price'", TextView.class);
    target.rel_belong_agent_number = Utils.findRequiredViewAsType(source, R.id.rel_belong_agent_number, "field 'rel_belong_agent_number'", RelativeLayout.class);
    target.edit_belong_agent_number = Utils.findRequiredViewAsType(source, R.id.edit_belong_agent_number, "field 'edit_belong_agent_number'", EditText.class);
    target.ll_framework_agreement = Utils.findRequiredViewAsType(source, R.id.ll_framework_agreement, "field 'll_framework_agreement'", LinearLayout.class);
    // Expects the AppCompat check box type, so replacing it in the layout with a framework
    // CheckBox would fail the cast at bind time.
    target.cb_user_agreement = Utils.findRequiredViewAsType(source, R.id.cb_user_agreement, "field 'cb_user_agreement'", AppCompatCheckBox.class);
    target.tv_user_agreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tv_user_agreement'", TextView.class);
    target.iv_agent_persion_search = Utils.findRequiredViewAsType(source, R.id.iv_agent_persion_search, "field 'iv_agent_persion_search'", ImageView.class);
    target.tv_discount_agentrate = Utils.findRequiredViewAsType(source, R.id.tv_discount_agentrate, "field 'tv_discount_agentrate'", TextView.class);
    target.iv_discount_icon = Utils.findRequiredViewAsType(source, R.id.iv_discount_icon, "field 'iv_discount_icon'", ImageView.class);
    target.iv_behalf_icon = Utils.findRequiredViewAsType(source, R.id.iv_behalf_icon, "field 'iv_behalf_icon'", ImageView.class);
    target.linear_bottom_layout = Utils.findRequiredViewAsType(source, R.id.linear_bottom_layout, "field 'linear_bottom_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local and nulls the field before clearing, so a second unbind()
    // finds null and throws instead of clearing twice.
    AddShoppingCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference stops the activity from keeping the destroyed view hierarchy
    // reachable through these fields.
    target.relBelongGuest = null;
    target.tv_belong_guest = null;
    target.tv_add_shoppingcart_cancel = null;
    target.tv_add_shoppingcart_confirm = null;
    target.iv_add_shoppingcart_logo = null;
    target.tv_add_shoppingcart_title = null;
    target.tv_add_shoppingcart_available_date = null;
    target.tv_addshoppingcart_price = null;
    target.rel_ad_duration = null;
    target.tv_ad_duration = null;
    target.linear_play_date = null;
    target.linear_play_days = null;
    target.editTextPlayDays = null;
    target.tvEditDay = null;
    target.tv_play_date_title = null;
    target.relSelectDate = null;
    target.tvPlayDate = null;
    target.view_line = null;
    target.edit_belong_agent_fee = null;
    target.rel_belong_agent_fee = null;
    target.tv_agent_fee_tips = null;
    target.linear_product_price = null;
    target.linear_discount_wrap = null;
    target.tv_addshoppingcart_discount_price = null;
    target.rel_belong_agent_number = null;
    target.edit_belong_agent_number = null;
    target.ll_framework_agreement = null;
    target.cb_user_agreement = null;
    target.tv_user_agreement = null;
    target.iv_agent_persion_search = null;
    target.tv_discount_agentrate = null;
    target.iv_discount_icon = null;
    target.iv_behalf_icon = null;
    target.linear_bottom_layout = null;

    // The parent is cleared last, in the reverse of the construction order.
    super.unbind();
  }
}

/*
 * Binds the thirteen views of the contract detail screen to the public fields of a
 * ContactDetailInfoActivity, and clears them on unbind. The base title-bar binding runs first in
 * the constructor, then each view is fetched by id from the root and cast to its class, including
 * the ClearEditText inputs the activity reads on submit. Unbind nulls the same fields before
 * calling the base unbind, so the activity holds none of these views once the binding is cleared.
 */
package com.pelvania.xiangwuAd.view.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity_ViewBinding;
import com.pelvania.xiangwuAd.widget.ClearEditText;

public class ContactDetailInfoActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; nulling it is what lets a repeated unbind be
   * detected.
   */
  private ContactDetailInfoActivity target;

  @UiThread
  public ContactDetailInfoActivity_ViewBinding(ContactDetailInfoActivity target) {
    // Falls back to the decor view, so the ids are searched across the activity's full window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactDetailInfoActivity_ViewBinding(ContactDetailInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of another class raises an exception here, with the field description
    // passed alongside used in the message.
    target.tv_contact_submit = Utils.findRequiredViewAsType(source, R.id.tv_contact_submit, "field 'tv_contact_submit'", TextView.class);
    target.edit_express_number = Utils.findRequiredViewAsType(source, R.id.edit_express_number, "field 'edit_express_number'", ClearEditText.class);
    target.edit_my_address = Utils.findRequiredViewAsType(source, R.id.edit_my_address, "field 'edit_my_address'", ClearEditText.class);
    target.edit_contact_name = Utils.findRequiredViewAsType(source, R.id.edit_contact_name, "field 'edit_contact_name'", ClearEditText.class);
    target.edit_contact_way = Utils.findRequiredViewAsType(source, R.id.edit_contact_way, "field 'edit_contact_way'", ClearEditText.class);
    target.rel_check_contract = Utils.findRequiredViewAsType(source, R.id.rel_check_contract, "field 'rel_check_contract'", RelativeLayout.class);
    target.edit_contact_input_email = Utils.findRequiredViewAsType(source, R.id.edit_contact_input_email, "field 'edit_contact_input_email'", ClearEditText.class);
    target.tv_contact_email_send = Utils.findRequiredViewAsType(source, R.id.tv_contact_email_send, "field 'tv_contact_email_send'", TextView.class);
    target.tv_contact_send_address = Utils.findRequiredViewAsType(source, R.id.tv_contact_send_address, "field 'tv_contact_send_address'", TextView.class);
    target.tv_contact_name = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tv_contact_name'", TextView.class);
    target.tv_contact_size = Utils.findRequiredViewAsType(source, R.id.tv_contact_size, "field 'tv_contact_size'", TextView.class);
    target.tv_ispost_tips = Utils.findRequiredViewAsType(source, R.id.tv_ispost_tips, "field 'tv_ispost_tips'", TextView.class);
    target.linear_post_info_content = Utils.findRequiredViewAsType(source, R.id.linear_post_info_content, "field 'linear_post_info_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContactDetailInfoActivity target = this.target;
    // Throws on a second unbind rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_contact_submit = null;
    target.edit_express_number = null;
    target.edit_my_address = null;
    target.edit_contact_name = null;
    target.edit_contact_way = null;
    target.rel_check_contract = null;
    target.edit_contact_input_email = null;
    target.tv_contact_email_send = null;
    target.tv_contact_send_address = null;
    target.tv_contact_name = null;
    target.tv_contact_size = null;
    target.tv_ispost_tips = null;
    target.linear_post_info_content = null;

    // The base unbind comes last, mirroring the constructor where the base binding ran first.
    super.unbind();
  }
}

/*
 * Connects each view field of AfterOfferDialog to its view in the inflated layout, then clears
 * them again. The constructor looks every field up by id in the source view, and a required lookup
 * fails when the id is missing or the view has the wrong type. unbind nulls the same fields and
 * drops the target, so it can succeed only once.
 */
package com.pelvania.xiangwuAd.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;

public class AfterOfferDialog_ViewBinding implements Unbinder {
  private AfterOfferDialog target;

  @UiThread
  public AfterOfferDialog_ViewBinding(AfterOfferDialog target, View source) {
    this.target = target;

    // viewEmptyTop is declared as a plain View, so only its presence is checked; the other lookups
    // also check the view against the field's declared type.
    target.viewEmptyTop = Utils.findRequiredView(source, R.id.view_empty_top, "field 'viewEmptyTop'");
    target.tv_timelong = Utils.findRequiredViewAsType(source, R.id.tv_timelong, "field 'tv_timelong'", TextView.class);
    target.tv_days = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tv_days'", TextView.class);
    target.linear_offer_layout = Utils.findRequiredViewAsType(source, R.id.linear_offer_layout, "field 'linear_offer_layout'", LinearLayout.class);
    target.offerSpinner = Utils.findRequiredViewAsType(source, R.id.offer_spinner, "field 'offerSpinner'", RecyclerView.class);
    target.tv_selected_date_confirm = Utils.findRequiredViewAsType(source, R.id.tv_selected_date_confirm, "field 'tv_selected_date_confirm'", TextView.class);
    target.rel_orderdetail_isselect_date = Utils.findRequiredViewAsType(source, R.id.rel_orderdetail_isselect_date, "field 'rel_orderdetail_isselect_date'", LinearLayout.class);
    target.tv_offer_txt = Utils.findRequiredViewAsType(source, R.id.tv_offer_txt, "field 'tv_offer_txt'", TextView.class);
    target.tv_calendar_title = Utils.findRequiredViewAsType(source, R.id.tv_calendar_title, "field 'tv_calendar_title'", TextView.class);
    target.linear_duration_wrap = Utils.findRequiredViewAsType(source, R.id.linear_duration_wrap, "field 'linear_duration_wrap'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterOfferDialog target = this.target;
    // A second unbind finds target already cleared and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target means this binding no longer holds the dialog, and any later call takes the
    // throw above.
    this.target = null;

    target.viewEmptyTop = null;
    target.tv_timelong = null;
    target.tv_days = null;
    target.linear_offer_layout = null;
    target.offerSpinner = null;
    target.tv_selected_date_confirm = null;
    target.rel_orderdetail_isselect_date = null;
    target.tv_offer_txt = null;
    target.tv_calendar_title = null;
    target.linear_duration_wrap = null;
  }
}

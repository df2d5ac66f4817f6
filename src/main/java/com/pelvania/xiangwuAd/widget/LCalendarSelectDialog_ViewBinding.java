/*
 * ButterKnife binding for LCalendarSelectDialog. The constructor looks up each view by id under
 * source and stores it in the matching target field; unbind sets every one of those fields back to
 * null. The required-view lookups fail at bind time, naming the field, if an id is missing from
 * the layout or its view has a different type. So the layout and these fields must change
 * together.
 */
package com.pelvania.xiangwuAd.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.calendarview.LCalendarView;

/**
 * One instance per bind. After unbind it holds nothing and cannot bind again.
 */
public class LCalendarSelectDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which is how a second unbind is detected.
   */
  private LCalendarSelectDialog target;

  /**
   * Must run on the main thread, after source's view tree contains every id bound below.
   */
  @UiThread
  public LCalendarSelectDialog_ViewBinding(LCalendarSelectDialog target, View source) {
    this.target = target;

    // This is the only field bound as a plain View without a type check.
    target.viewEmptyTop = Utils.findRequiredView(source, R.id.view_empty_top, "field 'viewEmptyTop'");
    target.lCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'lCalendarView'", LCalendarView.class);
    target.linear_offer_layout = Utils.findRequiredViewAsType(source, R.id.linear_offer_layout, "field 'linear_offer_layout'", LinearLayout.class);
    // Bound as a RecyclerView. The class passed here must match both the field's declared type and
    // the element in the layout.
    target.offerSpinner = Utils.findRequiredViewAsType(source, R.id.offer_spinner, "field 'offerSpinner'", RecyclerView.class);
    target.linear_duration_offer = Utils.findRequiredViewAsType(source, R.id.linear_duration_offer, "field 'linear_duration_offer'", LinearLayout.class);
    target.tv_offer_txt = Utils.findRequiredViewAsType(source, R.id.tv_offer_txt, "field 'tv_offer_txt'", TextView.class);
    target.tv_duration_offer = Utils.findRequiredViewAsType(source, R.id.tv_duration_offer, "field 'tv_duration_offer'", TextView.class);
    target.tvPeriodRules = Utils.findRequiredViewAsType(source, R.id.tv_period_rules, "field 'tvPeriodRules'", TextView.class);
    target.tvRulesDay = Utils.findRequiredViewAsType(source, R.id.tv_rules_day, "field 'tvRulesDay'", TextView.class);
    target.linear_sales_period = Utils.findRequiredViewAsType(source, R.id.linear_sales_period, "field 'linear_sales_period'", LinearLayout.class);
    target.rel_isselect_date_title = Utils.findRequiredViewAsType(source, R.id.rel_isselect_date_title, "field 'rel_isselect_date_title'", RelativeLayout.class);
    // Checked as a LinearLayout, unlike rel_isselect_date_title above, which is a RelativeLayout.
    // A change of element type in the layout must be mirrored here and in the field.
    target.rel_orderdetail_isselect_date = Utils.findRequiredViewAsType(source, R.id.rel_orderdetail_isselect_date, "field 'rel_orderdetail_isselect_date'", LinearLayout.class);
    target.tvStartime = Utils.findRequiredViewAsType(source, R.id.tv_startime, "field 'tvStartime'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.tvSelectTips = Utils.findRequiredViewAsType(source, R.id.tv_select_tips, "field 'tvSelectTips'", TextView.class);
    target.tvSelectedDateConfirm = Utils.findRequiredViewAsType(source, R.id.tv_selected_date_confirm, "field 'tvSelectedDateConfirm'", TextView.class);
    target.tv_calendar_title = Utils.findRequiredViewAsType(source, R.id.tv_calendar_title, "field 'tv_calendar_title'", TextView.class);
  }

  /**
   * A subclass overriding unbind has to call this, or the fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    LCalendarSelectDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to these views, so they are not held
    // through it after unbind.
    target.viewEmptyTop = null;
    target.lCalendarView = null;
    target.linear_offer_layout = null;
    target.offerSpinner = null;
    target.linear_duration_offer = null;
    target.tv_offer_txt = null;
    target.tv_duration_offer = null;
    target.tvPeriodRules = null;
    target.tvRulesDay = null;
    target.linear_sales_period = null;
    target.rel_isselect_date_title = null;
    target.rel_orderdetail_isselect_date = null;
    target.tvStartime = null;
    target.tvEndtime = null;
    target.tvSelectTips = null;
    target.tvSelectedDateConfirm = null;
    target.tv_calendar_title = null;
  }
}

/*
 * Connects NewMediaFragment's form views to its fields by id during construction and clears them
 * in unbind. Every lookup uses findRequiredViewAsType, so a missing view, or one of the wrong
 * class, stops binding with an error naming the field. The field set matches
 * BroadCastMediaFragment's binding except for two swaps: tv_ad_plate and tv_ad_kind replace
 * tv_ad_quency and tv_column, and linear_broadCastMedia replaces linear_newMedia. The bind list
 * and the unbind list must name the same fields.
 */
package com.pelvania.xiangwuAd.view.product.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;

public class NewMediaFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the unbind guard checks for its null state.
   */
  private NewMediaFragment target;

  @UiThread
  public NewMediaFragment_ViewBinding(NewMediaFragment target, View source) {
    this.target = target;

    // Field recyclerProductRequire reads id recycler_product_require, so renaming either one
    // without the other breaks the lookup.
    target.recyclerProductRequire = Utils.findRequiredViewAsType(source, R.id.recycler_product_require, "field 'recyclerProductRequire'", RecyclerView.class);
    // tv_ad_plate and tv_ad_kind must exist as TextViews in this fragment's layout.
    target.tv_ad_plate = Utils.findRequiredViewAsType(source, R.id.tv_ad_plate, "field 'tv_ad_plate'", TextView.class);
    target.tv_ad_time_duration = Utils.findRequiredViewAsType(source, R.id.tv_ad_time_duration, "field 'tv_ad_time_duration'", TextView.class);
    target.tv_ad_kind = Utils.findRequiredViewAsType(source, R.id.tv_ad_kind, "field 'tv_ad_kind'", TextView.class);
    target.tv_submit_require = Utils.findRequiredViewAsType(source, R.id.tv_submit_require, "field 'tv_submit_require'", TextView.class);
    // A block of five EditText fields; a layout that gives any of them another widget class fails
    // at bind time.
    target.edit_remark_require = Utils.findRequiredViewAsType(source, R.id.edit_remark_require, "field 'edit_remark_require'", EditText.class);
    target.edit_budge = Utils.findRequiredViewAsType(source, R.id.edit_budge, "field 'edit_budge'", EditText.class);
    target.edit_companyName = Utils.findRequiredViewAsType(source, R.id.edit_companyName, "field 'edit_companyName'", EditText.class);
    target.edit_yourName_title = Utils.findRequiredViewAsType(source, R.id.edit_yourName_title, "field 'edit_yourName_title'", EditText.class);
    target.edit_celephone = Utils.findRequiredViewAsType(source, R.id.edit_celephone, "field 'edit_celephone'", EditText.class);
    target.tv_add_require = Utils.findRequiredViewAsType(source, R.id.tv_add_require, "field 'tv_add_require'", TextView.class);
    // Four RelativeLayout rows whose ids and field names match one to one.
    target.rel_ad_plate = Utils.findRequiredViewAsType(source, R.id.rel_ad_plate, "field 'rel_ad_plate'", RelativeLayout.class);
    target.rel_ad_kind = Utils.findRequiredViewAsType(source, R.id.rel_ad_kind, "field 'rel_ad_kind'", RelativeLayout.class);
    target.rel_ad_timesofday = Utils.findRequiredViewAsType(source, R.id.rel_ad_timesofday, "field 'rel_ad_timesofday'", RelativeLayout.class);
    target.rel_product_industry = Utils.findRequiredViewAsType(source, R.id.rel_product_industry, "field 'rel_product_industry'", RelativeLayout.class);
    target.tv_belong_industry = Utils.findRequiredViewAsType(source, R.id.tv_belong_industry, "field 'tv_belong_industry'", TextView.class);
    // Date text views paired with containers bound from linear_start_time and linear_end_time,
    // under camel-case field names.
    target.tv_startDate = Utils.findRequiredViewAsType(source, R.id.tv_startDate, "field 'tv_startDate'", TextView.class);
    target.linearStartTime = Utils.findRequiredViewAsType(source, R.id.linear_start_time, "field 'linearStartTime'", LinearLayout.class);
    target.tv_endDate = Utils.findRequiredViewAsType(source, R.id.tv_endDate, "field 'tv_endDate'", TextView.class);
    target.linearEndTime = Utils.findRequiredViewAsType(source, R.id.linear_end_time, "field 'linearEndTime'", LinearLayout.class);
    // Four icon fields declared as ImageView; the declared type fixes the cast, so they must stay
    // ImageViews in the layout.
    target.iv_ad_channel = Utils.findRequiredViewAsType(source, R.id.iv_ad_channel, "field 'iv_ad_channel'", ImageView.class);
    target.iv_ad_column = Utils.findRequiredViewAsType(source, R.id.iv_ad_column, "field 'iv_ad_column'", ImageView.class);
    target.iv_ad_duration = Utils.findRequiredViewAsType(source, R.id.iv_ad_duration, "field 'iv_ad_duration'", ImageView.class);
    target.iv_ad_industry = Utils.findRequiredViewAsType(source, R.id.iv_ad_industry, "field 'iv_ad_industry'", ImageView.class);
    target.new_media_require_title = Utils.findRequiredViewAsType(source, R.id.new_media_require_title, "field 'new_media_require_title'", TextView.class);
    target.linear_tvMedia = Utils.findRequiredViewAsType(source, R.id.linear_tvMedia, "field 'linear_tvMedia'", LinearLayout.class);
    // The id here is linear_broadCastMedia with a capital C, which is not the same id as the
    // linear_broadCaseMedia bound in HumanServiceFragment.
    target.linear_broadCastMedia = Utils.findRequiredViewAsType(source, R.id.linear_broadCastMedia, "field 'linear_broadCastMedia'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMediaFragment target = this.target;
    // Guards against a second unbind: target is null after the first call, so this line throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here; a field added above without a matching
    // line here would stay referenced after unbind.
    target.recyclerProductRequire = null;
    target.tv_ad_plate = null;
    target.tv_ad_time_duration = null;
    target.tv_ad_kind = null;
    target.tv_submit_require = null;
    target.edit_remark_require = null;
    target.edit_budge = null;
    target.edit_companyName = null;
    target.edit_yourName_title = null;
    target.edit_celephone = null;
    target.tv_add_require = null;
    target.rel_ad_plate = null;
    target.rel_ad_kind = null;
    target.rel_ad_timesofday = null;
    target.rel_product_industry = null;
    target.tv_belong_industry = null;
    target.tv_startDate = null;
    target.linearStartTime = null;
    target.tv_endDate = null;
    target.linearEndTime = null;
    target.iv_ad_channel = null;
    target.iv_ad_column = null;
    target.iv_ad_duration = null;
    target.iv_ad_industry = null;
    target.new_media_require_title = null;
    target.linear_tvMedia = null;
    target.linear_broadCastMedia = null;
  }
}

/*
 * Connects TvMediaFragment's 23 view fields to the views in its layout and clears them again. The
 * constructor resolves each id against the source view: text labels, input fields for budget,
 * company, name, phone and remarks, clickable rows for channel, column, time period and industry,
 * the start and end date areas, a RecyclerView and two media containers. unbind sets the same 23
 * fields to null and can succeed only once.
 */
package com.pelvania.xiangwuAd.view.product.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;

public class TvMediaFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, which sets it to null to mark the binding as cleared.
   */
  private TvMediaFragment target;

  @UiThread
  public TvMediaFragment_ViewBinding(TvMediaFragment target, View source) {
    // Stored first so that unbind can find the fragment whose fields were filled in here.
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field description, when its id is
    // missing from the layout or the view has another type.
    target.tv_ad_channel = Utils.findRequiredViewAsType(source, R.id.tv_ad_channel, "field 'tv_ad_channel'", TextView.class);
    target.tv_ad_column = Utils.findRequiredViewAsType(source, R.id.tv_ad_column, "field 'tv_ad_column'", TextView.class);
    target.tv_ad_time_duration = Utils.findRequiredViewAsType(source, R.id.tv_ad_time_duration, "field 'tv_ad_time_duration'", TextView.class);
    target.tv_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
    target.tv_add_require = Utils.findRequiredViewAsType(source, R.id.tv_add_require, "field 'tv_add_require'", TextView.class);
    target.recycler_product_require_tvmedia = Utils.findRequiredViewAsType(source, R.id.recycler_product_require_tvmedia, "field 'recycler_product_require_tvmedia'", RecyclerView.class);
    target.tv_submit_require = Utils.findRequiredViewAsType(source, R.id.tv_submit_require, "field 'tv_submit_require'", TextView.class);
    // The remark, budget, company, name and phone inputs are bound as plain EditText.
    target.edit_remark_require = Utils.findRequiredViewAsType(source, R.id.edit_remark_require, "field 'edit_remark_require'", EditText.class);
    target.edit_budge = Utils.findRequiredViewAsType(source, R.id.edit_budge, "field 'edit_budge'", EditText.class);
    target.edit_companyName = Utils.findRequiredViewAsType(source, R.id.edit_companyName, "field 'edit_companyName'", EditText.class);
    target.edit_yourName_title = Utils.findRequiredViewAsType(source, R.id.edit_yourName_title, "field 'edit_yourName_title'", EditText.class);
    target.edit_celephone = Utils.findRequiredViewAsType(source, R.id.edit_celephone, "field 'edit_celephone'", EditText.class);
    // These four RelativeLayout rows are bound separately from the TextViews above that show their
    // current values.
    target.rel_ad_channel = Utils.findRequiredViewAsType(source, R.id.rel_ad_channel, "field 'rel_ad_channel'", RelativeLayout.class);
    target.rel_ad_put_column = Utils.findRequiredViewAsType(source, R.id.rel_ad_put_column, "field 'rel_ad_put_column'", RelativeLayout.class);
    target.rel_ad_put_time_period = Utils.findRequiredViewAsType(source, R.id.rel_ad_put_time_period, "field 'rel_ad_put_time_period'", RelativeLayout.class);
    target.rel_product_industry = Utils.findRequiredViewAsType(source, R.id.rel_product_industry, "field 'rel_product_industry'", RelativeLayout.class);
    target.tv_startDate = Utils.findRequiredViewAsType(source, R.id.tv_startDate, "field 'tv_startDate'", TextView.class);
    // Field names need not match ids: linear_start_time goes into linearStartTime, and
    // linear_end_time goes into linearEndTime below.
    target.linearStartTime = Utils.findRequiredViewAsType(source, R.id.linear_start_time, "field 'linearStartTime'", LinearLayout.class);
    target.tv_endDate = Utils.findRequiredViewAsType(source, R.id.tv_endDate, "field 'tv_endDate'", TextView.class);
    target.linearEndTime = Utils.findRequiredViewAsType(source, R.id.linear_end_time, "field 'linearEndTime'", LinearLayout.class);
    target.tv_media_require_title = Utils.findRequiredViewAsType(source, R.id.tv_media_require_title, "field 'tv_media_require_title'", TextView.class);
    // The two LinearLayout containers for new-media and broadcast-media content are bound last.
    target.linear_newMedia = Utils.findRequiredViewAsType(source, R.id.linear_newMedia, "field 'linear_newMedia'", LinearLayout.class);
    target.linear_broadCastMedia = Utils.findRequiredViewAsType(source, R.id.linear_broadCastMedia, "field 'linear_broadCastMedia'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvMediaFragment target = this.target;
    // Calling unbind twice throws, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a field added there must also be
    // added to this list.
    target.tv_ad_channel = null;
    target.tv_ad_column = null;
    target.tv_ad_time_duration = null;
    target.tv_industry = null;
    target.tv_add_require = null;
    target.recycler_product_require_tvmedia = null;
    target.tv_submit_require = null;
    target.edit_remark_require = null;
    target.edit_budge = null;
    target.edit_companyName = null;
    target.edit_yourName_title = null;
    target.edit_celephone = null;
    target.rel_ad_channel = null;
    target.rel_ad_put_column = null;
    target.rel_ad_put_time_period = null;
    target.rel_product_industry = null;
    target.tv_startDate = null;
    target.linearStartTime = null;
    target.tv_endDate = null;
    target.linearEndTime = null;
    target.tv_media_require_title = null;
    target.linear_newMedia = null;
    target.linear_broadCastMedia = null;
  }
}

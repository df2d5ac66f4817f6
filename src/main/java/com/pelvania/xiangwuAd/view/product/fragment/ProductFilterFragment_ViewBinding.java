/*
 * Wires the views of a ProductFilterFragment layout into that fragment's fields and later clears
 * them again. The constructor looks up each id in source, checks that the view exists and casts it
 * to the field's declared type, then assigns it to the matching field of target. unbind sets each
 * of those fields back to null and drops its own reference to target. The constructor must run on
 * the inflated layout before the fragment touches any of these fields, and unbind can succeed only
 * once.
 */
package com.pelvania.xiangwuAd.view.product.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.ClearEditText;

public class ProductFilterFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbinding. A null value marks an instance that has
   * already been unbound.
   */
  private ProductFilterFragment target;

  /**
   * Lookups run in the order listed. The first id missing from source, or the first view whose
   * class does not match, throws IllegalStateException at once, and the fields assigned before it
   * stay assigned.
   */
  @UiThread
  public ProductFilterFragment_ViewBinding(ProductFilterFragment target, View source) {
    this.target = target;

    // The quoted "field '...'" text appears only in the exception message, where it names the
    // field whose lookup failed.
    target.recyclerProductFilter = Utils.findRequiredViewAsType(source, R.id.recycler_product_filter, "field 'recyclerProductFilter'", RecyclerView.class);
    target.recyclerFilterTags = Utils.findRequiredViewAsType(source, R.id.recycler_filter_tags, "field 'recyclerFilterTags'", RecyclerView.class);
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    target.linearFilterWrap = Utils.findRequiredViewAsType(source, R.id.linear_filter_wrap, "field 'linearFilterWrap'", LinearLayout.class);
    target.rlProductPrice = Utils.findRequiredViewAsType(source, R.id.rl_product_price, "field 'rlProductPrice'", RelativeLayout.class);
    target.relPutinDays = Utils.findRequiredViewAsType(source, R.id.rel_putin_days, "field 'relPutinDays'", RelativeLayout.class);
    target.relPutinWeeks = Utils.findRequiredViewAsType(source, R.id.rel_putin_weeks, "field 'relPutinWeeks'", RelativeLayout.class);
    target.relPlayTimes = Utils.findRequiredViewAsType(source, R.id.rel_play_times, "field 'relPlayTimes'", RelativeLayout.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvAdPutinDays = Utils.findRequiredViewAsType(source, R.id.tv_ad_putin_days, "field 'tvAdPutinDays'", TextView.class);
    target.tvAdPutinWeeks = Utils.findRequiredViewAsType(source, R.id.tv_ad_putin_weeks, "field 'tvAdPutinWeeks'", TextView.class);
    target.tvAdPlayTimes = Utils.findRequiredViewAsType(source, R.id.tv_ad_play_times, "field 'tvAdPlayTimes'", TextView.class);
    target.linearFilterTop = Utils.findRequiredViewAsType(source, R.id.linear_filter_top, "field 'linearFilterTop'", LinearLayout.class);
    target.linearSearchWrap = Utils.findRequiredViewAsType(source, R.id.linear_search_wrap, "field 'linearSearchWrap'", LinearLayout.class);
    // The search box is bound as the app's ClearEditText, so the layout must declare that class at
    // this id.
    target.editProductFilterSearch = Utils.findRequiredViewAsType(source, R.id.edit_product_filter_search, "field 'editProductFilterSearch'", ClearEditText.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", LinearLayout.class);
    // The field name mSwipeRefreshLayout and the id swipeRefreshLayout differ, so searching the
    // layout for one name will not find the other.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.imgPriceArrow = Utils.findRequiredViewAsType(source, R.id.img_price_arrow, "field 'imgPriceArrow'", ImageView.class);
    target.imgAdPutinDays = Utils.findRequiredViewAsType(source, R.id.img_ad_putin_days, "field 'imgAdPutinDays'", ImageView.class);
    target.imgPutinWeeks = Utils.findRequiredViewAsType(source, R.id.img_putin_weeks, "field 'imgPutinWeeks'", ImageView.class);
    target.imgPlayTimes = Utils.findRequiredViewAsType(source, R.id.img_play_times, "field 'imgPlayTimes'", ImageView.class);
    target.recyclerSearch = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'recyclerSearch'", RecyclerView.class);
    // viewSearch goes through findRequiredView without a cast, so it stays a plain View and any
    // view class at view__search is accepted.
    target.viewSearch = Utils.findRequiredView(source, R.id.view__search, "field 'viewSearch'");
    target.linear_search_recycler_wrap = Utils.findRequiredViewAsType(source, R.id.linear_search_recycler_wrap, "field 'linear_search_recycler_wrap'", LinearLayout.class);
    target.tv_search_cancel = Utils.findRequiredViewAsType(source, R.id.tv_search_cancel, "field 'tv_search_cancel'", TextView.class);
    target.recycler_hot_product = Utils.findRequiredViewAsType(source, R.id.recycler_hot_product, "field 'recycler_hot_product'", RecyclerView.class);
    // nest_hot_wrap is bound as a ScrollView and linear_hot_wrap (below) as a RelativeLayout,
    // whatever their names suggest. The layout must use exactly those classes at these ids.
    target.nest_hot_wrap = Utils.findRequiredViewAsType(source, R.id.nest_hot_wrap, "field 'nest_hot_wrap'", ScrollView.class);
    target.recyclerFilterLess = Utils.findRequiredViewAsType(source, R.id.recycler_filter_less, "field 'recyclerFilterLess'", RecyclerView.class);
    target.linear_search_empty = Utils.findRequiredViewAsType(source, R.id.linear_search_empty, "field 'linear_search_empty'", LinearLayout.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.linear_hot_wrap = Utils.findRequiredViewAsType(source, R.id.linear_hot_wrap, "field 'linear_hot_wrap'", RelativeLayout.class);
    target.linearOutWrap = Utils.findRequiredViewAsType(source, R.id.linear_out_wrap, "field 'linearOutWrap'", LinearLayout.class);
    target.linearProductWrap = Utils.findRequiredViewAsType(source, R.id.linear_product_wrap, "field 'linearProductWrap'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets the method clear the field first and still reach the
    // fragment to null its views.
    ProductFilterFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from holding on to a destroyed layout. Any later use
    // of these fields by the fragment sees null.
    target.recyclerProductFilter = null;
    target.recyclerFilterTags = null;
    target.rlFilter = null;
    target.linearFilterWrap = null;
    target.rlProductPrice = null;
    target.relPutinDays = null;
    target.relPutinWeeks = null;
    target.relPlayTimes = null;
    target.tvProductPrice = null;
    target.tvAdPutinDays = null;
    target.tvAdPutinWeeks = null;
    target.tvAdPlayTimes = null;
    target.linearFilterTop = null;
    target.linearSearchWrap = null;
    target.editProductFilterSearch = null;
    target.noResult = null;
    target.mSwipeRefreshLayout = null;
    target.imgPriceArrow = null;
    target.imgAdPutinDays = null;
    target.imgPutinWeeks = null;
    target.imgPlayTimes = null;
    target.recyclerSearch = null;
    target.viewSearch = null;
    target.linear_search_recycler_wrap = null;
    target.tv_search_cancel = null;
    target.recycler_hot_product = null;
    target.nest_hot_wrap = null;
    target.recyclerFilterLess = null;
    target.linear_search_empty = null;
    target.iv_empty = null;
    target.tv_nodata = null;
    target.linear_hot_wrap = null;
    target.linearOutWrap = null;
    target.linearProductWrap = null;
  }
}

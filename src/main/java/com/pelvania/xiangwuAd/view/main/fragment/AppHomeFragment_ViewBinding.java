/*
 * Binds the views of AppHomeFragment's layout into the fragment's fields and wires two click
 * handlers, following ButterKnife's Unbinder contract. The constructor looks up each view by id in
 * source, fails if a view is missing or of the wrong type, and sends ll_order and iv_refresh
 * clicks to target.onViewClicked. unbind reverses this by nulling every bound field and removing
 * both listeners, and it can succeed only once.
 */
package com.pelvania.xiangwuAd.view.main.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.CustomScrollView;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AppHomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null to mark the bindings as cleared.
   */
  private AppHomeFragment target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View llOrderView;

  /**
   * iv_refresh has no field in the fragment, so this reference is the only way unbind can reach
   * it.
   */
  private View ivRefreshView;

  /**
   * Touches views, so it must run on the main thread.
   */
  @UiThread
  public AppHomeFragment_ViewBinding(final AppHomeFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description goes into the error raised when the id is not found in source or the
    // view is not of the given class.
    target.mRecyclerTab = Utils.findRequiredViewAsType(source, R.id.recycler_tab, "field 'mRecyclerTab'", RecyclerView.class);
    target.mRecyclerSearch = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'mRecyclerSearch'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llHomeSearch = Utils.findRequiredViewAsType(source, R.id.ll_home_search, "field 'llHomeSearch'", LinearLayout.class);
    target.ethomesearch = Utils.findRequiredViewAsType(source, R.id.et_home_search, "field 'ethomesearch'", EditText.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.customscrollView = Utils.findRequiredViewAsType(source, R.id.customscrollView, "field 'customscrollView'", CustomScrollView.class);
    target.indicatorhold = Utils.findRequiredViewAsType(source, R.id.indicator_hold, "field 'indicatorhold'", LinearLayout.class);
    target.indicatorreal = Utils.findRequiredViewAsType(source, R.id.indicator_real, "field 'indicatorreal'", LinearLayout.class);
    // Bound as a plain View, so no type check is made.
    target.viewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'viewSpace'");
    // ll_order is both a field and a click target, so it is looked up as a View, then cast for the
    // field, and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", RelativeLayout.class);
    llOrderView = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on the main thread,
    // so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerOrdermanage = Utils.findRequiredViewAsType(source, R.id.recycler_ordermanage, "field 'recyclerOrdermanage'", RecyclerView.class);
    target.mNoDataEmpty = Utils.findRequiredViewAsType(source, R.id.no_data_empty, "field 'mNoDataEmpty'", LinearLayout.class);
    target.ll_pendingorder = Utils.findRequiredViewAsType(source, R.id.ll_pendingorder, "field 'll_pendingorder'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ivBlueBackOrder = Utils.findRequiredViewAsType(source, R.id.iv_blue_back_order, "field 'ivBlueBackOrder'", AppCompatImageView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_orderStatus, "field 'tvOrderStatus'", TextView.class);
    target.ivOrderlistLogo = Utils.findRequiredViewAsType(source, R.id.iv_orderlist_logo, "field 'ivOrderlistLogo'", ImageView.class);
    target.tvOrdermanageTitle = Utils.findRequiredViewAsType(source, R.id.tv_ordermanage_title, "field 'tvOrdermanageTitle'", TextView.class);
    target.tvOrdermanageStatus = Utils.findRequiredViewAsType(source, R.id.tv_ordermanage_status, "field 'tvOrdermanageStatus'", TextView.class);
    target.tvLeftPay = Utils.findRequiredViewAsType(source, R.id.tv_left_pay, "field 'tvLeftPay'", TextView.class);
    target.tvPutDate = Utils.findRequiredViewAsType(source, R.id.tv_put_date, "field 'tvPutDate'", TextView.class);
    target.tvShoupayPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_shoupay_price_title, "field 'tvShoupayPriceTitle'", TextView.class);
    target.tvShoupayPrice = Utils.findRequiredViewAsType(source, R.id.tv_shoupay_price, "field 'tvShoupayPrice'", TextView.class);
    target.rlOrderItem = Utils.findRequiredViewAsType(source, R.id.rl_order_item, "field 'rlOrderItem'", LinearLayout.class);
    // Bound as a plain View with no type check, like viewSpace.
    target.main_nonet = Utils.findRequiredView(source, R.id.main_nonet, "field 'main_nonet'");
    target.tvPayLeftMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_left_money, "field 'tvPayLeftMoney'", TextView.class);
    target.ll_order_limit_time = Utils.findRequiredViewAsType(source, R.id.ll_order_limit_time, "field 'll_order_limit_time'", LinearLayout.class);
    target.tv_last_time = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tv_last_time'", TextView.class);
    target.rel_offer_wrap = Utils.findRequiredViewAsType(source, R.id.rel_offer_wrap, "field 'rel_offer_wrap'", RelativeLayout.class);
    target.tv_offer_case = Utils.findRequiredViewAsType(source, R.id.tv_offer_case, "field 'tv_offer_case'", TextView.class);
    // Bound only for its click, so no field of the fragment is set.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onViewClicked'");
    ivRefreshView = view;
    // Shares onViewClicked with ll_order; the clicked view is passed on so the handler can tell
    // the two apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppHomeFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeated call fails at the check above.
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are released.
    target.mRecyclerTab = null;
    target.mRecyclerSearch = null;
    target.banner = null;
    target.llHomeSearch = null;
    target.ethomesearch = null;
    target.indicator = null;
    target.customscrollView = null;
    target.indicatorhold = null;
    target.indicatorreal = null;
    target.viewSpace = null;
    target.llOrder = null;
    target.recyclerOrdermanage = null;
    target.mNoDataEmpty = null;
    target.ll_pendingorder = null;
    target.mSwipeRefreshLayout = null;
    target.ivBlueBackOrder = null;
    target.tvOrderNum = null;
    target.tvOrderStatus = null;
    target.ivOrderlistLogo = null;
    target.tvOrdermanageTitle = null;
    target.tvOrdermanageStatus = null;
    target.tvLeftPay = null;
    target.tvPutDate = null;
    target.tvShoupayPriceTitle = null;
    target.tvShoupayPrice = null;
    target.rlOrderItem = null;
    target.main_nonet = null;
    target.tvPayLeftMoney = null;
    target.ll_order_limit_time = null;
    target.tv_last_time = null;
    target.rel_offer_wrap = null;
    target.tv_offer_case = null;

    // Both listeners capture target, so removing them stops these views from referring to the
    // fragment.
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}

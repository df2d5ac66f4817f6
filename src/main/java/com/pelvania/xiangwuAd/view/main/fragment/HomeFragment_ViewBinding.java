/*
 * Wires a HomeFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each required view under the given root, casts it to the field's type and
 * stores it on the fragment. Five of the views (ll_dynamic, ll_tv, ll_media, ll_attention and
 * ll_order) also get a click listener that forwards to the fragment's onViewClicked. Those five
 * views are kept in this object's fields so that unbind can detach their listeners, and unbind
 * also nulls every field it set on the fragment.
 */
package com.pelvania.xiangwuAd.view.main.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.CustomScrollView;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private HomeFragment target;

  /**
   * Each *ClickView field holds the exact view that was given a listener, so unbind can remove
   * that listener without looking the view up again.
   */
  private View dynamicClickView;

  private View tvClickView;

  private View mediaClickView;

  private View attentionClickView;

  private View orderClickView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for the five clickable views, which need both a raw View for the listener and a typed
    // field.
    View view;
    target.recyclerSearch = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'recyclerSearch'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.adProduct = Utils.findRequiredViewAsType(source, R.id.ad_product, "field 'adProduct'", AppCompatImageView.class);
    target.putGuide = Utils.findRequiredViewAsType(source, R.id.put_guide, "field 'putGuide'", AppCompatImageView.class);
    target.marketing = Utils.findRequiredViewAsType(source, R.id.marketing, "field 'marketing'", AppCompatImageView.class);
    target.aboutOurs = Utils.findRequiredViewAsType(source, R.id.about_ours, "field 'aboutOurs'", AppCompatImageView.class);
    target.llHomeSearch = Utils.findRequiredViewAsType(source, R.id.ll_home_search, "field 'llHomeSearch'", LinearLayout.class);
    target.ethomesearch = Utils.findRequiredViewAsType(source, R.id.et_home_search, "field 'ethomesearch'", EditText.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.customscrollView = Utils.findRequiredViewAsType(source, R.id.customscrollView, "field 'customscrollView'", CustomScrollView.class);
    // Clickable views take two steps: findRequiredView gets the plain View, then castView checks
    // that it is a RelativeLayout before it is stored. The description also names the method, so a
    // failure points at the click binding as well as the field.
    view = Utils.findRequiredView(source, R.id.ll_dynamic, "field 'llDynamic' and method 'onViewClicked'");
    target.llDynamic = Utils.castView(view, R.id.ll_dynamic, "field 'llDynamic'", RelativeLayout.class);
    dynamicClickView = view;
    // DebouncingOnClickListener drops repeat clicks that land before its reset runs, so a fast
    // double tap reaches onViewClicked once. doClick passes on the clicked view, which
    // onViewClicked needs to tell the five sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llListDynamic = Utils.findRequiredViewAsType(source, R.id.ll_list_dynamic, "field 'llListDynamic'", LinearLayout.class);
    target.btCheckHealth = Utils.findRequiredViewAsType(source, R.id.bt_check_health, "field 'btCheckHealth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tv, "field 'llTv' and method 'onViewClicked'");
    target.llTv = Utils.castView(view, R.id.ll_tv, "field 'llTv'", RelativeLayout.class);
    tvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llListTv = Utils.findRequiredViewAsType(source, R.id.ll_list_tv, "field 'llListTv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_media, "field 'llMedia' and method 'onViewClicked'");
    target.llMedia = Utils.castView(view, R.id.ll_media, "field 'llMedia'", RelativeLayout.class);
    mediaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llListMedia = Utils.findRequiredViewAsType(source, R.id.ll_list_media, "field 'llListMedia'", LinearLayout.class);
    target.indicatorhold = Utils.findRequiredViewAsType(source, R.id.indicator_hold, "field 'indicatorhold'", LinearLayout.class);
    target.indicatorreal = Utils.findRequiredViewAsType(source, R.id.indicator_real, "field 'indicatorreal'", LinearLayout.class);
    target.ll_pendingorder = Utils.findRequiredViewAsType(source, R.id.ll_pendingorder, "field 'll_pendingorder'", LinearLayout.class);
    target.relAdProductHome = Utils.findRequiredViewAsType(source, R.id.rel_ad_product_home, "field 'relAdProductHome'", RelativeLayout.class);
    // No type argument: viewSpace is stored as a plain View with no cast, so any view type under
    // view_space is accepted.
    target.viewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'viewSpace'");
    target.ivBlueBack = Utils.findRequiredViewAsType(source, R.id.iv_blue_back, "field 'ivBlueBack'", AppCompatImageView.class);
    target.ivBlueBack2 = Utils.findRequiredViewAsType(source, R.id.iv_blue_back2, "field 'ivBlueBack2'", AppCompatImageView.class);
    target.ivBlueBack3 = Utils.findRequiredViewAsType(source, R.id.iv_blue_back3, "field 'ivBlueBack3'", AppCompatImageView.class);
    target.ivBlueBack4 = Utils.findRequiredViewAsType(source, R.id.iv_blue_back4, "field 'ivBlueBack4'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'onViewClicked'");
    target.llAttention = Utils.castView(view, R.id.ll_attention, "field 'llAttention'", RelativeLayout.class);
    attentionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llListAttention = Utils.findRequiredViewAsType(source, R.id.ll_list_attention, "field 'llListAttention'", LinearLayout.class);
    target.mNoDataHomeattention = Utils.findRequiredViewAsType(source, R.id.no_data_homeattention, "field 'mNoDataHomeattention'", LinearLayout.class);
    target.mNoDataHomeMedia = Utils.findRequiredViewAsType(source, R.id.no_data_homemedia, "field 'mNoDataHomeMedia'", LinearLayout.class);
    target.mNoDataHomeTV = Utils.findRequiredViewAsType(source, R.id.no_data_hometv, "field 'mNoDataHomeTV'", LinearLayout.class);
    target.mNoDataEmpty = Utils.findRequiredViewAsType(source, R.id.no_data_empty, "field 'mNoDataEmpty'", LinearLayout.class);
    target.mNoDataHomeDymaic = Utils.findRequiredViewAsType(source, R.id.no_data_homedymaic, "field 'mNoDataHomeDymaic'", LinearLayout.class);
    target.ivBlueBackOrder = Utils.findRequiredViewAsType(source, R.id.iv_blue_back_order, "field 'ivBlueBackOrder'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", RelativeLayout.class);
    orderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerOrdermanage = Utils.findRequiredViewAsType(source, R.id.recycler_ordermanage, "field 'recyclerOrdermanage'", RecyclerView.class);
  }

  /**
   * CallSuper makes an overriding subclass call this, so the fields set here are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the nulling below still has the
    // fragment to work on.
    HomeFragment target = this.target;
    // Calling unbind twice throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the fragment no longer holds these views after
    // unbinding and reads of them return null instead of stale views.
    target.recyclerSearch = null;
    target.banner = null;
    target.adProduct = null;
    target.putGuide = null;
    target.marketing = null;
    target.aboutOurs = null;
    target.llHomeSearch = null;
    target.ethomesearch = null;
    target.indicator = null;
    target.customscrollView = null;
    target.llDynamic = null;
    target.llListDynamic = null;
    target.btCheckHealth = null;
    target.llTv = null;
    target.llListTv = null;
    target.llMedia = null;
    target.llListMedia = null;
    target.indicatorhold = null;
    target.indicatorreal = null;
    target.ll_pendingorder = null;
    target.relAdProductHome = null;
    target.viewSpace = null;
    target.ivBlueBack = null;
    target.ivBlueBack2 = null;
    target.ivBlueBack3 = null;
    target.ivBlueBack4 = null;
    target.llAttention = null;
    target.llListAttention = null;
    target.mNoDataHomeattention = null;
    target.mNoDataHomeMedia = null;
    target.mNoDataHomeTV = null;
    target.mNoDataEmpty = null;
    target.mNoDataHomeDymaic = null;
    target.ivBlueBackOrder = null;
    target.llOrder = null;
    target.recyclerOrdermanage = null;

    // The listeners capture target, so removing them stops these views from keeping the fragment
    // reachable; the view references held here are then cleared as well.
    dynamicClickView.setOnClickListener(null);
    dynamicClickView = null;
    tvClickView.setOnClickListener(null);
    tvClickView = null;
    mediaClickView.setOnClickListener(null);
    mediaClickView = null;
    attentionClickView.setOnClickListener(null);
    attentionClickView = null;
    orderClickView.setOnClickListener(null);
    orderClickView = null;
  }
}

/*
 * Binds the product detail screen's views to fields of ProductDetailActivity and later clears
 * them. The constructor first lets BaseTitleBarActivity_ViewBinding bind the title bar views. It
 * then finds each of thirty-one views under the given root by resource id and casts it to its
 * field's type. unbind nulls those same fields and then hands over to the base class, keeping the
 * same base-and-subclass split. The target reference records whether views are still bound, so a
 * binding can be unbound only once.
 */
package com.pelvania.xiangwuAd.view.product.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity_ViewBinding;
import com.pelvania.xiangwuAd.widget.CustomScrollView;
import com.pelvania.xiangwuAd.widget.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class ProductDetailActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
  /**
   * Activity whose fields are filled; it becomes null after unbind, which is how a second unbind
   * is detected.
   */
  private ProductDetailActivity target;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched;
    // the content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    // Base bindings run first, so the title bar fields are in place before the screen-specific
    // ones are assigned.
    super(target, source);
    this.target = target;

    // Each lookup is required: if the id is absent under source, or the view is not of the named
    // class, ButterKnife throws with the quoted field description in its message. A layout change
    // that drops one of these ids therefore fails here, not later with a null field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.product_detail_img, "field 'banner'", Banner.class);
    target.mTvShoppingCount = Utils.findRequiredViewAsType(source, R.id.tv_shopping_count, "field 'mTvShoppingCount'", TextView.class);
    target.fl_product_shoppingcart = Utils.findRequiredViewAsType(source, R.id.fl_product_shoppingcart, "field 'fl_product_shoppingcart'", FrameLayout.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.recyclerTvClient = Utils.findRequiredViewAsType(source, R.id.recycler_tv_client, "field 'recyclerTvClient'", RecyclerView.class);
    target.recyclerNewMedia = Utils.findRequiredViewAsType(source, R.id.recycler_new_media, "field 'recyclerNewMedia'", RecyclerView.class);
    target.recyclerPayRecord = Utils.findRequiredViewAsType(source, R.id.recycler_pay_record, "field 'recyclerPayRecord'", RecyclerView.class);
    // Two TabLayouts are bound from separate ids, tablayout_product_detail and its _head variant,
    // so the layout must contain both.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_product_detail, "field 'tabLayout'", TabLayout.class);
    target.tabLayoutHead = Utils.findRequiredViewAsType(source, R.id.tablayout_product_detail_head, "field 'tabLayoutHead'", TabLayout.class);
    // The cast target is the project's CustomViewPager, so the view with this id in the layout
    // must be that class and not a plain ViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_product_detail, "field 'mViewPager'", CustomViewPager.class);
    target.frame_auction_tip = Utils.findRequiredViewAsType(source, R.id.frame_auction_tip, "field 'frame_auction_tip'", FrameLayout.class);
    // These two price TextViews differ only by a trailing underscore in both id and field name;
    // they are distinct views.
    target.tvProductDetailPrice_ = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_price_, "field 'tvProductDetailPrice_'", TextView.class);
    target.tvProductDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_price, "field 'tvProductDetailPrice'", TextView.class);
    target.tvProductMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_main_title, "field 'tvProductMainTitle'", TextView.class);
    target.tvProductSecondTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_second_title, "field 'tvProductSecondTitle'", TextView.class);
    target.tvAddShoppingCart = Utils.findRequiredViewAsType(source, R.id.tv_add_shoppingcart, "field 'tvAddShoppingCart'", TextView.class);
    target.iv_collect_product = Utils.findRequiredViewAsType(source, R.id.iv_collect_product, "field 'iv_collect_product'", ImageView.class);
    target.tv_collect_product = Utils.findRequiredViewAsType(source, R.id.tv_collect_product, "field 'tv_collect_product'", TextView.class);
    target.tvApplyOrder = Utils.findRequiredViewAsType(source, R.id.tv_apply_order, "field 'tvApplyOrder'", TextView.class);
    target.tv_forbidden_indutry = Utils.findRequiredViewAsType(source, R.id.tv_forbidden_indutry, "field 'tv_forbidden_indutry'", TextView.class);
    target.ad_webview = Utils.findRequiredViewAsType(source, R.id.ad_webview, "field 'ad_webview'", WebView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.linear_follow_wrap = Utils.findRequiredViewAsType(source, R.id.linear_follow_wrap, "field 'linear_follow_wrap'", LinearLayout.class);
    target.indicator_real = Utils.findRequiredViewAsType(source, R.id.indicator_real, "field 'indicator_real'", LinearLayout.class);
    // Same rule as the view pager: the view with this id must be a CustomScrollView.
    target.customscrollView = Utils.findRequiredViewAsType(source, R.id.customscrollView, "field 'customscrollView'", CustomScrollView.class);
    target.linear_tab_wrap = Utils.findRequiredViewAsType(source, R.id.linear_tab_wrap, "field 'linear_tab_wrap'", LinearLayout.class);
    target.rl_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.rl_title_bar_layout, "field 'rl_title_bar_layout'", RelativeLayout.class);
    target.linear_custom_layout = Utils.findRequiredViewAsType(source, R.id.linear_custom_layout, "field 'linear_custom_layout'", LinearLayout.class);
    target.linear_price_wrap = Utils.findRequiredViewAsType(source, R.id.linear_price_wrap, "field 'linear_price_wrap'", LinearLayout.class);
    target.relBottomNav = Utils.findRequiredViewAsType(source, R.id.rel_bottom_nav, "field 'relBottomNav'", RelativeLayout.class);
    target.linearProductBtnWrap = Utils.findRequiredViewAsType(source, R.id.linear_product_btn_wrap, "field 'linearProductBtnWrap'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the fields below can still be
    // nulled through it.
    ProductDetailActivity target = this.target;
    // A second unbind on this instance fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor so the activity no longer holds views after unbind;
    // a field added to the constructor needs a matching line here.
    target.banner = null;
    target.mTvShoppingCount = null;
    target.fl_product_shoppingcart = null;
    target.tvPage = null;
    target.recyclerTvClient = null;
    target.recyclerNewMedia = null;
    target.recyclerPayRecord = null;
    target.tabLayout = null;
    target.tabLayoutHead = null;
    target.mViewPager = null;
    target.frame_auction_tip = null;
    target.tvProductDetailPrice_ = null;
    target.tvProductDetailPrice = null;
    target.tvProductMainTitle = null;
    target.tvProductSecondTitle = null;
    target.tvAddShoppingCart = null;
    target.iv_collect_product = null;
    target.tv_collect_product = null;
    target.tvApplyOrder = null;
    target.tv_forbidden_indutry = null;
    target.ad_webview = null;
    target.tv_nodata = null;
    target.linear_follow_wrap = null;
    target.indicator_real = null;
    target.customscrollView = null;
    target.linear_tab_wrap = null;
    target.rl_title_bar_layout = null;
    target.linear_custom_layout = null;
    target.linear_price_wrap = null;
    target.relBottomNav = null;
    target.linearProductBtnWrap = null;

    // The base class clears its own title bar bindings last, the reverse of the order used in
    // construction.
    super.unbind();
  }
}

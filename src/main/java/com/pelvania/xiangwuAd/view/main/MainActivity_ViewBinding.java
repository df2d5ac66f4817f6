/*
 * Looks up the main screen's views in a given root view and stores them in fields of a
 * MainActivity, so the activity can use them without doing its own lookups. Six of those views
 * also get a click listener that forwards each click to the single target.onViewClicked method,
 * which must tell them apart by the view it receives. Each clickable view is also kept in a field
 * of this binder, so unbind can remove its listener later. The constructor must run after the
 * activity's layout is in place, and unbind may run only once.
 */
package com.pelvania.xiangwuAd.view.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.NoScrollViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null so that a second unbind call is detected and
   * rejected.
   */
  private MainActivity target;

  /**
   * The clickable views are kept here, separate from the activity's typed fields, because unbind
   * clears the activity fields first and still needs these views to detach their listeners.
   */
  private View toolbarRightView;

  private View toolbarRightImageView;

  private View refreshView;

  private View loginView;

  private View registeredView;

  private View productShoppingcartView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so every ID below must exist somewhere in
    // the activity's window, and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarLayout = Utils.findRequiredView(source, R.id.title_appbar, "field 'titleBarLayout'");
    target.title_line = Utils.findRequiredView(source, R.id.title_line, "field 'title_line'");
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'rightImage' and method 'onViewClicked'");
    target.rightImage = Utils.castView(view, R.id.toolbar_right, "field 'rightImage'", ImageView.class);
    toolbarRightView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor parameter, not this.target. It would still reach
        // the activity after unbind nulls the binder's field, which is why unbind removes the
        // listeners itself.
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_image, "field 'transferListImage' and method 'onViewClicked'");
    target.transferListImage = Utils.castView(view, R.id.toolbar_right_image, "field 'transferListImage'", ImageView.class);
    toolbarRightImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'mBottomNavigationView'", BottomNavigationView.class);
    target.abnormalView = Utils.findRequiredView(source, R.id.main_abnormal, "field 'abnormalView'");
    target.main_nonet = Utils.findRequiredView(source, R.id.main_nonet, "field 'main_nonet'");
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'iv_refresh' and method 'onViewClicked'");
    target.iv_refresh = Utils.castView(view, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNoLoginContent = Utils.findRequiredViewAsType(source, R.id.tv_no_login_content, "field 'mTvNoLoginContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registered, "field 'mTvRegistered' and method 'onViewClicked'");
    target.mTvRegistered = Utils.castView(view, R.id.tv_registered, "field 'mTvRegistered'", TextView.class);
    registeredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
    target.ivNoLohinIcon = Utils.findRequiredViewAsType(source, R.id.iv_no_lohin_icon, "field 'ivNoLohinIcon'", ImageView.class);
    target.tvNoLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_no_login_title, "field 'tvNoLoginTitle'", TextView.class);
    target.mIvProductShoppingcart = Utils.findRequiredViewAsType(source, R.id.iv_product_shoppingcart, "field 'mIvProductShoppingcart'", ImageView.class);
    target.mTvShoppingCount = Utils.findRequiredViewAsType(source, R.id.tv_shopping_count, "field 'mTvShoppingCount'", TextView.class);
    // The listener goes on the frame layout around the cart icon and count, so onViewClicked
    // receives the view whose ID is fl_product_shoppingcart, not the icon or the count.
    view = Utils.findRequiredView(source, R.id.fl_product_shoppingcart, "field 'mFlProductShoppingcart' and method 'onViewClicked'");
    target.mFlProductShoppingcart = Utils.castView(view, R.id.fl_product_shoppingcart, "field 'mFlProductShoppingcart'", FrameLayout.class);
    productShoppingcartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mDrawListView = Utils.findRequiredViewAsType(source, R.id.drawer_list_view, "field 'mDrawListView'", RecyclerView.class);
    target.resetBtn = Utils.findRequiredViewAsType(source, R.id.reset_btn, "field 'resetBtn'", TextView.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local so the check and the clearing work on one value. A second
    // call finds null and throws IllegalStateException instead of clearing twice.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds references to any bound view.
    target.titleBarLayout = null;
    target.title_line = null;
    target.rl_bg = null;
    target.rightImage = null;
    target.titleText = null;
    target.transferListImage = null;
    target.mViewPager = null;
    target.mBottomNavigationView = null;
    target.abnormalView = null;
    target.main_nonet = null;
    target.iv_refresh = null;
    target.mTvNoLoginContent = null;
    target.mTvLogin = null;
    target.mTvRegistered = null;
    target.toolbarLeft = null;
    target.ivNoLohinIcon = null;
    target.tvNoLoginTitle = null;
    target.mIvProductShoppingcart = null;
    target.mTvShoppingCount = null;
    target.mFlProductShoppingcart = null;
    target.mDrawerLayout = null;
    target.mDrawListView = null;
    target.resetBtn = null;
    target.finishBtn = null;

    // Listeners are removed before their references are dropped because each one holds the
    // activity, and a view that outlived this binder would otherwise still call onViewClicked.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    toolbarRightImageView.setOnClickListener(null);
    toolbarRightImageView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registeredView.setOnClickListener(null);
    registeredView = null;
    productShoppingcartView.setOnClickListener(null);
    productShoppingcartView = null;
  }
}

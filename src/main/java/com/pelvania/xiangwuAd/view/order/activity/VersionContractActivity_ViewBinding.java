/*
 * Butter Knife binding for VersionContractActivity that finds the recycler, the swipe-refresh
 * layout and the left panel in the given root after the base title-bar binding has run, then nulls
 * them again on unbind. A missing or mistyped view fails construction, and a second unbind throws.
 */
package com.pelvania.xiangwuAd.view.order.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity_ViewBinding;

public class VersionContractActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
  private VersionContractActivity target;

  @UiThread
  public VersionContractActivity_ViewBinding(VersionContractActivity target) {
    // Without an explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionContractActivity_ViewBinding(VersionContractActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerVersionContract = Utils.findRequiredViewAsType(source, R.id.recycler_version_contract, "field 'recyclerVersionContract'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.linear_left_wrap = Utils.findRequiredViewAsType(source, R.id.linear_left_wrap, "field 'linear_left_wrap'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VersionContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the null check above fires on any later call.
    this.target = null;

    target.recyclerVersionContract = null;
    target.mSwipeRefreshLayout = null;
    target.linear_left_wrap = null;

    super.unbind();
  }
}

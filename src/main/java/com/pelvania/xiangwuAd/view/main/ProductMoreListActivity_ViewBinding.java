/*
 * Binds the product list screen's RecyclerView and SwipeRefreshLayout into its fields, on top of
 * the title-bar bindings done by the parent binder.
 */
package com.pelvania.xiangwuAd.view.main;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity_ViewBinding;

public class ProductMoreListActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
  private ProductMoreListActivity target;

  @UiThread
  public ProductMoreListActivity_ViewBinding(ProductMoreListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductMoreListActivity_ViewBinding(ProductMoreListActivity target, View source) {
    // The parent binds the title-bar views first. The two lookups below throw if either ID is
    // missing from the layout.
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_product_filter, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProductMoreListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // This class clears its own fields and checks for a double unbind before the parent unbinds
    // the title-bar views.
    super.unbind();
  }
}

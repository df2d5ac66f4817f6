/*
 * Fills the three @BindView fields of NoPayFragment from the given root view by id, and clears
 * them again. Utils.findRequiredViewAsType fails if a view is missing or has the wrong type, and
 * its message names the field. unbind nulls the fields and drops the target, so it can run only
 * once; a second call throws IllegalStateException.
 */
package com.pelvania.xiangwuAd.view.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.ClearEditText;

public class NoPayFragment_ViewBinding implements Unbinder {
  private NoPayFragment target;

  @UiThread
  public NoPayFragment_ViewBinding(NoPayFragment target, View source) {
    this.target = target;

    target.recyclerOrderManage = Utils.findRequiredViewAsType(source, R.id.recycler_ordermanage, "field 'recyclerOrderManage'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.editProductFilterSearch = Utils.findRequiredViewAsType(source, R.id.edit_product_filter_search, "field 'editProductFilterSearch'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first is what makes a repeat unbind throw.
    this.target = null;

    target.recyclerOrderManage = null;
    target.mSwipeRefreshLayout = null;
    target.editProductFilterSearch = null;
  }
}

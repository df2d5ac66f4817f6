/*
 * Binds OrderIsDoneFragment's list and empty view to views in a layout and releases them again.
 * The constructor fills both fields from a root view, and unbind clears them once.
 */
package com.pelvania.xiangwuAd.view.order.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;

public class OrderIsDoneFragment_ViewBinding implements Unbinder {
  private OrderIsDoneFragment target;

  /**
   * Each lookup throws, with the quoted field name in the message, if source has no view with that
   * id or the view is not of the requested type.
   */
  @UiThread
  public OrderIsDoneFragment_ViewBinding(OrderIsDoneFragment target, View source) {
    this.target = target;

    target.recyclerOrderManage = Utils.findRequiredViewAsType(source, R.id.recycler_ordermanage, "field 'recyclerOrderManage'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderIsDoneFragment target = this.target;
    // Any unbind after the first throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerOrderManage = null;
    target.emptyView = null;
  }
}

package com.pelvania.xiangwuAd.view.order.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;

public class BeingOrderFragment_ViewBinding implements Unbinder {
  private BeingOrderFragment target;

  @UiThread
  public BeingOrderFragment_ViewBinding(BeingOrderFragment target, View source) {
    this.target = target;

    target.recyclerOrderManage = Utils.findRequiredViewAsType(source, R.id.recycler_ordermanage, "field 'recyclerOrderManage'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeingOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerOrderManage = null;
    target.mSwipeRefreshLayout = null;
  }
}

/*
 * Sets the fragment's RecyclerView field to the view with id recycler_material_notice on
 * construction and clears it in unbind. findRequiredViewAsType throws if that view is missing or
 * is not a RecyclerView.
 */
package com.pelvania.xiangwuAd.view.product.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;

public class AppProductMaterialKnowFragment_ViewBinding implements Unbinder {
  private AppProductMaterialKnowFragment target;

  @UiThread
  public AppProductMaterialKnowFragment_ViewBinding(AppProductMaterialKnowFragment target,
      View source) {
    this.target = target;

    target.recycler_material_notice = Utils.findRequiredViewAsType(source, R.id.recycler_material_notice, "field 'recycler_material_notice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppProductMaterialKnowFragment target = this.target;
    // The first unbind sets target to null, so any second call throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_material_notice = null;
  }
}

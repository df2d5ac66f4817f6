/*
 * ButterKnife-style binder for ProductCaseFragment: the constructor looks up the product-case list
 * and its empty-state layout in the fragment's inflated view and stores them in the fragment's
 * fields, and unbind() clears both again.
 */
package com.pelvania.xiangwuAd.view.product.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;

public class ProductCaseFragment_ViewBinding implements Unbinder {
  private ProductCaseFragment target;

  @UiThread
  public ProductCaseFragment_ViewBinding(ProductCaseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception quoting the field text if the id is missing from
    // source or has another view type.
    target.recycler_product_case = Utils.findRequiredViewAsType(source, R.id.recycler_product_case, "field 'recycler_product_case'", RecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCaseFragment target = this.target;
    // A second unbind() throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_product_case = null;
    target.empty_view = null;
  }
}

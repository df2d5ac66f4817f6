/*
 * ButterKnife-style binder that fills ProductChannelFragment's WebView and empty-state fields from
 * its root view. unbind() then drops both references so the fragment does not hold views after
 * they are destroyed.
 */
package com.pelvania.xiangwuAd.view.product.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;

public class ProductChannelFragment_ViewBinding implements Unbinder {
  private ProductChannelFragment target;

  @UiThread
  public ProductChannelFragment_ViewBinding(ProductChannelFragment target, View source) {
    this.target = target;

    // Lookup fails with an exception naming 'webView' if the id is absent or not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductChannelFragment target = this.target;
    // unbind() works once only; the null target marks bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.empty_view = null;
  }
}

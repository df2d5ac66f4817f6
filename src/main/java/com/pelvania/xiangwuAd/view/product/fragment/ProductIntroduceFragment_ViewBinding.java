/*
 * Binds the webView, empty_view and ll_web views of the inflated layout to the matching fields of
 * a ProductIntroduceFragment, and throws if any id is missing or holds another class. webView is
 * bound as the smtt WebView class, so the layout must declare that class. unbind nulls those
 * fields and the stored target, and a second call throws IllegalStateException.
 */
package com.pelvania.xiangwuAd.view.product.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.tencent.smtt.sdk.WebView;

public class ProductIntroduceFragment_ViewBinding implements Unbinder {
  private ProductIntroduceFragment target;

  @UiThread
  public ProductIntroduceFragment_ViewBinding(ProductIntroduceFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    target.ll_web = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'll_web'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductIntroduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.empty_view = null;
    target.ll_web = null;
  }
}

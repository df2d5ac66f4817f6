/*
 * Binds the activity's webView field through ButterKnife on top of the title-bar bindings the base
 * class handles, and clears the field again on unbind.
 */
package com.pelvania.xiangwuAd.view.main;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity_ViewBinding;
import com.tencent.smtt.sdk.WebView;

public class WebsViewActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
  private WebsViewActivity target;

  @UiThread
  public WebsViewActivity_ViewBinding(WebsViewActivity target) {
    // With no root view given, the window's decor view is used, so the lookup searches the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebsViewActivity_ViewBinding(WebsViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebsViewActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of running the base
    // unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}

/*
 * Binds the single view with id esign_webview to the webView field of an ESignWebViewActivity
 * after the base title-bar binding, and nulls it on unbind; the class is the WebView from
 * com.tencent.smtt.sdk, not the android.webkit one.
 */
package com.pelvania.xiangwuAd.view.order.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity_ViewBinding;
import com.tencent.smtt.sdk.WebView;

public class ESignWebViewActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
  private ESignWebViewActivity target;

  @UiThread
  public ESignWebViewActivity_ViewBinding(ESignWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ESignWebViewActivity_ViewBinding(ESignWebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.esign_webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ESignWebViewActivity target = this.target;
    // Throws if unbind is called again after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}

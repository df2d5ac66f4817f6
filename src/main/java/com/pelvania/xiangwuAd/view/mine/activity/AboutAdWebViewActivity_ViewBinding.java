/*
 * Butter Knife binding for AboutAdWebViewActivity. The constructor finds the URL field and the
 * preview button in the source view, assigns them to the activity's fields and routes button
 * clicks to onViewClicked. unbind undoes these steps. The one-argument constructor binds against
 * the activity window's decor view.
 */
package com.pelvania.xiangwuAd.view.mine.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity_ViewBinding;
import com.pelvania.xiangwuAd.widget.ClearEditText;

public class AboutAdWebViewActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
  private AboutAdWebViewActivity target;

  /**
   * The button is kept so that unbind can detach the click listener from the same view it was set
   * on.
   */
  private View btnToWebviewView;

  @UiThread
  public AboutAdWebViewActivity_ViewBinding(AboutAdWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutAdWebViewActivity_ViewBinding(final AboutAdWebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mClvUrl = Utils.findRequiredViewAsType(source, R.id.clv_url, "field 'mClvUrl'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_to_webview, "field 'mBtnToADWebView' and method 'onViewClicked'");
    target.mBtnToADWebView = Utils.castView(view, R.id.btn_to_webview, "field 'mBtnToADWebView'", Button.class);
    btnToWebviewView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before doClick forwards the click to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutAdWebViewActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClvUrl = null;
    target.mBtnToADWebView = null;

    btnToWebviewView.setOnClickListener(null);
    btnToWebviewView = null;

    // Parent bindings are released last, after this class's own fields and listener.
    super.unbind();
  }
}

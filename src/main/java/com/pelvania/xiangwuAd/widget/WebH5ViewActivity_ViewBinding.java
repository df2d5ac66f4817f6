/*
 * Binds WebH5ViewActivity's container field and its toolbar click handler to views found under a
 * root view, on top of the base title-bar bindings. The constructor sets linWeb and sends
 * toolbar_left clicks to onLeftTextClick. unbind undoes both and then the base bindings, and it
 * may run only once.
 */
package com.pelvania.xiangwuAd.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;

public class WebH5ViewActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
  private WebH5ViewActivity target;

  private View toolbarLeftView;

  @UiThread
  public WebH5ViewActivity_ViewBinding(WebH5ViewActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebH5ViewActivity_ViewBinding(WebH5ViewActivity target, View source) {
    // The base title-bar views are bound before this class's own views.
    super(target, source);

    this.target = target;

    // Throws if the id is missing or is not a LinearLayout; the description string is used in that
    // error.
    target.linWeb = Utils.findRequiredViewAsType(source, R.id.webView, "field 'linWeb'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onLeftTextClick'");
    toolbarLeftView = view;
    // The debouncing listener drops rapid repeat clicks before calling onLeftTextClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftTextClick();
      }
    });
  }

  @Override
  public void unbind() {
    WebH5ViewActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linWeb = null;

    // Removing the listener stops the view from holding on to the activity.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;

    super.unbind();
  }
}

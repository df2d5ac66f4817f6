/*
 * Connects HelpDetailActivity's annotated views and its click handler for ButterKnife. The
 * constructor finds each @BindView field in the given root view and routes taps on
 * toolbar_right_two to onLeftClick, and unbind clears all of it again.
 */
package com.pelvania.xiangwuAd.view.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity_ViewBinding;
import com.pelvania.xiangwuAd.widget.MyScrollView;

public class HelpDetailActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
  private HelpDetailActivity target;

  private View toolbarRightTwoView;

  @UiThread
  public HelpDetailActivity_ViewBinding(HelpDetailActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpDetailActivity_ViewBinding(final HelpDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'myScrollView'", MyScrollView.class);
    target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right_two, "method 'onLeftClick'");
    toolbarRightTwoView = view;
    // The debouncing listener ignores rapid repeat taps, so the share action is not started twice
    // by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.title_name = null;
    target.empty_view = null;
    target.myScrollView = null;
    target.flVideoContainer = null;

    // The listener is removed so that the view no longer holds a reference to the activity.
    toolbarRightTwoView.setOnClickListener(null);
    toolbarRightTwoView = null;

    super.unbind();
  }
}

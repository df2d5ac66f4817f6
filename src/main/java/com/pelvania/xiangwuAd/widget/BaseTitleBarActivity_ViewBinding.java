/*
 * Fills BaseTitleBarActivity's public view fields from a root view and attaches the toolbar click
 * handlers. The left text and left image both call onLeftTextClick, and the right image calls
 * onLeftClick with the clicked view. All three use DebouncingOnClickListener, which drops clicks
 * that come too quickly after one another. The three clickable views are kept so unbind can clear
 * every field, detach the listeners and mark the binding used.
 */
package com.pelvania.xiangwuAd.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;

/**
 * Description:<BaseTitleBar注解配置><br>
 */
public class BaseTitleBarActivity_ViewBinding implements Unbinder {
  private BaseTitleBarActivity target;

  private View leftTextView;
  private View leftImageView;
  private View rightImageView;


  @UiThread
  public BaseTitleBarActivity_ViewBinding(BaseTitleBarActivity target) {
    // The window's decor view is the search root, so ids anywhere in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseTitleBarActivity_ViewBinding(final BaseTitleBarActivity target, View source) {
    this.target = target;
    // findRequiredView throws if the id is absent, using the quoted field description in the
    // message.
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");

    View view = Utils.findRequiredView(source, R.id.toolbar_left_text,
            "field 'leftText' and method 'onLeftTextClick'");
    target.leftText = Utils.castView(view, R.id.toolbar_left_text, "field 'leftText'", TextView.class);
    // Kept only so unbind can remove this listener later.
    leftTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftTextClick();
      }
    });

    target.rightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'rightText'", TextView.class);

    target.titleText = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleText'", TextView.class);

     // Reuses the same local variable for the next clickable view.
     view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'leftImage'" +
             " and method 'onLeftTextClick'");
    target.leftImage = Utils.castView(view, R.id.toolbar_left, "field 'leftImage'", ImageView.class);
    leftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftTextClick();
      }
    });

     view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'rightImage' and method 'onLeftClick'");
    target.rightImage = Utils.castView(view, R.id.toolbar_right, "field 'rightImage'", ImageView.class);
    rightImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftClick(p0);
      }
    });

    target.rightImageTwo = Utils.findRequiredViewAsType(source, R.id.toolbar_right_two, "field 'rightImageTwo'", ImageView.class);
    target.toolbarTightThree = Utils.findRequiredViewAsType(source, R.id.toolbar_right_three, "field 'toolbarTightThree'", ImageView.class);
    target.rightImageLayout =  Utils.findRequiredViewAsType(source, R.id.toolbar_right_layout, "field 'rightImageLayout'", LinearLayout.class);
    target.rightImageOne = Utils.findRequiredViewAsType(source, R.id.toolbar_right_one, "field 'rightImageOne'", ImageView.class);
    target.noNet = Utils.findRequiredViewAsType(source, R.id.ll_no_net, "field 'noNet'", LinearLayout.class);
    target.ivNotRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivNotRefresh'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTitleBarActivity target = this.target;
    // target is nulled below, so a second unbind call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.leftText = null;
    target.rightText = null;
    target.titleText = null;
    target.leftImage = null;
    target.rightImage = null;
    target.rightImageTwo = null;
    target.toolbarTightThree = null;
    target.rightImageLayout = null;
    target.rightImageOne = null;
    target.noNet = null;
    target.ivNotRefresh = null;

    // Removing the listeners stops the views from keeping the activity reachable through their
    // anonymous click handlers.
    leftTextView.setOnClickListener(null);
    leftTextView = null;
    leftImageView.setOnClickListener(null);
    leftImageView = null;
    rightImageView.setOnClickListener(null);
    rightImageView = null;
  }
}

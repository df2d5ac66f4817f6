/*
 * Fills ShoppingActivity's view fields from its layout and routes clicks on four views to the
 * activity's single onViewClicked(View) handler. Views that take a click listener are also kept in
 * private fields of this class, so unbind() can remove those listeners after nulling the
 * activity's fields. Binding and unbinding follow the same order as the parent title-bar binding:
 * the parent binds first and is unbound last.
 */
package com.pelvania.xiangwuAd.view.shoppingcart;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity_ViewBinding;

public class ShoppingActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
  /**
   * Set to null by unbind(); a null value makes any later unbind() throw.
   */
  private ShoppingActivity target;

  /**
   * Kept only so unbind() can detach the click listeners installed in the constructor.
   */
  private View tvSubmitView;
  private View ivEditRedView;
  private View relProductTagWrapView;
  private View toolbarRightTextView;

  @UiThread
  public ShoppingActivity_ViewBinding(ShoppingActivity target) {
    // Passes the window's decor view as root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingActivity_ViewBinding(final ShoppingActivity target, View source) {
    // The parent binds its title-bar views before this class adds its own fields and listeners.
    super(target, source);

    this.target = target;

    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.rlTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_bar_layout, "field 'rlTitleBarLayout'", RelativeLayout.class);
    target.recyclerProductShopping = Utils.findRequiredViewAsType(source, R.id.recycler_product_shopping, "field 'recyclerProductShopping'", RecyclerView.class);
    target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    // One local is reused for each clickable view: it is found untyped, cast into the target
    // field, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has run
    // again; all four clickable views call the same handler, which must tell them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_red, "field 'ivEditRed' and method 'onViewClicked'");
    target.ivEditRed = Utils.castView(view, R.id.iv_edit_red, "field 'ivEditRed'", AppCompatImageView.class);
    ivEditRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.mTvPproductTag = Utils.findRequiredViewAsType(source, R.id.tv_product_tag, "field 'mTvPproductTag'", TextView.class);
    target.commitBar = Utils.findRequiredViewAsType(source, R.id.commit_bar, "field 'commitBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_product_tag_wrap, "field 'relProductTagWrap' and method 'onViewClicked'");
    target.relProductTagWrap = Utils.castView(view, R.id.rel_product_tag_wrap, "field 'relProductTagWrap'", RelativeLayout.class);
    relProductTagWrapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlProduct = Utils.findRequiredViewAsType(source, R.id.rl_product, "field 'rlProduct'", RelativeLayout.class);
    target.rlProductConview = Utils.findRequiredViewAsType(source, R.id.rl_product_conview, "field 'rlProductConview'", RelativeLayout.class);
    // Only a listener is attached here, with no field in the activity, so the activity cannot
    // reach this view through a bound field.
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "method 'onViewClicked'");
    toolbarRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingActivity target = this.target;
    // Copying the target to a local and nulling the field first makes a repeated unbind() fail
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbProgress = null;
    target.rlTitleBarLayout = null;
    target.recyclerProductShopping = null;
    target.tvRemove = null;
    target.tvSubmit = null;
    target.ivEditRed = null;
    target.tvAmount = null;
    target.tvTotal = null;
    target.mTvPproductTag = null;
    target.commitBar = null;
    target.relProductTagWrap = null;
    target.rlProduct = null;
    target.rlProductConview = null;

    // Each listener captures the target activity, so detaching it releases that reference; these
    // four fields are non-null here because the constructor set them all.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivEditRedView.setOnClickListener(null);
    ivEditRedView = null;
    relProductTagWrapView.setOnClickListener(null);
    relProductTagWrapView = null;
    toolbarRightTextView.setOnClickListener(null);
    toolbarRightTextView = null;

    // The parent title-bar bindings are cleared last.
    super.unbind();
  }
}

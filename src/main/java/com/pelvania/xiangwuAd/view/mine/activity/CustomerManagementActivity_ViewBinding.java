/*
 * Connects CustomerManagementActivity to its layout. The constructor looks up the list into
 * mRecyclerView and wires the toolbar's right button to onViewClicked. unbind undoes both, then
 * runs the parent's unbind, and it may be called only once.
 */
package com.pelvania.xiangwuAd.view.mine.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity_ViewBinding;

public class CustomerManagementActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
  private CustomerManagementActivity target;

  private View toolbarRightView;

  @UiThread
  public CustomerManagementActivity_ViewBinding(CustomerManagementActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerManagementActivity_ViewBinding(final CustomerManagementActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Fails with the quoted description if the id is missing or has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onViewClicked'");
    toolbarRightView = view;
    // The debouncing listener drops taps that arrive in quick succession, so the web page is not
    // opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CustomerManagementActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;

    super.unbind();
  }
}

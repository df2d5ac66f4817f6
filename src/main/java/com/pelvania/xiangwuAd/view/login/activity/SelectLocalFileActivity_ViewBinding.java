/*
 * Binds the single RecyclerView of SelectLocalFileActivity after the base title bar binding and
 * clears it on unbind, which throws if called a second time. No click listeners are attached here;
 * item taps are handled through the adapter.
 */
package com.pelvania.xiangwuAd.view.login.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity_ViewBinding;

public class SelectLocalFileActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
  private SelectLocalFileActivity target;

  @UiThread
  public SelectLocalFileActivity_ViewBinding(SelectLocalFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLocalFileActivity_ViewBinding(SelectLocalFileActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException if the layout lacks R.id.recyclerView or that view is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectLocalFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind fails the check above before touching any field.
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}

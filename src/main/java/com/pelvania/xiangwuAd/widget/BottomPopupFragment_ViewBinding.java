/*
 * Finds the fragment's list view and scroll wrapper by id in the inflated root, and sets them into
 * the fragment's ButterKnife-annotated fields. The unbind method clears the stored target so it
 * can run only once, then nulls both fields.
 */
package com.pelvania.xiangwuAd.widget;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;

public class BottomPopupFragment_ViewBinding implements Unbinder {
  private BottomPopupFragment target;

  @UiThread
  public BottomPopupFragment_ViewBinding(BottomPopupFragment target, View source) {
    this.target = target;

    // A required lookup with a type check, so a missing id or wrong view class fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.scroll_dialog_wrap = Utils.findRequiredViewAsType(source, R.id.scroll_dialog_wrap, "field 'scroll_dialog_wrap'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomPopupFragment target = this.target;
    // A second unbind throws here because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.scroll_dialog_wrap = null;
  }
}

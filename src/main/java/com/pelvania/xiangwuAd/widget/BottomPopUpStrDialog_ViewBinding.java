/*
 * Looks up the dialog's list, bottom wrapper and scroll wrapper by id in the inflated source view,
 * casts each to its declared type and stores it in the dialog's fields. The unbind method later
 * nulls those fields.
 */
package com.pelvania.xiangwuAd.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;

public class BottomPopUpStrDialog_ViewBinding implements Unbinder {
  private BottomPopUpStrDialog target;

  @UiThread
  public BottomPopUpStrDialog_ViewBinding(BottomPopUpStrDialog target, View source) {
    this.target = target;

    // Each lookup is a required one, so a layout lacking one of these ids fails here instead of
    // leaving a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rel_bottom_wrap = Utils.findRequiredViewAsType(source, R.id.rel_bottom_wrap, "field 'rel_bottom_wrap'", RelativeLayout.class);
    target.scroll_dialog_wrap = Utils.findRequiredViewAsType(source, R.id.scroll_dialog_wrap, "field 'scroll_dialog_wrap'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomPopUpStrDialog target = this.target;
    // The stored target is cleared before its fields are reset, so calling unbind a second time
    // throws rather than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.rel_bottom_wrap = null;
    target.scroll_dialog_wrap = null;
  }
}

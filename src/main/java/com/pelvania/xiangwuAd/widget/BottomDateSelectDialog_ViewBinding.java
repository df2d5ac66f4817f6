/*
 * Connects the four @BindView fields of BottomDateSelectDialog to views in an inflated layout and
 * clears them again on unbind. The constructor fails if any id is missing or has another type.
 * unbind can run once: a second call throws because target is already null.
 */
package com.pelvania.xiangwuAd.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;

public class BottomDateSelectDialog_ViewBinding implements Unbinder {
  private BottomDateSelectDialog target;

  @UiThread
  public BottomDateSelectDialog_ViewBinding(BottomDateSelectDialog target, View source) {
    this.target = target;

    target.tvStartime = Utils.findRequiredViewAsType(source, R.id.tv_startime, "field 'tvStartime'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.calendarview = Utils.findRequiredViewAsType(source, R.id.calendarview, "field 'calendarview'", CalendarView.class);
    target.tvSelectedDateConfirm = Utils.findRequiredViewAsType(source, R.id.tv_selected_date_confirm, "field 'tvSelectedDateConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomDateSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind sees null and throws.
    this.target = null;

    target.tvStartime = null;
    target.tvEndtime = null;
    target.calendarview = null;
    target.tvSelectedDateConfirm = null;
  }
}

/*
 * Connects InviteOthersActivity's annotated views and its click handler for ButterKnife. The
 * constructor looks up nine views in the given root and sends taps on the end-time, permission and
 * confirm views to onViewClicked. unbind nulls the fields, detaches the three listeners and then
 * lets the base class clear its own bindings.
 */
package com.pelvania.xiangwuAd.view.mine.activity;

import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity_ViewBinding;
import com.pelvania.xiangwuAd.widget.ClearEditText;

public class InviteOthersActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
  private InviteOthersActivity target;

  private View endTimeView;

  private View permissionView;

  private View sureView;

  @UiThread
  public InviteOthersActivity_ViewBinding(InviteOthersActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteOthersActivity_ViewBinding(final InviteOthersActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type, so a
    // layout mismatch fails as soon as the screen opens.
    target.mClvAccount = Utils.findRequiredViewAsType(source, R.id.clv_account, "field 'mClvAccount'", ClearEditText.class);
    target.mRbUnlimited = Utils.findRequiredViewAsType(source, R.id.rb_unlimited, "field 'mRbUnlimited'", RadioButton.class);
    target.mRbLimited = Utils.findRequiredViewAsType(source, R.id.rb_limited, "field 'mRbLimited'", RadioButton.class);
    target.mRdGroup = Utils.findRequiredViewAsType(source, R.id.rd_group, "field 'mRdGroup'", RadioGroup.class);
    View view;
    // These three views are both fields and click targets, so the view is found once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    endTimeView = view;
    // The debouncing listener ignores rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_permission, "field 'mTvPermission' and method 'onViewClicked'");
    target.mTvPermission = Utils.castView(view, R.id.tv_permission, "field 'mTvPermission'", TextView.class);
    permissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The date picker and its container are found after the click targets; only their presence and
    // type matter, not the order.
    target.mDatePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'mDatePicker'", DatePicker.class);
    target.mFlDatePicker = Utils.findRequiredViewAsType(source, R.id.fl_datePicker, "field 'mFlDatePicker'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    InviteOthersActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClvAccount = null;
    target.mRbUnlimited = null;
    target.mRbLimited = null;
    target.mRdGroup = null;
    target.mTvEndTime = null;
    target.mTvPermission = null;
    target.mTvSure = null;
    target.mDatePicker = null;
    target.mFlDatePicker = null;

    // The listeners are removed so that the views no longer hold a reference to the activity.
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    permissionView.setOnClickListener(null);
    permissionView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    super.unbind();
  }
}

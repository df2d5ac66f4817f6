/*
 * Connects HumanServiceFragment's seven view fields to views found by id in the source view, and
 * sets them back to null in unbind. Any missing id or view of the wrong class throws at bind time,
 * with a message naming the field.
 */
package com.pelvania.xiangwuAd.view.product.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.NoScrollViewPager;

public class HumanServiceFragment_ViewBinding implements Unbinder {
  private HumanServiceFragment target;

  @UiThread
  public HumanServiceFragment_ViewBinding(HumanServiceFragment target, View source) {
    this.target = target;

    target.linear_tvMedia = Utils.findRequiredViewAsType(source, R.id.linear_tvMedia, "field 'linear_tvMedia'", LinearLayout.class);
    target.linear_newMedia = Utils.findRequiredViewAsType(source, R.id.linear_newMedia, "field 'linear_newMedia'", LinearLayout.class);
    target.ivTvMedia = Utils.findRequiredViewAsType(source, R.id.ivTvMedia, "field 'ivTvMedia'", ImageView.class);
    target.ivNewMedia = Utils.findRequiredViewAsType(source, R.id.ivNewMedia, "field 'ivNewMedia'", ImageView.class);
    // mViewPager reads id viewpager_human_service, and the found view is cast to
    // NoScrollViewPager, so the layout must use that class.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_human_service, "field 'mViewPager'", NoScrollViewPager.class);
    target.linear_broadCaseMedia = Utils.findRequiredViewAsType(source, R.id.linear_broadCaseMedia, "field 'linear_broadCaseMedia'", LinearLayout.class);
    target.ivBroadCastMedia = Utils.findRequiredViewAsType(source, R.id.ivBroadCastMedia, "field 'ivBroadCastMedia'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HumanServiceFragment target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every view field on the fragment is null and must not be read.
    target.linear_tvMedia = null;
    target.linear_newMedia = null;
    target.ivTvMedia = null;
    target.ivNewMedia = null;
    target.mViewPager = null;
    target.linear_broadCaseMedia = null;
    target.ivBroadCastMedia = null;
  }
}

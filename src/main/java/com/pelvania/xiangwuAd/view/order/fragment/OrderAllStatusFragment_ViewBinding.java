/*
 * Looks up the four views of OrderAllStatusFragment by id and assigns them to its fields, then
 * nulls them again in unbind.
 */
package com.pelvania.xiangwuAd.view.order.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.ClearEditText;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderAllStatusFragment_ViewBinding implements Unbinder {
  private OrderAllStatusFragment target;

  @UiThread
  public OrderAllStatusFragment_ViewBinding(OrderAllStatusFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.editProductFilterSearch = Utils.findRequiredViewAsType(source, R.id.edit_product_filter_search, "field 'editProductFilterSearch'", ClearEditText.class);
    target.linearOutWrap = Utils.findRequiredViewAsType(source, R.id.linear_out_wrap, "field 'linearOutWrap'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAllStatusFragment target = this.target;
    // Only one unbind is allowed, because target is nulled below; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.editProductFilterSearch = null;
    target.linearOutWrap = null;
  }
}

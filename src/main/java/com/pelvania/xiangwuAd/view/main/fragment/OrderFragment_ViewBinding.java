/*
 * Binds OrderFragment's tab strip, pager and search box from an inflated view and clears them on
 * unbind. The constructor throws if any of the three ids is missing or holds another view type.
 * unbind() may be called only once; a second call throws because target is already null.
 */
package com.pelvania.xiangwuAd.view.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.ClearEditText;
import com.google.android.material.tabs.TabLayout;

public class OrderFragment_ViewBinding implements Unbinder {
    private OrderFragment target;

    @UiThread
    public OrderFragment_ViewBinding(OrderFragment target, View source) {
        this.target = target;

        target.orderTabLayout = Utils.findRequiredViewAsType(source, R.id.order_tablayout, "field 'orderTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.edit_product_filter_search = Utils.findRequiredViewAsType(source, R.id.edit_product_filter_search, "field 'edit_product_filter_search'", ClearEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Detaching target before clearing the fields makes any later unbind() fail at the check
        // above.
        this.target = null;

        target.orderTabLayout = null;
        target.mViewPager = null;
        target.edit_product_filter_search = null;
    }
}

/*
 * Binds ProductFragment's header texts, underline views, header containers, cart icon, pager and
 * drawer from an inflated view, and clears them again. The constructor assigns each field from
 * source by id, throwing if an id is missing or the view has another class; ProductFragment's
 * initView relies on these fields being set. unbind() nulls the same fields once and throws on any
 * later call.
 */
package com.pelvania.xiangwuAd.view.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;

public class ProductFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(); the null value marks the bindings as
     * cleared.
     */
    private ProductFragment target;

    @UiThread
    public ProductFragment_ViewBinding(ProductFragment target, View source) {
        this.target = target;

        // The pager is bound first, but no listener is installed here and each lookup is
        // independent, so the order of these assignments does not matter.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ad_product_viewpager, "field 'mViewPager'", ViewPager.class);
        target.tvAdProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_product_title, "field 'tvAdProductTitle'", TextView.class);
        target.tvAdProductSmartRecommend = Utils.findRequiredViewAsType(source, R.id.tv_ad_product_smart_recommend, "field 'tvAdProductSmartRecommend'", TextView.class);
        target.tvAdHumanServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_human_service_title, "field 'tvAdHumanServiceTitle'", TextView.class);
        // The three underlines are bound as plain View, so any view type under these ids is
        // accepted; tabSelect only toggles their visibility.
        target.lineProductFilter = Utils.findRequiredView(source, R.id.line_product_filter, "field 'lineProductFilter'");
        target.lineSmartRecommend = Utils.findRequiredView(source, R.id.line_smart_recommend, "field 'lineSmartRecommend'");
        target.lineHumanService = Utils.findRequiredView(source, R.id.line_human_service, "field 'lineHumanService'");
        target.rlproductFilter = Utils.findRequiredViewAsType(source, R.id.rl_product_filter, "field 'rlproductFilter'", RelativeLayout.class);
        target.rlProductSmartRecommend = Utils.findRequiredViewAsType(source, R.id.rl_product_smart_recommend, "field 'rlProductSmartRecommend'", RelativeLayout.class);
        target.rlProductHumanService = Utils.findRequiredViewAsType(source, R.id.rl_product_human_service, "field 'rlProductHumanService'", RelativeLayout.class);
        target.ivProductShoppingCart = Utils.findRequiredViewAsType(source, R.id.iv_product_shoppingcart, "field 'ivProductShoppingCart'", ImageView.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'mDrawerLayout'", DrawerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This binding set no click listeners, so clearing the fields is all unbind has to undo;
        // ProductFragment installs its own listeners in initView.
        target.mViewPager = null;
        target.tvAdProductTitle = null;
        target.tvAdProductSmartRecommend = null;
        target.tvAdHumanServiceTitle = null;
        target.lineProductFilter = null;
        target.lineSmartRecommend = null;
        target.lineHumanService = null;
        target.rlproductFilter = null;
        target.rlProductSmartRecommend = null;
        target.rlProductHumanService = null;
        target.ivProductShoppingCart = null;
        target.mDrawerLayout = null;
    }
}

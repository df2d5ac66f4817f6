/*
 * ButterKnife binding for AdProductActivity. It fills the activity's @BindView fields from a view
 * tree and clears them again on unbind. The base class binding runs first for the inherited
 * fields, and unbind clears this class's fields before handing over to it.
 */
package com.pelvania.xiangwuAd.view.product.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity_ViewBinding;

public class AdProductActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
  /**
   * Held so that unbind can reach the same activity; it is null once unbind has run.
   */
  private AdProductActivity target;

  @UiThread
  public AdProductActivity_ViewBinding(AdProductActivity target) {
    // With no view given, the activity window's decor view is the tree that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdProductActivity_ViewBinding(AdProductActivity target, View source) {
    // The base title bar fields are bound before this class's fields.
    super(target, source);

    this.target = target;

    // Each required lookup throws IllegalStateException, naming the field, if the id is missing
    // from the layout. A lookup with a type also fails if the view has another class.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ad_product_viewpager, "field 'mViewPager'", ViewPager.class);
    target.tvAdProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_product_title, "field 'tvAdProductTitle'", TextView.class);
    target.tvAdProductSmartRecommend = Utils.findRequiredViewAsType(source, R.id.tv_ad_product_smart_recommend, "field 'tvAdProductSmartRecommend'", TextView.class);
    target.tvAdHumanServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_human_service_title, "field 'tvAdHumanServiceTitle'", TextView.class);
    // The underline views are kept as plain View, so no type is checked for them.
    target.lineProductFilter = Utils.findRequiredView(source, R.id.line_product_filter, "field 'lineProductFilter'");
    target.lineSmartRecommend = Utils.findRequiredView(source, R.id.line_smart_recommend, "field 'lineSmartRecommend'");
    target.lineHumanService = Utils.findRequiredView(source, R.id.line_human_service, "field 'lineHumanService'");
    target.rlproductFilter = Utils.findRequiredViewAsType(source, R.id.rl_product_filter, "field 'rlproductFilter'", RelativeLayout.class);
    target.rlProductSmartRecommend = Utils.findRequiredViewAsType(source, R.id.rl_product_smart_recommend, "field 'rlProductSmartRecommend'", RelativeLayout.class);
    target.rlProductHumanService = Utils.findRequiredViewAsType(source, R.id.rl_product_human_service, "field 'rlProductHumanService'", RelativeLayout.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'rightImage'", ImageView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mDrawListView = Utils.findRequiredViewAsType(source, R.id.drawer_list_view, "field 'mDrawListView'", RecyclerView.class);
    target.resetBtn = Utils.findRequiredViewAsType(source, R.id.reset_btn, "field 'resetBtn'", TextView.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.ivProductShoppingCart = Utils.findRequiredViewAsType(source, R.id.iv_product_shoppingcart, "field 'ivProductShoppingCart'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdProductActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the binding cannot be used again, even halfway
    // through.
    this.target = null;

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
    target.rightImage = null;
    target.mDrawerLayout = null;
    target.mDrawListView = null;
    target.resetBtn = null;
    target.finishBtn = null;
    target.ivProductShoppingCart = null;

    // The base class clears its own fields last, in the reverse order of binding.
    super.unbind();
  }
}

/*
 * Binds every view field of AcrticleMoreListActivity to its view in the layout, and clears them
 * again. The constructor looks up each id under the source view, checks the type and assigns it
 * straight onto the activity's fields; the base class first binds the title-bar fields it owns.
 * unbind reverses this by nulling the same fields, which is why the activity checks
 * mSwipeRefreshLayout for null before using it.
 */
package com.pelvania.xiangwuAd.view.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity_ViewBinding;
import com.pelvania.xiangwuAd.widget.ClearEditText;

/**
 * Extends the title-bar binding so fields owned by BaseTitleBarActivity are bound and cleared by
 * the superclass.
 */
public class AcrticleMoreListActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
  /**
   * The target is kept so unbind can reach the fields, and is set to null there to mark the
   * binding as cleared.
   */
  private AcrticleMoreListActivity target;

  @UiThread
  public AcrticleMoreListActivity_ViewBinding(AcrticleMoreListActivity target) {
    // Using the window's decor view as the root lets ids be found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcrticleMoreListActivity_ViewBinding(AcrticleMoreListActivity target, View source) {
    // super runs first, so the base class fields are assigned before this class's own.
    super(target, source);

    this.target = target;

    // A missing id or a view of the wrong type throws. The quoted text names the field in that
    // error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_product_filter, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.editProductFilterSearch = Utils.findRequiredViewAsType(source, R.id.edit_product_filter_search, "field 'editProductFilterSearch'", ClearEditText.class);
    target.linearSearchWrap = Utils.findRequiredViewAsType(source, R.id.linear_search_wrap, "field 'linearSearchWrap'", LinearLayout.class);
    target.tv_search_cancel = Utils.findRequiredViewAsType(source, R.id.tv_search_cancel, "field 'tv_search_cancel'", TextView.class);
    target.linear_search_recycler_wrap = Utils.findRequiredViewAsType(source, R.id.linear_search_recycler_wrap, "field 'linear_search_recycler_wrap'", LinearLayout.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_bar_layout, "field 'rlTitleBarLayout'", RelativeLayout.class);
    target.recyclerSearch = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'recyclerSearch'", RecyclerView.class);
    // These two fields are plain View, so they are looked up without a type check.
    target.viewSearch = Utils.findRequiredView(source, R.id.view__search, "field 'viewSearch'");
    target.viewSearchCover = Utils.findRequiredView(source, R.id.view_search_cover, "field 'viewSearchCover'");
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.linearSearchEmpty = Utils.findRequiredViewAsType(source, R.id.linear_search_empty, "field 'linearSearchEmpty'", LinearLayout.class);
    target.recyclerFilterLess = Utils.findRequiredViewAsType(source, R.id.recycler_filter_less, "field 'recyclerFilterLess'", RecyclerView.class);
    target.frameSearchEmpty = Utils.findRequiredViewAsType(source, R.id.frame_search_empty, "field 'frameSearchEmpty'", FrameLayout.class);
    target.tvHotTitle = Utils.findRequiredViewAsType(source, R.id.tv_hot_title, "field 'tvHotTitle'", TextView.class);
    target.recyclerHotProduct = Utils.findRequiredViewAsType(source, R.id.recycler_choicest_article, "field 'recyclerHotProduct'", RecyclerView.class);
    target.linearHotWrap = Utils.findRequiredViewAsType(source, R.id.linear_hot_wrap, "field 'linearHotWrap'", LinearLayout.class);
    target.nestHotWrap = Utils.findRequiredViewAsType(source, R.id.nest_hot_wrap, "field 'nestHotWrap'", NestedScrollView.class);
    target.linearAcrtileSearchWrap = Utils.findRequiredViewAsType(source, R.id.linear_acrtile_search_wrap, "field 'linearAcrtileSearchWrap'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AcrticleMoreListActivity target = this.target;
    // A second unbind on the same binding throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later call hits the check above.
    this.target = null;

    // After this, the activity's view fields are null, and code that still runs later, such as a
    // posted Runnable, has to check them.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.editProductFilterSearch = null;
    target.linearSearchWrap = null;
    target.tv_search_cancel = null;
    target.linear_search_recycler_wrap = null;
    target.pbProgress = null;
    target.rlTitle = null;
    target.rlTitleBarLayout = null;
    target.recyclerSearch = null;
    target.viewSearch = null;
    target.viewSearchCover = null;
    target.ivEmpty = null;
    target.tvNodata = null;
    target.linearSearchEmpty = null;
    target.recyclerFilterLess = null;
    target.frameSearchEmpty = null;
    target.tvHotTitle = null;
    target.recyclerHotProduct = null;
    target.linearHotWrap = null;
    target.nestHotWrap = null;
    target.linearAcrtileSearchWrap = null;

    // The base class fields are cleared last, after this class's own.
    super.unbind();
  }
}

/*
 * Connects SmartRecommendFragment's eight view fields to the views in its inflated layout, and
 * disconnects them again. The constructor looks up each id in the source view, checks its type and
 * assigns it to the matching field. unbind then sets the same fields to null, and it can succeed
 * only once per binding.
 */
package com.pelvania.xiangwuAd.view.product.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.ClearEditText;

public class SmartRecommendFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private SmartRecommendFragment target;

  @UiThread
  public SmartRecommendFragment_ViewBinding(SmartRecommendFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing
    // from the layout or the view has another type.
    target.recyclerSmartRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_smart_recommend, "field 'recyclerSmartRecommend'", RecyclerView.class);
    target.rel_smart_recommend_solve_project = Utils.findRequiredViewAsType(source, R.id.rel_smart_recommend_solve_project, "field 'rel_smart_recommend_solve_project'", RelativeLayout.class);
    target.tv_smart_recommend_solve_project = Utils.findRequiredViewAsType(source, R.id.tv_smart_recommend_solve_project, "field 'tv_smart_recommend_solve_project'", TextView.class);
    target.rel_smart_recommend_period = Utils.findRequiredViewAsType(source, R.id.rel_smart_recommend_period, "field 'rel_smart_recommend_period'", RelativeLayout.class);
    target.tv_smart_recommend_period = Utils.findRequiredViewAsType(source, R.id.tv_smart_recommend_period, "field 'tv_smart_recommend_period'", TextView.class);
    target.rel_smart_recommend_crowd = Utils.findRequiredViewAsType(source, R.id.rel_smart_recommend_crowd, "field 'rel_smart_recommend_crowd'", RelativeLayout.class);
    target.tv_smart_recommend_crowd = Utils.findRequiredViewAsType(source, R.id.tv_smart_recommend_crowd, "field 'tv_smart_recommend_crowd'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_recommend_filter_search, "field 'editSearch'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartRecommendFragment target = this.target;
    // A second unbind call throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding itself no longer holds the fragment.
    this.target = null;

    // Nulling the fields lets the old views be garbage-collected while the fragment object itself
    // stays alive.
    target.recyclerSmartRecommend = null;
    target.rel_smart_recommend_solve_project = null;
    target.tv_smart_recommend_solve_project = null;
    target.rel_smart_recommend_period = null;
    target.tv_smart_recommend_period = null;
    target.rel_smart_recommend_crowd = null;
    target.tv_smart_recommend_crowd = null;
    target.editSearch = null;
  }
}

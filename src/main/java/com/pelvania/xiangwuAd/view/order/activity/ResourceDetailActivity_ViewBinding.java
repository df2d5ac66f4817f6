/*
 * Binds the resource detail screen's four views to the activity's fields, and later unbinds them.
 * The constructor finds each id under the root after the base title bar binding has run. unbind
 * nulls every field, then lets the base class clear its own, and it may run only once.
 */
package com.pelvania.xiangwuAd.view.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity_ViewBinding;

public class ResourceDetailActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
  private ResourceDetailActivity target;

  @UiThread
  public ResourceDetailActivity_ViewBinding(ResourceDetailActivity target) {
    // Searches the window's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourceDetailActivity_ViewBinding(ResourceDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an error naming the field if an id is missing or its type does not match.
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'rightImage'", ImageView.class);
    target.recyclerResourceDetail = Utils.findRequiredViewAsType(source, R.id.recycler_resource_detail, "field 'recyclerResourceDetail'", RecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ResourceDetailActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightImage = null;
    target.recyclerResourceDetail = null;
    target.empty_view = null;
    target.layout_content = null;

    super.unbind();
  }
}

/*
 * Looks up the order action-record screen's timeline list and two text labels and assigns them to
 * the activity's fields, on top of the base title-bar bindings. unbind clears them again, and a
 * second call throws.
 */
package com.pelvania.xiangwuAd.view.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity_ViewBinding;

public class ActionRecordActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
  private ActionRecordActivity target;

  @UiThread
  public ActionRecordActivity_ViewBinding(ActionRecordActivity target) {
    // Searches the window's whole decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionRecordActivity_ViewBinding(ActionRecordActivity target, View source) {
    // Base bindings run first.
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is not of the given type.
    target.recyclerOrderTimeLine = Utils.findRequiredViewAsType(source, R.id.recycler_order_timeline, "field 'recyclerOrderTimeLine'", RecyclerView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_ordermanage_status = Utils.findRequiredViewAsType(source, R.id.tv_ordermanage_status, "field 'tv_ordermanage_status'", TextView.class);
  }

  @Override
  public void unbind() {
    ActionRecordActivity target = this.target;
    // Setting target to null below makes unbind usable once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerOrderTimeLine = null;
    target.tv_order_num = null;
    target.tv_ordermanage_status = null;

    // Parent fields are cleared after this class's own fields.
    super.unbind();
  }
}

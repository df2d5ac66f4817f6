/*
 * Binds the views of the payment-proof list screen to fields of a CheckPayProveListActivity and
 * releases them again. The constructor lets the base title-bar binding run first, then looks up
 * each view by id in the given root and stores it on the activity. Unbind reverses this, clearing
 * this class's fields before handing over to the base unbind.
 */
package com.pelvania.xiangwuAd.view.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity_ViewBinding;

public class CheckPayProveListActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private CheckPayProveListActivity target;

  @UiThread
  public CheckPayProveListActivity_ViewBinding(CheckPayProveListActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPayProveListActivity_ViewBinding(CheckPayProveListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class, so a layout
    // that drops one of these ids fails at binding time.
    target.recycler_prove = Utils.findRequiredViewAsType(source, R.id.recycler_prove, "field 'recycler_prove'", RecyclerView.class);
    target.iv_upload_prove = Utils.findRequiredViewAsType(source, R.id.iv_upload_prove, "field 'iv_upload_prove'", ImageView.class);
    target.tv_upload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tv_upload'", TextView.class);
    target.linear_empty_wrap = Utils.findRequiredViewAsType(source, R.id.linear_empty_wrap, "field 'linear_empty_wrap'", LinearLayout.class);
    target.linear_content_warp = Utils.findRequiredViewAsType(source, R.id.linear_content_warp, "field 'linear_content_warp'", RelativeLayout.class);
    target.linear_prove_wrap = Utils.findRequiredViewAsType(source, R.id.linear_prove_wrap, "field 'linear_prove_wrap'", LinearLayout.class);
    target.tv_continue_add_prove = Utils.findRequiredViewAsType(source, R.id.tv_continue_add_prove, "field 'tv_continue_add_prove'", TextView.class);
    // The field leftImage takes the view whose id is toolbar_left; field and id names differ here.
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.toolbar_left, "field 'leftImage'", ImageView.class);
    target.iv_prove_status = Utils.findRequiredViewAsType(source, R.id.iv_prove_status, "field 'iv_prove_status'", ImageView.class);
    target.rel_addprove_title = Utils.findRequiredViewAsType(source, R.id.rel_addprove_title, "field 'rel_addprove_title'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CheckPayProveListActivity target = this.target;
    // A second unbind call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_prove = null;
    target.iv_upload_prove = null;
    target.tv_upload = null;
    target.linear_empty_wrap = null;
    target.linear_content_warp = null;
    target.linear_prove_wrap = null;
    target.tv_continue_add_prove = null;
    target.leftImage = null;
    target.iv_prove_status = null;
    target.rel_addprove_title = null;

    // The base unbind runs last, mirroring the constructor where the base binding ran first.
    super.unbind();
  }
}

/*
 * Declares the typed binding for the epoxy_db_customer_detail_prod layout: two public TextView
 * references, tvProdTitle and tvSum, and two bindable String variables, name and sum, whose
 * abstract setters the Impl class implements. In that Impl the variables are written into two
 * other text views of the layout, not into tvProdTitle or tvSum, so the binding pass never
 * overwrites text set directly on those two. The inflate and bind overloads funnel into
 * ViewDataBinding with this layout id.
 */
package com.pelvania.xiangwuAd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvania.xiangwuAd.R;

public abstract class EpoxyDbCustomerDetailProdBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvProdTitle;

  @NonNull
  public final TextView tvSum;

  /**
   * Last values passed to setName and setSum; null until set.
   */
  @Bindable
  protected String mName;

  @Bindable
  protected String mSum;

  /**
   * The two views come from slots 3 and 4 of the mapped bindings, which the Impl locates by id.
   */
  protected EpoxyDbCustomerDetailProdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvProdTitle, TextView tvSum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProdTitle = tvProdTitle;
    this.tvSum = tvSum;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  /**
   * Takes effect on the next binding pass, not during this call.
   */
  public abstract void setSum(@Nullable String sum);

  @Nullable
  public String getSum() {
    return mSum;
  }

  @NonNull
  public static EpoxyDbCustomerDetailProdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EpoxyDbCustomerDetailProdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpoxyDbCustomerDetailProdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false.
    return ViewDataBinding.<EpoxyDbCustomerDetailProdBinding>inflateInternal(inflater, R.layout.epoxy_db_customer_detail_prod, null, false, component);
  }

  @NonNull
  @Deprecated
  public static EpoxyDbCustomerDetailProdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EpoxyDbCustomerDetailProdBinding>inflateInternal(inflater, R.layout.epoxy_db_customer_detail_prod, root, attachToRoot, component);
  }

  @NonNull
  public static EpoxyDbCustomerDetailProdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpoxyDbCustomerDetailProdBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EpoxyDbCustomerDetailProdBinding)bind(component, view, R.layout.epoxy_db_customer_detail_prod);
  }
}

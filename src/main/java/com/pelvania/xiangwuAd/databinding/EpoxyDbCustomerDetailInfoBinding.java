/*
 * Declares the typed binding for the epoxy_db_customer_detail_info layout: three TextView
 * references fixed at construction and three bindable String variables whose getters return the
 * last value set. The setters are abstract. The Impl class stores each value, marks it dirty and
 * schedules a rebind that copies it into its TextView. The static inflate and bind overloads all
 * funnel into ViewDataBinding with this layout id, the shorter ones filling in DataBindingUtil's
 * default component.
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

public abstract class EpoxyDbCustomerDetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAuthTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRegisterTime;

  /**
   * Written only by the subclass setters and read in its binding pass; null until set.
   */
  @Bindable
  protected String mAuthTime;

  @Bindable
  protected String mName;

  @Bindable
  protected String mRegisterTime;

  /**
   * Receives views the subclass has already pulled from the inflated layout, so these final fields
   * are never reassigned; _localFieldCount goes straight to ViewDataBinding.
   */
  protected EpoxyDbCustomerDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAuthTime, TextView tvName, TextView tvRegisterTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAuthTime = tvAuthTime;
    this.tvName = tvName;
    this.tvRegisterTime = tvRegisterTime;
  }

  /**
   * The new value reaches tvAuthTime on the next binding pass, not during this call.
   */
  public abstract void setAuthTime(@Nullable String authTime);

  @Nullable
  public String getAuthTime() {
    return mAuthTime;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setRegisterTime(@Nullable String registerTime);

  @Nullable
  public String getRegisterTime() {
    return mRegisterTime;
  }

  @NonNull
  public static EpoxyDbCustomerDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EpoxyDbCustomerDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpoxyDbCustomerDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<EpoxyDbCustomerDetailInfoBinding>inflateInternal(inflater, R.layout.epoxy_db_customer_detail_info, null, false, component);
  }

  @NonNull
  @Deprecated
  public static EpoxyDbCustomerDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EpoxyDbCustomerDetailInfoBinding>inflateInternal(inflater, R.layout.epoxy_db_customer_detail_info, root, attachToRoot, component);
  }

  @NonNull
  public static EpoxyDbCustomerDetailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpoxyDbCustomerDetailInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from epoxy_db_customer_detail_info, the layout id
    // handed to ViewDataBinding.bind here.
    return (EpoxyDbCustomerDetailInfoBinding)bind(component, view, R.layout.epoxy_db_customer_detail_info);
  }
}

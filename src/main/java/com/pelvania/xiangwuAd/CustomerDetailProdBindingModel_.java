/*
 * Epoxy list item with two strings, name and sum, bound into the data-binding layout's variables
 * of the same names. Setters go through onMutation, and the bind hooks verify that the state is
 * unchanged since the model was added, so all values must be set first. Rebinding against a
 * previous model of the same type pushes only changed values, and equals and hashCode include both
 * fields for Epoxy's diffing.
 */
package com.pelvania.xiangwuAd;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model of the data-binding layout R.layout.epoxy_db_customer_detail_prod (written in the shape of Epoxy's generated
 * models, with the members the app calls).
 */
public class CustomerDetailProdBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  private String name;

  /**
   * Stored and passed on as a String; nothing here parses or formats it as a number.
   */
  private String sum;

  public CustomerDetailProdBindingModel_() {
    super();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object,
      int position) {
    // Fails if a setter ran after the model was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public CustomerDetailProdBindingModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public String name() {
    return name;
  }

  public CustomerDetailProdBindingModel_ sum(String sum) {
    // onMutation must run before the field changes so that a change made after adding is caught.
    onMutation();
    this.sum = sum;
    return this;
  }

  public String sum() {
    return sum;
  }

  @Override
  public CustomerDetailProdBindingModel_ id(long id) {
    // Re-declared only for the narrower return type, which keeps the builder chain typed.
    super.id(id);
    return this;
  }

  @Override
  public CustomerDetailProdBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.epoxy_db_customer_detail_prod;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // A false return means the layout lacks this variable, and the exception exposes the mismatch
    // on the first full bind.
    if (!binding.setVariable(BR.name, name)) {
      throw new IllegalStateException("The attribute name was defined in your data binding model (com.pelvania.xiangwuAd.CustomerDetailProdBindingModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.sum, sum)) {
      throw new IllegalStateException("The attribute sum was defined in your data binding model (com.pelvania.xiangwuAd.CustomerDetailProdBindingModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      com.airbnb.epoxy.EpoxyModel previousModel) {
    // With no same-type predecessor to diff against, every variable is bound instead.
    if (!(previousModel instanceof CustomerDetailProdBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    CustomerDetailProdBindingModel_ that = (CustomerDetailProdBindingModel_) previousModel;
    // Only values that differ from the previous model are written, compared null-safely.
    if ((name != null ? !name.equals(that.name) : that.name != null)) {
      binding.setVariable(BR.name, name);
    }
    if ((sum != null ? !sum.equals(that.sum) : that.sum != null)) {
      binding.setVariable(BR.sum, sum);
    }
  }

  @Override
  public CustomerDetailProdBindingModel_ reset() {
    this.name = null;
    this.sum = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CustomerDetailProdBindingModel_)) {
      return false;
    }
    // The base state must match before the two strings are compared.
    if (!super.equals(o)) {
      return false;
    }
    CustomerDetailProdBindingModel_ that = (CustomerDetailProdBindingModel_) o;
    if ((name != null ? !name.equals(that.name) : that.name != null)) {
      return false;
    }
    if ((sum != null ? !sum.equals(that.sum) : that.sum != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields in the same order as equals, folded with 31; a null field contributes
    // 0.
    int _result = super.hashCode();
    _result = 31 * _result + (name != null ? name.hashCode() : 0);
    _result = 31 * _result + (sum != null ? sum.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "CustomerDetailProdBindingModel_{" +
        "name=" + name +
        ", sum=" + sum +
    "}" + super.toString();
  }
}

/*
 * Epoxy list item that carries three display strings and writes them into the layout's
 * data-binding variables name, registerTime and authTime. Each setter calls onMutation before
 * changing its field, and the pre- and post-bind hooks check that the state still matches what it
 * was when the model was added, so values must be set before the model is handed to the
 * controller. On a rebind against an earlier model of the same type, only changed strings are
 * pushed; equals and hashCode cover all three fields so Epoxy's diffing notices changes.
 */
package com.pelvania.xiangwuAd;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model of the data-binding layout R.layout.epoxy_db_customer_detail_info (written in the shape of Epoxy's generated
 * models, with the members the app calls).
 */
public class CustomerDetailInfoBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Read by the layout's name variable; null is allowed and is passed through to the binding.
   */
  private String name;

  private String registerTime;

  private String authTime;

  public CustomerDetailInfoBindingModel_() {
    super();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object,
      int position) {
    // Compares the current state with the hash taken when the model was added, so a setter called
    // in between makes this fail.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public CustomerDetailInfoBindingModel_ name(String name) {
    // onMutation runs before the assignment so Epoxy can reject a change to a model that has
    // already been added to a controller.
    onMutation();
    this.name = name;
    return this;
  }

  public String name() {
    return name;
  }

  public CustomerDetailInfoBindingModel_ registerTime(String registerTime) {
    onMutation();
    this.registerTime = registerTime;
    return this;
  }

  public String registerTime() {
    return registerTime;
  }

  public CustomerDetailInfoBindingModel_ authTime(String authTime) {
    onMutation();
    this.authTime = authTime;
    return this;
  }

  public String authTime() {
    return authTime;
  }

  @Override
  public CustomerDetailInfoBindingModel_ id(long id) {
    // Overridden only to return this type, so calls like id(...).name(...) can be chained.
    super.id(id);
    return this;
  }

  @Override
  public CustomerDetailInfoBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Ties the model to the layout whose binding class DataBinderMapperImpl creates.
    return R.layout.epoxy_db_customer_detail_info;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with this BR id, which turns
    // a mismatch between layout and model into an immediate exception on the first full bind.
    if (!binding.setVariable(BR.name, name)) {
      throw new IllegalStateException("The attribute name was defined in your data binding model (com.pelvania.xiangwuAd.CustomerDetailInfoBindingModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.registerTime, registerTime)) {
      throw new IllegalStateException("The attribute registerTime was defined in your data binding model (com.pelvania.xiangwuAd.CustomerDetailInfoBindingModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.authTime, authTime)) {
      throw new IllegalStateException("The attribute authTime was defined in your data binding model (com.pelvania.xiangwuAd.CustomerDetailInfoBindingModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      com.airbnb.epoxy.EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so every variable is set
    // through the full path, which also runs its checks.
    if (!(previousModel instanceof CustomerDetailInfoBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    CustomerDetailInfoBindingModel_ that = (CustomerDetailInfoBindingModel_) previousModel;
    // Null-safe comparison: a variable is rewritten only when its value differs, and the return
    // value of setVariable is not checked on this path.
    if ((name != null ? !name.equals(that.name) : that.name != null)) {
      binding.setVariable(BR.name, name);
    }
    if ((registerTime != null ? !registerTime.equals(that.registerTime) : that.registerTime != null)) {
      binding.setVariable(BR.registerTime, registerTime);
    }
    if ((authTime != null ? !authTime.equals(that.authTime) : that.authTime != null)) {
      binding.setVariable(BR.authTime, authTime);
    }
  }

  @Override
  public CustomerDetailInfoBindingModel_ reset() {
    this.name = null;
    this.registerTime = null;
    this.authTime = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CustomerDetailInfoBindingModel_)) {
      return false;
    }
    // The base model state must match before the three strings are compared.
    if (!super.equals(o)) {
      return false;
    }
    CustomerDetailInfoBindingModel_ that = (CustomerDetailInfoBindingModel_) o;
    if ((name != null ? !name.equals(that.name) : that.name != null)) {
      return false;
    }
    if ((registerTime != null ? !registerTime.equals(that.registerTime) : that.registerTime != null)) {
      return false;
    }
    if ((authTime != null ? !authTime.equals(that.authTime) : that.authTime != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the base hash and folds in each field with factor 31, using the same fields as
    // equals, so equal models hash alike; a null field adds 0.
    int _result = super.hashCode();
    _result = 31 * _result + (name != null ? name.hashCode() : 0);
    _result = 31 * _result + (registerTime != null ? registerTime.hashCode() : 0);
    _result = 31 * _result + (authTime != null ? authTime.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "CustomerDetailInfoBindingModel_{" +
        "name=" + name +
        ", registerTime=" + registerTime +
        ", authTime=" + authTime +
    "}" + super.toString();
  }
}

/*
 * Declares the typed view references and the nullable ListItem model for the
 * item_list_checkbox_left layout, plus static factories that inflate that layout or attach to an
 * already inflated view. Each inflate and bind overload without a component argument passes
 * DataBindingUtil's default component to its component-taking twin. That twin does the real work
 * through ViewDataBinding with the layout id. Storing the model and updating views are left to a
 * concrete subclass.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.ListItem;

public abstract class ItemListCheckboxLeftBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbDefaultPwd;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout rlOldPwd;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by getModel and by the subclass's binding pass; it stays null until setModel assigns it,
   * and null is allowed.
   */
  @Bindable
  protected ListItem mModel;

  /**
   * The subclass looks up the views and passes them in, so these final fields are set once here;
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected ItemListCheckboxLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbDefaultPwd, LinearLayout llContainer, RelativeLayout rlOldPwd, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDefaultPwd = cbDefaultPwd;
    this.llContainer = llContainer;
    this.rlOldPwd = rlOldPwd;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the model in mModel and schedule a rebind, because getModel only
   * returns that field.
   */
  public abstract void setModel(@Nullable ListItem model);

  @Nullable
  public ListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListCheckboxLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListCheckboxLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListCheckboxLeftBinding>inflateInternal(inflater, R.layout.item_list_checkbox_left, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListCheckboxLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListCheckboxLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root view has no parent, so the caller
    // must add it to a container itself.
    return ViewDataBinding.<ItemListCheckboxLeftBinding>inflateInternal(inflater, R.layout.item_list_checkbox_left, null, false, component);
  }

  @NonNull
  public static ItemListCheckboxLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListCheckboxLeftBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListCheckboxLeftBinding)bind(component, view, R.layout.item_list_checkbox_left);
  }
}

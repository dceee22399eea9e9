/*
 * Declares the view fields and model variable for the item_list_checkbox layout, along with the
 * static inflate and bind methods that return a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_list_checkbox. bind casts the result of the
 * base bind for that layout, and the concrete subclass supplies setModel.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.ListItem;

public abstract class ItemListCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbDefaultPwd;

  @NonNull
  public final RelativeLayout rlOldPwd;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ListItem mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers through
   * updateLiveDataRegistration.
   */
  protected ItemListCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbDefaultPwd, RelativeLayout rlOldPwd, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDefaultPwd = cbDefaultPwd;
    this.rlOldPwd = rlOldPwd;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable ListItem model);

  @Nullable
  public ListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListCheckboxBinding>inflateInternal(inflater, R.layout.item_list_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListCheckboxBinding>inflateInternal(inflater, R.layout.item_list_checkbox, null, false, component);
  }

  public static ItemListCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_list_checkbox layout.
    return (ItemListCheckboxBinding)bind(component, view, R.layout.item_list_checkbox);
  }
}

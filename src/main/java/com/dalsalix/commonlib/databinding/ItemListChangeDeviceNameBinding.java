/*
 * Declares the binding for the item_list_change_device_name layout. It holds final references to
 * the nickname field, the error row and its text, two radio groups and six radio buttons, plus the
 * bindable ChangeDeviceNameListItem model. A subclass supplies setModel. The static inflate and
 * bind methods create an instance, or attach one to an existing view, through ViewDataBinding,
 * using either the default component from DataBindingUtil or one passed in.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.ChangeDeviceNameListItem;

public abstract class ItemListChangeDeviceNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtNickName;

  @NonNull
  public final LinearLayout llErrorMsg;

  @NonNull
  public final RadioButton radioBtn1;

  @NonNull
  public final RadioButton radioBtn2;

  @NonNull
  public final RadioButton radioBtn3;

  @NonNull
  public final RadioButton radioBtn4;

  @NonNull
  public final RadioButton radioBtn5;

  @NonNull
  public final RadioButton radioBtn6;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final TextView txtErrorMsg;

  @Bindable
  protected ChangeDeviceNameListItem mModel;

  /**
   * The views arrive already located by the caller, and this constructor only stores them.
   * _localFieldCount tells the superclass how many observable slots to track.
   */
  protected ItemListChangeDeviceNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtNickName, LinearLayout llErrorMsg, RadioButton radioBtn1, RadioButton radioBtn2,
      RadioButton radioBtn3, RadioButton radioBtn4, RadioButton radioBtn5, RadioButton radioBtn6,
      RadioGroup radioGroup1, RadioGroup radioGroup2, TextView txtErrorMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtNickName = edtNickName;
    this.llErrorMsg = llErrorMsg;
    this.radioBtn1 = radioBtn1;
    this.radioBtn2 = radioBtn2;
    this.radioBtn3 = radioBtn3;
    this.radioBtn4 = radioBtn4;
    this.radioBtn5 = radioBtn5;
    this.radioBtn6 = radioBtn6;
    this.radioGroup1 = radioGroup1;
    this.radioGroup2 = radioGroup2;
    this.txtErrorMsg = txtErrorMsg;
  }

  public abstract void setModel(@Nullable ChangeDeviceNameListItem model);

  @Nullable
  public ChangeDeviceNameListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListChangeDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the parent is used only for the layout
    // parameters of the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListChangeDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListChangeDeviceNameBinding>inflateInternal(inflater, R.layout.item_list_change_device_name, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListChangeDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListChangeDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root sits in no view
    // hierarchy.
    return ViewDataBinding.<ItemListChangeDeviceNameBinding>inflateInternal(inflater, R.layout.item_list_change_device_name, null, false, component);
  }

  @NonNull
  public static ItemListChangeDeviceNameBinding bind(@NonNull View view) {
    // Uses the default component for the existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListChangeDeviceNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view is expected to be the root of the
    // item_list_change_device_name layout.
    return (ItemListChangeDeviceNameBinding)bind(component, view, R.layout.item_list_change_device_name);
  }
}

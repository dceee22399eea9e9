/*
 * Gives typed access to the item_list_device_record_group_header layout. The static inflate and
 * bind methods go through the data-binding runtime, and the title row, title text and group check
 * image are published as final fields. The model is a DeviceRecordGroupHeaderListItem stored in
 * mModel: setModel is abstract, and getModel only returns the field. Overloads without a component
 * argument fall back to DataBindingUtil's default component.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.DeviceRecordGroupHeaderListItem;

public abstract class ItemListDeviceRecordGroupHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgGroupCheck;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Null until a model is set; getModel returns it unchanged.
   */
  @Bindable
  protected DeviceRecordGroupHeaderListItem mModel;

  /**
   * A concrete subclass supplies the view arguments from the mapped layout; _localFieldCount sizes
   * the observed-field table.
   */
  protected ItemListDeviceRecordGroupHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgGroupCheck, LinearLayout llTitle, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgGroupCheck = imgGroupCheck;
    this.llTitle = llTitle;
    this.txtTitle = txtTitle;
  }

  public abstract void setModel(@Nullable DeviceRecordGroupHeaderListItem model);

  @Nullable
  public DeviceRecordGroupHeaderListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListDeviceRecordGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates against root's layout params; the view is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListDeviceRecordGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit component instead of the default; the layout id fixes which layout is
    // inflated.
    return ViewDataBinding.<ItemListDeviceRecordGroupHeaderBinding>inflateInternal(inflater, R.layout.item_list_device_record_group_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListDeviceRecordGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListDeviceRecordGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListDeviceRecordGroupHeaderBinding>inflateInternal(inflater, R.layout.item_list_device_record_group_header, null, false, component);
  }

  public static ItemListDeviceRecordGroupHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListDeviceRecordGroupHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of item_list_device_record_group_header; the runtime's result is cast
    // to this type.
    return (ItemListDeviceRecordGroupHeaderBinding)bind(component, view, R.layout.item_list_device_record_group_header);
  }
}

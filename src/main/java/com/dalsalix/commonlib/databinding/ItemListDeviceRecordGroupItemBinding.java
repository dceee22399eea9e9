/*
 * Declares the views and the bindable model of one event row in a date group, plus static
 * factories that inflate or bind the item_list_device_record_group_item layout. The concrete
 * binding fills the three view fields and implements setModel.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.DeviceRecordGroupItemListItem;

/**
 * Holds the views and the model of one recorded event in a date group (thumbnail, time, check mark).
 */
public abstract class ItemListDeviceRecordGroupItemBinding extends ViewDataBinding {
  /**
   * Check mark view, filled from the layout's img_check id.
   */
  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final TextView txtTime;

  /**
   * Current row model; getModel returns it and setModel in the concrete binding replaces it.
   */
  @Bindable
  protected DeviceRecordGroupItemListItem mModel;

  /**
   * _localFieldCount is how many observable slots the subclass watches; the view arguments come
   * from its bindings array.
   */
  protected ItemListDeviceRecordGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgCheck, ImageView imgThumb, TextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCheck = imgCheck;
    this.imgThumb = imgThumb;
    this.txtTime = txtTime;
  }

  /**
   * Implementations store the model and schedule a rebind; null is allowed and clears the bound
   * values.
   */
  public abstract void setModel(@Nullable DeviceRecordGroupItemListItem model);

  @Nullable
  public DeviceRecordGroupItemListItem getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component; root may be null when attachToRoot is false.
   */
  @NonNull
  public static ItemListDeviceRecordGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListDeviceRecordGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding, optionally added to root.
    return ViewDataBinding.<ItemListDeviceRecordGroupItemBinding>inflateInternal(inflater, R.layout.item_list_device_record_group_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ItemListDeviceRecordGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListDeviceRecordGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemListDeviceRecordGroupItemBinding>inflateInternal(inflater, R.layout.item_list_device_record_group_item, null, false, component);
  }

  /**
   * Binds an existing view that is the root of this layout, using the default component.
   */
  @NonNull
  public static ItemListDeviceRecordGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListDeviceRecordGroupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_list_device_record_group_item.
    return (ItemListDeviceRecordGroupItemBinding)bind(component, view, R.layout.item_list_device_record_group_item);
  }
}

/*
 * Declares the title view and the bindable ListItem model of a section header in the settings
 * list, with static factories that inflate or bind item_list_device_setting_header. The concrete
 * binding implements setModel and fills txtTitle.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.ListItem;

/**
 * Holds the views and the model of a section header in the device settings list.
 */
public abstract class ItemListDeviceSettingHeaderBinding extends ViewDataBinding {
  /**
   * Title view, filled from the layout's txt_title id.
   */
  @NonNull
  public final TextView txtTitle;

  /**
   * Any ListItem can be bound; the concrete binding reads only its title text source.
   */
  @Bindable
  protected ListItem mModel;

  /**
   * The subclass passes its observable slot count and the title view from its bindings array.
   */
  protected ItemListDeviceSettingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTitle = txtTitle;
  }

  /**
   * Stores the model and schedules a rebind; null clears the title source.
   */
  public abstract void setModel(@Nullable ListItem model);

  @Nullable
  public ListItem getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component; root may be null when attachToRoot is false.
   */
  @NonNull
  public static ItemListDeviceSettingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component instead of the default one.
   */
  @NonNull
  @Deprecated
  public static ItemListDeviceSettingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListDeviceSettingHeaderBinding>inflateInternal(inflater, R.layout.item_list_device_setting_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ItemListDeviceSettingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListDeviceSettingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null as parent and false for attaching.
    return ViewDataBinding.<ItemListDeviceSettingHeaderBinding>inflateInternal(inflater, R.layout.item_list_device_setting_header, null, false, component);
  }

  /**
   * Binds an existing root view of this layout with the default component.
   */
  @NonNull
  public static ItemListDeviceSettingHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListDeviceSettingHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_list_device_setting_header.
    return (ItemListDeviceSettingHeaderBinding)bind(component, view, R.layout.item_list_device_setting_header);
  }
}

/*
 * Gives typed access to the item_list_device_album_item layout, which holds a
 * DeviceAlbumItemListItem model. Unlike the group binding it publishes no view fields, so its
 * views are reached only through the root. The static inflate and bind methods create or attach
 * the binding through the data-binding runtime, using DataBindingUtil's default component when
 * none is given. setModel is implemented by ItemListDeviceAlbumItemBindingImpl.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.DeviceAlbumItemListItem;

public abstract class ItemListDeviceAlbumItemBinding extends ViewDataBinding {
  /**
   * Null until setModel runs; getModel returns it unchanged.
   */
  @Bindable
  protected DeviceAlbumItemListItem mModel;

  /**
   * No view arguments are taken; _localFieldCount sizes the observed-field table, and
   * ItemListDeviceAlbumItemBindingImpl passes 2.
   */
  protected ItemListDeviceAlbumItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable DeviceAlbumItemListItem model);

  @Nullable
  public DeviceAlbumItemListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListDeviceAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListDeviceAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListDeviceAlbumItemBinding>inflateInternal(inflater, R.layout.item_list_device_album_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListDeviceAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListDeviceAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned view is not attached anywhere.
    return ViewDataBinding.<ItemListDeviceAlbumItemBinding>inflateInternal(inflater, R.layout.item_list_device_album_item, null, false, component);
  }

  public static ItemListDeviceAlbumItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListDeviceAlbumItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of item_list_device_album_item; the runtime's result is cast to this
    // type.
    return (ItemListDeviceAlbumItemBinding)bind(component, view, R.layout.item_list_device_album_item);
  }
}

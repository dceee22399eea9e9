/*
 * Gives typed access to the item_list_device_album_group layout. The static inflate and bind
 * methods create or attach a binding through the data-binding runtime. Callers then reach the
 * title row, the title text, the group check image and the sub-item RecyclerView through final
 * fields. The model sits in mModel: getModel only reads it back, and setModel is implemented by
 * ItemListDeviceAlbumGroupBindingImpl, which stores the model and schedules a rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.DeviceAlbumGroupListItem;

public abstract class ItemListDeviceAlbumGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgGroupCheck;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rcySubItemList;

  @NonNull
  public final TextView txtTitle;

  /**
   * Null until setModel runs; getModel returns it as is.
   */
  @Bindable
  protected DeviceAlbumGroupListItem mModel;

  /**
   * The subclass pulls the view arguments out of the mapped layout; _localFieldCount sizes the
   * runtime's table of observed fields.
   */
  protected ItemListDeviceAlbumGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgGroupCheck, LinearLayout llTitle, RecyclerView rcySubItemList, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgGroupCheck = imgGroupCheck;
    this.llTitle = llTitle;
    this.rcySubItemList = rcySubItemList;
    this.txtTitle = txtTitle;
  }

  public abstract void setModel(@Nullable DeviceAlbumGroupListItem model);

  @Nullable
  public DeviceAlbumGroupListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListDeviceAlbumGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. With attachToRoot false, the view gets
    // root's layout params but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListDeviceAlbumGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListDeviceAlbumGroupBinding>inflateInternal(inflater, R.layout.item_list_device_album_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListDeviceAlbumGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached and has no parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListDeviceAlbumGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListDeviceAlbumGroupBinding>inflateInternal(inflater, R.layout.item_list_device_album_group, null, false, component);
  }

  public static ItemListDeviceAlbumGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListDeviceAlbumGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of item_list_device_album_group; the runtime's result is cast to this
    // type.
    return (ItemListDeviceAlbumGroupBinding)bind(component, view, R.layout.item_list_device_album_group);
  }
}

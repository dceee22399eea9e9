/*
 * Declares the public face of the Wi-Fi list header binding: the title TextView, the ListItem
 * model that drives it, and static factories. The factories either inflate view_wifilist_header or
 * attach to a view already inflated from it. Each factory returns the generated subclass that does
 * the actual binding.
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
 * Holds the views and the model of the Wi-Fi list header.
 */
public abstract class ViewWifilistHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Set through setModel, which in the subclass also marks the model dirty and schedules a rebind;
   * getModel reads it back.
   */
  @Bindable
  protected ListItem mModel;

  protected ViewWifilistHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable ListItem model);

  @Nullable
  public ListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ViewWifilistHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default DataBindingComponent, the one set through
    // DataBindingUtil.setDefaultComponent, on to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWifilistHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWifilistHeaderBinding>inflateInternal(inflater, R.layout.view_wifilist_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWifilistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWifilistHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewWifilistHeaderBinding>inflateInternal(inflater, R.layout.view_wifilist_header, null, false, component);
  }

  @NonNull
  public static ViewWifilistHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWifilistHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_wifilist_header layout; the cast relies on the library
    // returning that layout's binding.
    return (ViewWifilistHeaderBinding)bind(component, view, R.layout.view_wifilist_header);
  }
}

/*
 * Abstract binding for the activity_bind_add_device_navigator layout. It exposes four included
 * bindings: three built from the same navigation-type item layout, and the navigation header. Like
 * the camera-note binding, it stores a bindable view model and page activity whose setters a
 * subclass implements. Its inflate and bind factories either take a binding component or fall back
 * to DataBindingUtil's default one.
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
import com.dalsalix.view.activity.addDevice.AddCameraNavigationTypeActivity;
import com.dalsalix.viewmodel.activity.addDevice.AddCameraNavigationTypeViewModel;

public abstract class ActivityBindAddDeviceNavigatorBinding extends ViewDataBinding {
  /**
   * The three item fields share one included layout type, so each is a separate instance of the
   * same item layout, told apart only by its field.
   */
  @NonNull
  public final IncludeAddDeviceNavigationTypeItemBinding addDeviceAp;

  @NonNull
  public final IncludeAddDeviceNavigationTypeItemBinding addDeviceShare;

  @NonNull
  public final IncludeAddDeviceNavigationTypeItemBinding addDeviceWired;

  @NonNull
  public final IncludeNavigationHeaderBinding header;

  @Bindable
  protected AddCameraNavigationTypeViewModel mViewModel;

  @Bindable
  protected AddCameraNavigationTypeActivity mPage;

  /**
   * Stores the four included bindings already mapped from the inflated layout; _localFieldCount is
   * how many observed fields the base class tracks.
   */
  protected ActivityBindAddDeviceNavigatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeAddDeviceNavigationTypeItemBinding addDeviceAp,
      IncludeAddDeviceNavigationTypeItemBinding addDeviceShare,
      IncludeAddDeviceNavigationTypeItemBinding addDeviceWired,
      IncludeNavigationHeaderBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDeviceAp = addDeviceAp;
    this.addDeviceShare = addDeviceShare;
    this.addDeviceWired = addDeviceWired;
    this.header = header;
  }

  public abstract void setViewModel(@Nullable AddCameraNavigationTypeViewModel viewModel);

  @Nullable
  public AddCameraNavigationTypeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPage(@Nullable AddCameraNavigationTypeActivity page);

  @Nullable
  public AddCameraNavigationTypeActivity getPage() {
    return mPage;
  }

  @NonNull
  public static ActivityBindAddDeviceNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindAddDeviceNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindAddDeviceNavigatorBinding>inflateInternal(inflater, R.layout.activity_bind_add_device_navigator, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindAddDeviceNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindAddDeviceNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindAddDeviceNavigatorBinding>inflateInternal(inflater, R.layout.activity_bind_add_device_navigator, null, false, component);
  }

  public static ActivityBindAddDeviceNavigatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindAddDeviceNavigatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by layout id; the cast holds only when the view was inflated from
    // activity_bind_add_device_navigator.
    return (ActivityBindAddDeviceNavigatorBinding)bind(component, view, R.layout.activity_bind_add_device_navigator);
  }
}

/*
 * Declares the typed binding for the activity_bind_add_device_wirelss_reset_note layout. It
 * exposes the included navigation header as a final public field, plus page and view-model slots
 * that subclasses fill through the abstract setters. Every static inflate and bind overload ends
 * in ViewDataBinding with that one layout resource and casts the result to this type.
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
import com.dalsalix.view.activity.addDevice.wireless.AddDeviceWirelessResetNoteActivity;
import com.dalsalix.viewmodel.activity.addDevice.AddDeviceWirelessResetNoteViewModel;

public abstract class ActivityBindAddDeviceWirelssResetNoteBinding extends ViewDataBinding {
  @NonNull
  public final IncludeNavigationHeaderBinding header;

  /**
   * Both bindable fields are written only by subclass setters; the getters return them as stored,
   * which is null until a setter runs.
   */
  @Bindable
  protected AddDeviceWirelessResetNoteViewModel mViewModel;

  @Bindable
  protected AddDeviceWirelessResetNoteActivity mPage;

  /**
   * _localFieldCount is handed straight to ViewDataBinding; the header binding arrives already
   * built and is never reassigned.
   */
  protected ActivityBindAddDeviceWirelssResetNoteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeNavigationHeaderBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  public abstract void setViewModel(@Nullable AddDeviceWirelessResetNoteViewModel viewModel);

  @Nullable
  public AddDeviceWirelessResetNoteViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPage(@Nullable AddDeviceWirelessResetNoteActivity page);

  @Nullable
  public AddDeviceWirelessResetNoteActivity getPage() {
    return mPage;
  }

  @NonNull
  public static ActivityBindAddDeviceWirelssResetNoteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component for callers that pass none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindAddDeviceWirelssResetNoteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // As with LayoutInflater, attachToRoot decides whether the new view is added to root or only
    // sized against it.
    return ViewDataBinding.<ActivityBindAddDeviceWirelssResetNoteBinding>inflateInternal(inflater, R.layout.activity_bind_add_device_wirelss_reset_note, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindAddDeviceWirelssResetNoteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same default component, but with no parent to measure against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindAddDeviceWirelssResetNoteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityBindAddDeviceWirelssResetNoteBinding>inflateInternal(inflater, R.layout.activity_bind_add_device_wirelss_reset_note, null, false, component);
  }

  public static ActivityBindAddDeviceWirelssResetNoteBinding bind(@NonNull View view) {
    // Binds an existing view tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindAddDeviceWirelssResetNoteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree already inflated from this layout and casts the general binding to this
    // type.
    return (ActivityBindAddDeviceWirelssResetNoteBinding)bind(component, view, R.layout.activity_bind_add_device_wirelss_reset_note);
  }
}

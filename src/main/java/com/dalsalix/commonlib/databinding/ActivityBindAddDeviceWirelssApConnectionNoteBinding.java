/*
 * Declares the binding type for the wireless AP connection note layout. It exposes the included
 * navigation header and holds a bindable view model and page, whose setters a subclass supplies.
 * The inflate overloads build the layout through ViewDataBinding.inflateInternal, and bind wraps a
 * view that is already inflated. Overloads without a component argument fall back to
 * DataBindingUtil's default component.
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
import com.dalsalix.view.activity.addDevice.ap.AddDeviceWirelessApConnectionNoteActivity;
import com.dalsalix.viewmodel.activity.addDevice.AddDeviceWirelessApConnectionNoteViewModel;

/**
 * Only the header is exposed as a field; no other view in this layout is reachable from this type.
 */
public abstract class ActivityBindAddDeviceWirelssApConnectionNoteBinding extends ViewDataBinding {
  @NonNull
  public final IncludeNavigationHeaderBinding header;

  @Bindable
  protected AddDeviceWirelessApConnectionNoteViewModel mViewModel;

  @Bindable
  protected AddDeviceWirelessApConnectionNoteActivity mPage;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes the set of fields the subclass
   * observes, and the header is stored as given.
   */
  protected ActivityBindAddDeviceWirelssApConnectionNoteBinding(Object _bindingComponent,
      View _root, int _localFieldCount, IncludeNavigationHeaderBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  /**
   * Abstract, so the subclass decides which dirty bits the new view model sets and whether a
   * rebind follows.
   */
  public abstract void setViewModel(
      @Nullable AddDeviceWirelessApConnectionNoteViewModel viewModel);

  @Nullable
  public AddDeviceWirelessApConnectionNoteViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPage(@Nullable AddDeviceWirelessApConnectionNoteActivity page);

  @Nullable
  public AddDeviceWirelessApConnectionNoteActivity getPage() {
    return mPage;
  }

  @NonNull
  public static ActivityBindAddDeviceWirelssApConnectionNoteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindAddDeviceWirelssApConnectionNoteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The root and attachToRoot arguments are passed to inflateInternal unchanged, together with
    // this layout's id.
    return ViewDataBinding.<ActivityBindAddDeviceWirelssApConnectionNoteBinding>inflateInternal(inflater, R.layout.activity_bind_add_device_wirelss_ap_connection_note, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindAddDeviceWirelssApConnectionNoteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindAddDeviceWirelssApConnectionNoteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<ActivityBindAddDeviceWirelssApConnectionNoteBinding>inflateInternal(inflater, R.layout.activity_bind_add_device_wirelss_ap_connection_note, null, false, component);
  }

  public static ActivityBindAddDeviceWirelssApConnectionNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindAddDeviceWirelssApConnectionNoteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout.
    return (ActivityBindAddDeviceWirelssApConnectionNoteBinding)bind(component, view, R.layout.activity_bind_add_device_wirelss_ap_connection_note);
  }
}

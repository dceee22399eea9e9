package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.activity.addDevice.AddDeviceShareActivity;
import com.dalsalix.viewmodel.activity.addDevice.AddDeviceShareViewModel;

/**
 * Abstract base for the share layout: it exposes the continue button and the included header as
 * fields and holds the view model and page for the subclass's setters.
 */
public abstract class ActivityBindAddDeviceShareBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final IncludeNavigationHeaderBinding header;

  @Bindable
  protected AddDeviceShareViewModel mViewModel;

  @Bindable
  protected AddDeviceShareActivity mPage;

  /**
   * _localFieldCount goes to ViewDataBinding and sizes the set of fields the subclass observes;
   * the button and header are stored as given.
   */
  protected ActivityBindAddDeviceShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, IncludeNavigationHeaderBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.header = header;
  }

  /**
   * Abstract, so the subclass sets the dirty bits and schedules the rebind that reads the new view
   * model.
   */
  public abstract void setViewModel(@Nullable AddDeviceShareViewModel viewModel);

  @Nullable
  public AddDeviceShareViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPage(@Nullable AddDeviceShareActivity page);

  @Nullable
  public AddDeviceShareActivity getPage() {
    return mPage;
  }

  @NonNull
  public static ActivityBindAddDeviceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindAddDeviceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments are passed to inflateInternal unchanged, together with
    // this layout's id.
    return ViewDataBinding.<ActivityBindAddDeviceShareBinding>inflateInternal(inflater, R.layout.activity_bind_add_device_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindAddDeviceShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindAddDeviceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<ActivityBindAddDeviceShareBinding>inflateInternal(inflater, R.layout.activity_bind_add_device_share, null, false, component);
  }

  public static ActivityBindAddDeviceShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindAddDeviceShareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout.
    return (ActivityBindAddDeviceShareBinding)bind(component, view, R.layout.activity_bind_add_device_share);
  }
}

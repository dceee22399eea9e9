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
import com.dalsalix.view.activity.setting.EventSettingActivity;
import com.dalsalix.viewmodel.activity.setting.EventSettingViewModel;

/**
 * Binding for activity_bind_event_setting. Only the included navigation header has an id here, and
 * the page and view model are the layout's variables.
 */
public abstract class ActivityBindEventSettingBinding extends ViewDataBinding {
  @NonNull
  public final IncludeNavigationHeaderBinding header;

  @Bindable
  protected EventSettingActivity mPage;

  @Bindable
  protected EventSettingViewModel mViewModel;

  /**
   * header is fixed for the life of the binding and is part of the root passed here.
   */
  protected ActivityBindEventSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeNavigationHeaderBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  /**
   * null is accepted. The subclass stores the value and schedules a rebind.
   */
  public abstract void setPage(@Nullable EventSettingActivity page);

  public abstract void setViewModel(@Nullable EventSettingViewModel viewModel);

  @Nullable
  public EventSettingViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public EventSettingActivity getPage() {
    return mPage;
  }

  /**
   * Uses the app-wide default component. With attachToRoot false, root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static ActivityBindEventSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason (e.g. a layout file is malformed).
   */
  @NonNull
  @Deprecated
  public static ActivityBindEventSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindEventSettingBinding>inflateInternal(inflater, R.layout.activity_bind_event_setting, root, attachToRoot, component);
  }

  /**
   * There is no parent here, so the root view gets layout parameters only when a container later
   * adds it.
   */
  @NonNull
  public static ActivityBindEventSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason (e.g. a layout file is malformed).
   */
  @NonNull
  @Deprecated
  public static ActivityBindEventSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindEventSettingBinding>inflateInternal(inflater, R.layout.activity_bind_event_setting, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_bind_event_setting layout, because the result is
   * cast to this binding type.
   */
  public static ActivityBindEventSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason (e.g. a layout file is malformed).
   */
  @Deprecated
  public static ActivityBindEventSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBindEventSettingBinding)bind(component, view, R.layout.activity_bind_event_setting);
  }
}

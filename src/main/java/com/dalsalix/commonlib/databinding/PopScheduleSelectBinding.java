/*
 * Declares the data binding for the pop_schedule_select layout. Callers get an instance from
 * inflate or bind, then pass a ScheduleSelectViewModel to setViewModel, which a subclass
 * implements to refresh the bound views. Every overload ends in a ViewDataBinding helper that
 * takes this layout id. The overloads without a component only supply DataBindingUtil's default
 * component before delegating.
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
import com.dalsalix.viewmodel.popwindow.ScheduleSelectViewModel;

public abstract class PopScheduleSelectBinding extends ViewDataBinding {
  /**
   * getViewModel reads this field; the subclass writes it in setViewModel and reads it when
   * rebinding.
   */
  @Bindable
  protected ScheduleSelectViewModel mViewModel;

  protected PopScheduleSelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable ScheduleSelectViewModel viewModel);

  @Nullable
  public ScheduleSelectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PopScheduleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopScheduleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates pop_schedule_select and returns the binding tied to its root; when attachToRoot is
    // true the layout is also added to root.
    return ViewDataBinding.<PopScheduleSelectBinding>inflateInternal(inflater, R.layout.pop_schedule_select, root, attachToRoot, component);
  }

  @NonNull
  public static PopScheduleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopScheduleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopScheduleSelectBinding>inflateInternal(inflater, R.layout.pop_schedule_select, null, false, component);
  }

  public static PopScheduleSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopScheduleSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view by this layout id; the cast assumes the
    // view came from pop_schedule_select.
    return (PopScheduleSelectBinding)bind(component, view, R.layout.pop_schedule_select);
  }
}

/*
 * Declares the data binding for the pop_timerange_select layout. It exposes four TwsNumberPicker
 * views as public fields, plus a TimeRangeSelectViewModel that a subclass binds through
 * setViewModel. The inflate and bind overloads mirror each other. The versions without a component
 * supply DataBindingUtil's default component, and all of them delegate to ViewDataBinding with
 * this layout id.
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
import com.dalsalix.viewmodel.popwindow.TimeRangeSelectViewModel;
import com.dalsalix.widget.datetime.TwsNumberPicker;

public abstract class PopTimerangeSelectBinding extends ViewDataBinding {
  @NonNull
  public final TwsNumberPicker npHourFrom;

  @NonNull
  public final TwsNumberPicker npHourTo;

  @NonNull
  public final TwsNumberPicker npMinFrom;

  @NonNull
  public final TwsNumberPicker npMinTo;

  /**
   * getViewModel reads this field; the subclass writes it in setViewModel.
   */
  @Bindable
  protected TimeRangeSelectViewModel mViewModel;

  /**
   * The subclass passes in the pickers it has already found, and they are stored once.
   * _localFieldCount is the number of observable fields that subclass tracks.
   */
  protected PopTimerangeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TwsNumberPicker npHourFrom, TwsNumberPicker npHourTo, TwsNumberPicker npMinFrom,
      TwsNumberPicker npMinTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.npHourFrom = npHourFrom;
    this.npHourTo = npHourTo;
    this.npMinFrom = npMinFrom;
    this.npMinTo = npMinTo;
  }

  public abstract void setViewModel(@Nullable TimeRangeSelectViewModel viewModel);

  @Nullable
  public TimeRangeSelectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PopTimerangeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopTimerangeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; the binding is returned
    // either way.
    return ViewDataBinding.<PopTimerangeSelectBinding>inflateInternal(inflater, R.layout.pop_timerange_select, root, attachToRoot, component);
  }

  @NonNull
  public static PopTimerangeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopTimerangeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopTimerangeSelectBinding>inflateInternal(inflater, R.layout.pop_timerange_select, null, false, component);
  }

  public static PopTimerangeSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopTimerangeSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from pop_timerange_select; the cast assumes
    // the view came from that layout.
    return (PopTimerangeSelectBinding)bind(component, view, R.layout.pop_timerange_select);
  }
}

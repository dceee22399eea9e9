/*
 * Defines the data-binding type for the include_select_date_line_btn layout: it holds a
 * SelectDateViewModel and offers static ways to inflate or bind that layout. Each inflate or bind
 * overload without a component passes DataBindingUtil's default component to its sibling that
 * takes one. Those siblings call ViewDataBinding with the fixed layout id. A concrete subclass
 * implements setViewModel to store into mViewModel, so getViewModel returns whatever was last set
 * there.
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
import com.dalsalix.viewmodel.subview.SelectDateViewModel;

public abstract class IncludeSelectDateLineBtnBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs; the subclass reads it when it refreshes the views.
   */
  @Bindable
  protected SelectDateViewModel mViewModel;

  protected IncludeSelectDateLineBtnBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SelectDateViewModel viewModel);

  @Nullable
  public SelectDateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncludeSelectDateLineBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSelectDateLineBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path yields the same view tree for this type.
    return ViewDataBinding.<IncludeSelectDateLineBtnBinding>inflateInternal(inflater, R.layout.include_select_date_line_btn, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeSelectDateLineBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSelectDateLineBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no parent layout params are applied and the returned view is not
    // attached anywhere.
    return ViewDataBinding.<IncludeSelectDateLineBtnBinding>inflateInternal(inflater, R.layout.include_select_date_line_btn, null, false, component);
  }

  public static IncludeSelectDateLineBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeSelectDateLineBtnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from include_select_date_line_btn, so that
    // ViewDataBinding hands back this binding type for it.
    return (IncludeSelectDateLineBtnBinding)bind(component, view, R.layout.include_select_date_line_btn);
  }
}

/*
 * Binds the activity_bind_navigator layout to typed references for its ConstraintLayout container
 * and its BottomNavigationView. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and the bind overloads wrap a view that has already been inflated.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() in its place.
 * A subclass supplies the binding logic and calls the protected constructor with views it has
 * already located.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalsalix.commonlib.R;

public abstract class ActivityBindNavigatorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BottomNavigationView navView;

  /**
   * Keeps the located views in final fields so callers reach them without findViewById;
   * _localFieldCount goes to the base class unchanged.
   */
  protected ActivityBindNavigatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, BottomNavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.navView = navView;
  }

  @NonNull
  public static ActivityBindNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated hierarchy is added to root; with a null root it is
    // inflated standalone.
    return ViewDataBinding.<ActivityBindNavigatorBinding>inflateInternal(inflater, R.layout.activity_bind_navigator, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the hierarchy is not attached and no parent layout params
    // are applied.
    return ViewDataBinding.<ActivityBindNavigatorBinding>inflateInternal(inflater, R.layout.activity_bind_navigator, null, false, component);
  }

  public static ActivityBindNavigatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindNavigatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_bind_navigator, whose layout id is passed so
    // the base class can pick the matching binding.
    return (ActivityBindNavigatorBinding)bind(component, view, R.layout.activity_bind_navigator);
  }
}

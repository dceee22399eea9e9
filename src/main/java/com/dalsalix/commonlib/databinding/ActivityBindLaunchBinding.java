/*
 * Declares the older splash screen's binding: one image view plus factories that inflate
 * activity_bind_launch with a binding attached or wrap a view already inflated from it. The short
 * overloads take the default data binding component and hand off to the deprecated overloads,
 * which do the inflating or binding.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;

/**
 * Holds the views of the activity_bind_launch layout (older splash screen).
 */
public abstract class ActivityBindLaunchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLaucher;

  /**
   * The concrete subclass passes the image it located in the inflated tree.
   */
  protected ActivityBindLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgLaucher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLaucher = imgLaucher;
  }

  @NonNull
  public static ActivityBindLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree becomes a child of root.
    return ViewDataBinding.<ActivityBindLaunchBinding>inflateInternal(inflater, R.layout.activity_bind_launch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root element's layout params apply only after the view is placed
    // in a container.
    return ViewDataBinding.<ActivityBindLaunchBinding>inflateInternal(inflater, R.layout.activity_bind_launch, null, false, component);
  }

  @NonNull
  public static ActivityBindLaunchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindLaunchBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an activity_bind_launch layout and casts the result to this type.
    return (ActivityBindLaunchBinding)bind(component, view, R.layout.activity_bind_launch);
  }
}

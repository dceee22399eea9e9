/*
 * Declares the splash screen binding with its single image view and the usual factories. inflate
 * creates the activity_bind_launch2 layout with a binding attached, and bind wraps a view already
 * inflated from it. The overloads without a component use the default data binding component and
 * delegate to the deprecated ones, which take the component explicitly and do the work.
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
 * Holds the views of the activity_bind_launch2 layout (splash screen).
 */
public abstract class ActivityBindLaunch2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLaucher;

  /**
   * Called by the concrete subclass with the image it found in the inflated tree.
   */
  protected ActivityBindLaunch2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgLaucher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLaucher = imgLaucher;
  }

  @NonNull
  public static ActivityBindLaunch2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindLaunch2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<ActivityBindLaunch2Binding>inflateInternal(inflater, R.layout.activity_bind_launch2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindLaunch2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindLaunch2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout params take effect only once the view is added to
    // a container.
    return ViewDataBinding.<ActivityBindLaunch2Binding>inflateInternal(inflater, R.layout.activity_bind_launch2, null, false, component);
  }

  @NonNull
  public static ActivityBindLaunch2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindLaunch2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an activity_bind_launch2 layout; the result is cast to this
    // type.
    return (ActivityBindLaunch2Binding)bind(component, view, R.layout.activity_bind_launch2);
  }
}

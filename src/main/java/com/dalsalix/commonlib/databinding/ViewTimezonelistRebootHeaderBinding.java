/*
 * Declares the title view of view_timezonelist_reboot_header, with static factories that inflate
 * or bind that layout. It has no model variable, so callers set its views directly.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;

/**
 * Holds the views of the view_timezonelist_reboot_header layout.
 */
public abstract class ViewTimezonelistRebootHeaderBinding extends ViewDataBinding {
  /**
   * Title view, filled from the layout's tv_title id.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes its observable slot count and the title view from its bindings array.
   */
  protected ViewTimezonelistRebootHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default binding component; root may be null when attachToRoot is false.
   */
  @NonNull
  public static ViewTimezonelistRebootHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTimezonelistRebootHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding, optionally added to root.
    return ViewDataBinding.<ViewTimezonelistRebootHeaderBinding>inflateInternal(inflater, R.layout.view_timezonelist_reboot_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTimezonelistRebootHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTimezonelistRebootHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null as parent and false for attaching.
    return ViewDataBinding.<ViewTimezonelistRebootHeaderBinding>inflateInternal(inflater, R.layout.view_timezonelist_reboot_header, null, false, component);
  }

  @NonNull
  public static ViewTimezonelistRebootHeaderBinding bind(@NonNull View view) {
    // Binds an existing root view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTimezonelistRebootHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_timezonelist_reboot_header.
    return (ViewTimezonelistRebootHeaderBinding)bind(component, view, R.layout.view_timezonelist_reboot_header);
  }
}

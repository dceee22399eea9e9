/*
 * Binds the activity_bind_reset_account_key layout, whose only exposed view is an included
 * navigation header, to a ResetAccountKeyActivity page. The static inflate and bind factories
 * produce the concrete binding. Its implementation forwards the page to the header, so this class
 * holds just the header reference and the page variable.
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
import com.dalsalix.view.activity.cloud.ResetAccountKeyActivity;

public abstract class ActivityBindResetAccountKeyBinding extends ViewDataBinding {
  /**
   * Nested binding of the included header; it is the only view reference this layout exposes.
   */
  @NonNull
  public final IncludeNavigationHeaderBinding header;

  @Bindable
  protected ResetAccountKeyActivity mPage;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the implementation passes 1, for the
   * header.
   */
  protected ActivityBindResetAccountKeyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeNavigationHeaderBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  /**
   * Abstract so the implementation can mark its page bit and request a rebind.
   */
  public abstract void setPage(@Nullable ResetAccountKeyActivity page);

  @Nullable
  public ResetAccountKeyActivity getPage() {
    return mPage;
  }

  /**
   * Uses the default component; when attachToRoot is false the parent only supplies layout params.
   */
  @NonNull
  public static ActivityBindResetAccountKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindResetAccountKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindResetAccountKeyBinding>inflateInternal(inflater, R.layout.activity_bind_reset_account_key, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the returned root view.
   */
  @NonNull
  public static ActivityBindResetAccountKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindResetAccountKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindResetAccountKeyBinding>inflateInternal(inflater, R.layout.activity_bind_reset_account_key, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityBindResetAccountKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindResetAccountKeyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBindResetAccountKeyBinding)bind(component, view, R.layout.activity_bind_reset_account_key);
  }
}

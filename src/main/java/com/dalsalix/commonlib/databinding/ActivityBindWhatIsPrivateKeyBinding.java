/*
 * Declares the views and variables the private key help layout exposes and the static ways to
 * obtain a binding for it. The constructor takes the included header binding and the OK button
 * already found by a subclass, while page and view model live in @Bindable fields whose setters a
 * subclass must supply. inflate creates the views from R.layout.activity_bind_what_is_private_key,
 * bind wraps a view already inflated from that layout, and the overloads without a component pass
 * the library's default one.
 */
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
import com.dalsalix.view.activity.cloud.WhatIsPrivateKeyActivity;
import com.dalsalix.viewmodel.activity.profile.WhatIsPrivateKeyViewModel;

/**
 * Holds the views and variables of the activity_bind_what_is_private_key layout.
 */
public abstract class ActivityBindWhatIsPrivateKeyBinding extends ViewDataBinding {
  @NonNull
  public final IncludeNavigationHeaderBinding header;

  @NonNull
  public final Button btnOk;

  @Bindable
  protected WhatIsPrivateKeyActivity mPage;

  @Bindable
  protected WhatIsPrivateKeyViewModel mViewModel;

  /**
   * Only stores the references; finding them in the view tree is the subclass's job, and
   * _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected ActivityBindWhatIsPrivateKeyBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeNavigationHeaderBinding header, Button btnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.btnOk = btnOk;
  }

  /**
   * The implementation must store the page and schedule a rebind; getPage below only reads the
   * stored field, so it returns null until this is called.
   */
  public abstract void setPage(@Nullable WhatIsPrivateKeyActivity page);

  @Nullable
  public WhatIsPrivateKeyActivity getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable WhatIsPrivateKeyViewModel viewModel);

  @Nullable
  public WhatIsPrivateKeyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBindWhatIsPrivateKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new views are added to root; with false root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindWhatIsPrivateKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindWhatIsPrivateKeyBinding>inflateInternal(inflater, R.layout.activity_bind_what_is_private_key, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindWhatIsPrivateKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindWhatIsPrivateKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the views stay detached and get no parent layout parameters.
    return ViewDataBinding.<ActivityBindWhatIsPrivateKeyBinding>inflateInternal(inflater, R.layout.activity_bind_what_is_private_key, null, false, component);
  }

  @NonNull
  public static ActivityBindWhatIsPrivateKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindWhatIsPrivateKeyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type relies on view being the root of activity_bind_what_is_private_key.
    return (ActivityBindWhatIsPrivateKeyBinding)bind(component, view, R.layout.activity_bind_what_is_private_key);
  }
}

/*
 * Declares the typed binding for the web browser layout: the included navigation header, the
 * WebView and a bindable page. Static factories inflate the layout or bind an existing view.
 * setPage is abstract, so a subclass supplies how the page is stored and rebound.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.base.BaseBindActivity;

/**
 * Holds the views and the page of the activity_bind_webbrowser layout.
 */
public abstract class ActivityBindWebbrowserBinding extends ViewDataBinding {
  @NonNull
  public final IncludeNavigationHeaderBinding header;

  @NonNull
  public final WebView webView;

  /**
   * Holds whatever the subclass's setPage stores; getPage returns it and it may be null.
   */
  @Bindable
  protected BaseBindActivity mPage;

  /**
   * _localFieldCount is the number of observed slots that the subclass registers.
   */
  protected ActivityBindWebbrowserBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeNavigationHeaderBinding header, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.webView = webView;
  }

  public abstract void setPage(@Nullable BaseBindActivity page);

  @Nullable
  public BaseBindActivity getPage() {
    return mPage;
  }

  @NonNull
  public static ActivityBindWebbrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, if there is one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindWebbrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_bind_webbrowser and returns its binding; with attachToRoot
    // false the view is not added to root.
    return ViewDataBinding.<ActivityBindWebbrowserBinding>inflateInternal(inflater, R.layout.activity_bind_webbrowser, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindWebbrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindWebbrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no container is used for the root's layout params.
    return ViewDataBinding.<ActivityBindWebbrowserBinding>inflateInternal(inflater, R.layout.activity_bind_webbrowser, null, false, component);
  }

  @NonNull
  public static ActivityBindWebbrowserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindWebbrowserBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from activity_bind_webbrowser.
    return (ActivityBindWebbrowserBinding)bind(component, view, R.layout.activity_bind_webbrowser);
  }
}

/*
 * Exposes the views of the activity_bind_private_key layout, namely a copy area, its copy text, an
 * included navigation header, a description text and the text that shows the key. It also declares
 * two bindable variables, a PrivateKeyActivity page and a PrivateKeyViewModel. The static inflate
 * and bind factories create the concrete binding for this layout, and
 * ActivityBindPrivateKeyBindingImpl supplies the setters and the view updates.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.activity.cloud.PrivateKeyActivity;
import com.dalsalix.viewmodel.activity.profile.PrivateKeyViewModel;

public abstract class ActivityBindPrivateKeyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout copyContent;

  @NonNull
  public final TextView copyPrivateKey;

  /**
   * Nested binding of the included header; the implementation hands it this binding's page on each
   * rebind that involves the page.
   */
  @NonNull
  public final IncludeNavigationHeaderBinding header;

  @NonNull
  public final TextView tvDescriptionLinks;

  @NonNull
  public final TextView walletPrivateKey;

  /**
   * The implementation reads this page to build the two click listeners; when it is null, no
   * listeners are installed.
   */
  @Bindable
  protected PrivateKeyActivity mPage;

  @Bindable
  protected PrivateKeyViewModel mViewModel;

  /**
   * The view arguments arrive from the implementation's slot array and are stored as given.
   */
  protected ActivityBindPrivateKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout copyContent, TextView copyPrivateKey, IncludeNavigationHeaderBinding header,
      TextView tvDescriptionLinks, TextView walletPrivateKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyContent = copyContent;
    this.copyPrivateKey = copyPrivateKey;
    this.header = header;
    this.tvDescriptionLinks = tvDescriptionLinks;
    this.walletPrivateKey = walletPrivateKey;
  }

  /**
   * Abstract so that only the implementation decides which dirty bit a new page sets.
   */
  public abstract void setPage(@Nullable PrivateKeyActivity page);

  @Nullable
  public PrivateKeyActivity getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable PrivateKeyViewModel viewModel);

  @Nullable
  public PrivateKeyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; when attachToRoot is false the parent only supplies layout params.
   */
  @NonNull
  public static ActivityBindPrivateKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPrivateKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPrivateKeyBinding>inflateInternal(inflater, R.layout.activity_bind_private_key, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ActivityBindPrivateKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPrivateKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPrivateKeyBinding>inflateInternal(inflater, R.layout.activity_bind_private_key, null, false, component);
  }

  /**
   * Wraps an already inflated private-key layout instead of inflating it again.
   */
  public static ActivityBindPrivateKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPrivateKeyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindPrivateKeyBinding)bind(component, view, R.layout.activity_bind_private_key);
  }
}

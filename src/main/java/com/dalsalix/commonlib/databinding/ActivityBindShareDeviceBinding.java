/*
 * Declares the abstract binding for the share-device layout. It exposes six views as final fields
 * assigned once in the constructor: the download and finish buttons, the included navigation
 * header, the code image, the loading progress bar and the description text. Two bindable
 * variables, the view model and the page, live in protected fields that the subclass's setters
 * write and the getters here read. The static inflate and bind overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the overloads that take one. Those
 * overloads resolve the activity_bind_share_device layout through ViewDataBinding.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.activity.setting.ShareDeviceActivity;
import com.dalsalix.viewmodel.activity.setting.ShareDeviceViewModel;

public abstract class ActivityBindShareDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDownSqImg;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final IncludeNavigationHeaderBinding header;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView txtDescription;

  /**
   * The subclass reads the process-state LiveData from this view model to decide whether the
   * loading bar or the retry panel is visible.
   */
  @Bindable
  protected ShareDeviceViewModel mViewModel;

  /**
   * Target of every click handler the subclass installs, and also passed on to the header's page.
   */
  @Bindable
  protected ShareDeviceActivity mPage;

  /**
   * _localFieldCount is the number of observed local fields; the subclass passes 2, one for the
   * header and one for the view model's process-state LiveData.
   */
  protected ActivityBindShareDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDownSqImg, Button btnFinish,
      IncludeNavigationHeaderBinding header, ImageView imgCode, ProgressBar pbLoading,
      TextView txtDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownSqImg = btnDownSqImg;
    this.btnFinish = btnFinish;
    this.header = header;
    this.imgCode = imgCode;
    this.pbLoading = pbLoading;
    this.txtDescription = txtDescription;
  }

  public abstract void setViewModel(@Nullable ShareDeviceViewModel viewModel);

  public abstract void setPage(@Nullable ShareDeviceActivity page);

  @Nullable
  public ShareDeviceViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public ShareDeviceActivity getPage() {
    return mPage;
  }

  @NonNull
  public static ActivityBindShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindShareDeviceBinding>inflateInternal(inflater, R.layout.activity_bind_share_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindShareDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a view tree itself.
    return ViewDataBinding.<ActivityBindShareDeviceBinding>inflateInternal(inflater, R.layout.activity_bind_share_device, null, false, component);
  }

  public static ActivityBindShareDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindShareDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_bind_share_device, the layout id the
    // binding is resolved against.
    return (ActivityBindShareDeviceBinding)bind(component, view, R.layout.activity_bind_share_device);
  }
}

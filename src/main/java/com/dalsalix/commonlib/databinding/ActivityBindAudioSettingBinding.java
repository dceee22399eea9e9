/*
 * Abstract binding for the audio setting layout. It holds the bindings of the included header and
 * slider layouts and the progress text view, and it stores the page and view model that a concrete
 * subclass sets through setPage and setViewModel. The static inflate and bind methods all resolve
 * R.layout.activity_bind_audio_setting, and the shorter overloads supply the default
 * DataBindingComponent.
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
import com.dalsalix.view.activity.setting.AudioSettingActivity;
import com.dalsalix.viewmodel.activity.setting.AudioSettingViewModel;

/**
 * Holds the views and variables of the activity_bind_audio_setting layout: header, volume slider and its value.
 */
public abstract class ActivityBindAudioSettingBinding extends ViewDataBinding {
  @NonNull
  public final IncludeNavigationHeaderBinding header;

  @NonNull
  public final ItemListSliderBinding slider;

  @NonNull
  public final TextView txtProgress;

  /**
   * Null until setPage is called on the concrete subclass, which assigns it; getPage returns it as
   * is.
   */
  @Bindable
  protected AudioSettingActivity mPage;

  @Bindable
  protected AudioSettingViewModel mViewModel;

  protected ActivityBindAudioSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeNavigationHeaderBinding header, ItemListSliderBinding slider, TextView txtProgress) {
    // _localFieldCount is the number of observable fields the concrete binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.slider = slider;
    this.txtProgress = txtProgress;
  }

  public abstract void setPage(@Nullable AudioSettingActivity page);

  @Nullable
  public AudioSettingActivity getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable AudioSettingViewModel viewModel);

  @Nullable
  public AudioSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBindAudioSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent and leaves the work to the deprecated
    // overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindAudioSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindAudioSettingBinding>inflateInternal(inflater, R.layout.activity_bind_audio_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindAudioSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindAudioSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached, so the root view gets no layout params from a container.
    return ViewDataBinding.<ActivityBindAudioSettingBinding>inflateInternal(inflater, R.layout.activity_bind_audio_setting, null, false, component);
  }

  @NonNull
  public static ActivityBindAudioSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindAudioSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout.
    return (ActivityBindAudioSettingBinding)bind(component, view, R.layout.activity_bind_audio_setting);
  }
}

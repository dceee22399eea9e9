/*
 * Abstract data-binding base for the camera-select popup. It exposes the RecyclerView that lists
 * cameras and a bindable CameraSelectViewModel, and leaves setViewModel to a concrete subclass.
 * Each inflate and bind overload supplies the default binding component where the caller gives
 * none, then passes pop_window_bind_select_camera to ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalix.commonlib.R;
import com.dalsalix.viewmodel.popwindow.CameraSelectViewModel;

public abstract class PopWindowBindSelectCameraBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCameraList;

  @Bindable
  protected CameraSelectViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass reserves.
   */
  protected PopWindowBindSelectCameraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvCameraList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCameraList = rvCameraList;
  }

  /**
   * How the stored model affects the views is up to the subclass.
   */
  public abstract void setViewModel(@Nullable CameraSelectViewModel viewModel);

  @Nullable
  public CameraSelectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PopWindowBindSelectCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopWindowBindSelectCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopWindowBindSelectCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root.
    return ViewDataBinding.<PopWindowBindSelectCameraBinding>inflateInternal(inflater, R.layout.pop_window_bind_select_camera, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopWindowBindSelectCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopWindowBindSelectCameraBinding>inflateInternal(inflater, R.layout.pop_window_bind_select_camera, null, false, component);
  }

  @NonNull
  public static PopWindowBindSelectCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopWindowBindSelectCameraBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from this layout.
    return (PopWindowBindSelectCameraBinding)bind(component, view, R.layout.pop_window_bind_select_camera);
  }
}

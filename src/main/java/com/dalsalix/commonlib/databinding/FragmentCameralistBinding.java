/*
 * Declares an abstract binding for the fragment_cameralist layout. It exposes four child views as
 * final fields and one bindable CameraListPresenter variable, whose setter the subclass supplies.
 * Every static inflate and bind overload routes to ViewDataBinding with this layout id, using
 * DataBindingUtil's default component when none is passed. getClickPresenter returns only what the
 * subclass setter last stored.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.fragment.CameraListPresenter;
import com.dalsalix.widget.imageview.TwsTintImageView;

public abstract class FragmentCameralistBinding extends ViewDataBinding {
  @NonNull
  public final TwsTintImageView btnAdd;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RecyclerView rvCameraList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Written only by the subclass setter, so getClickPresenter returns null until setClickPresenter
   * has been called.
   */
  @Bindable
  protected CameraListPresenter mClickPresenter;

  /**
   * _localFieldCount is forwarded to ViewDataBinding unchanged, together with the component and
   * root.
   */
  protected FragmentCameralistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TwsTintImageView btnAdd, RelativeLayout relativeLayout1, RecyclerView rvCameraList,
      SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.relativeLayout1 = relativeLayout1;
    this.rvCameraList = rvCameraList;
    this.swipeLayout = swipeLayout;
  }

  /**
   * Implementations store the presenter and schedule a rebind of the views that use it.
   */
  public abstract void setClickPresenter(@Nullable CameraListPresenter clickPresenter);

  @Nullable
  public CameraListPresenter getClickPresenter() {
    return mClickPresenter;
  }

  /**
   * Passing attachToRoot true with a non-null root adds the inflated layout to that root during
   * inflation.
   */
  @NonNull
  public static FragmentCameralistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because of the explicit component; the overloads without it use the default
   * component.
   */
  @NonNull
  @Deprecated
  public static FragmentCameralistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCameralistBinding>inflateInternal(inflater, R.layout.fragment_cameralist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameralistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameralistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCameralistBinding>inflateInternal(inflater, R.layout.fragment_cameralist, null, false, component);
  }

  @NonNull
  public static FragmentCameralistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameralistBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast down to this abstract type; the concrete instance
    // comes from the library's binding lookup for this layout id.
    return (FragmentCameralistBinding)bind(component, view, R.layout.fragment_cameralist);
  }
}

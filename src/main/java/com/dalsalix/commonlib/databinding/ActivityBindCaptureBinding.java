/*
 * Declares the scan page's binding: the six views of the activity_bind_capture layout as final
 * fields, the bindable view model and click presenter, and static factories. The factories either
 * inflate the layout or attach to a view already inflated from it. Subclasses implement the two
 * setters, which write the protected fields that the getters return.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.activity.addDevice.capture.CaptureActivity;
import com.dalsalix.view.activity.addDevice.capture.MyZXingView;
import com.dalsalix.viewmodel.activity.addDevice.CaptureViewModel;
import com.dalsalix.widget.imageview.TwsTintImageView;

/**
 * Holds the views and variables of the activity_bind_capture layout (QR scan page).
 */
public abstract class ActivityBindCaptureBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView imageFlash;

  @NonNull
  public final TwsTintImageView imgHeaderLeftIcon;

  @NonNull
  public final LinearLayout llFlash;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final MyZXingView zxingViewFinder;

  /**
   * Read by getViewModel; it stays null until a subclass's setViewModel stores a value.
   */
  @Bindable
  protected CaptureViewModel mViewModel;

  @Bindable
  protected CaptureActivity.ClickPresenter mClickPresenter;

  /**
   * The subclass passes views it has already found in the inflated tree. The local field count
   * tells the base class how many observables it may track.
   */
  protected ActivityBindCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnContinue, ImageView imageFlash, TwsTintImageView imgHeaderLeftIcon, LinearLayout llFlash, TextView txtHeader, MyZXingView zxingViewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.imageFlash = imageFlash;
    this.imgHeaderLeftIcon = imgHeaderLeftIcon;
    this.llFlash = llFlash;
    this.txtHeader = txtHeader;
    this.zxingViewFinder = zxingViewFinder;
  }

  public abstract void setViewModel(@Nullable CaptureViewModel viewModel);

  @Nullable
  public CaptureViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickPresenter(@Nullable CaptureActivity.ClickPresenter clickPresenter);

  @Nullable
  public CaptureActivity.ClickPresenter getClickPresenter() {
    return mClickPresenter;
  }

  @NonNull
  public static ActivityBindCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default data binding component and delegates to the deprecated overload, which does
    // the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_bind_capture with a binding attached. When attachToRoot is true the new
    // tree is added to root.
    return ViewDataBinding.<ActivityBindCaptureBinding>inflateInternal(inflater, R.layout.activity_bind_capture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root element's layout params take effect only once the
    // view is added to a container.
    return ViewDataBinding.<ActivityBindCaptureBinding>inflateInternal(inflater, R.layout.activity_bind_capture, null, false, component);
  }

  @NonNull
  public static ActivityBindCaptureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_bind_capture layout; the result is cast to this
    // type.
    return (ActivityBindCaptureBinding)bind(component, view, R.layout.activity_bind_capture);
  }
}

/*
 * Holds typed references to the views of the landscape live-view layout and two bindable
 * variables, a LiveViewViewModel and a LiveViewActivity, for the Android data binding library. The
 * static inflate overloads build the view tree from R.layout.activity_bind_live_view_landscape,
 * and bind wraps a tree that already exists. The overloads without a component argument fetch
 * DataBindingUtil's default component and pass it to the deprecated forms, which do the actual
 * work. Setting either variable is abstract, so a concrete subclass decides how a new value
 * reaches the views; the getters only return the stored field.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.activity.play.LiveViewActivity;
import com.dalsalix.viewmodel.activity.play.LiveViewViewModel;
import com.dalsalix.widget.monitor.TwsLiveViewGLMonitor;

/**
 * The constructor is protected and the class abstract, so instances come from inflate or bind,
 * never from direct construction by callers.
 */
public abstract class ActivityBindLiveViewLandscapeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final ImageView imgArrowDown;

  @NonNull
  public final ImageView imgArrowLeft;

  @NonNull
  public final ImageView imgArrowRight;

  @NonNull
  public final ImageView imgArrowUp;

  @NonNull
  public final RelativeLayout layLiveToolsBottom;

  @NonNull
  public final LinearLayout layLiveToolsTop;

  @NonNull
  public final LinearLayout llRecordingTip;

  @NonNull
  public final TwsLiveViewGLMonitor monitor;

  @NonNull
  public final TwsLiveViewGLMonitor monitor2;

  @NonNull
  public final RelativeLayout rlArrows;

  @NonNull
  public final RelativeLayout rlVideoWrapper;

  @NonNull
  public final TextView txtRecordingTipTime;

  @NonNull
  public final ProgressBar videoProgressBar;

  @NonNull
  public final LinearLayout viewArrow;

  /**
   * Bindable lets the data binding library raise change notifications for this variable; as a
   * plain field it starts as null, so getViewModel returns null until a setter assigns it.
   */
  @Bindable
  protected LiveViewViewModel mViewModel;

  @Bindable
  protected LiveViewActivity mPage;

  /**
   * Each view argument is stored as-is in the matching final field, and _bindingComponent, _root
   * and _localFieldCount go straight to ViewDataBinding before any field is set.
   */
  protected ActivityBindLiveViewLandscapeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnExit, ImageView imgArrowDown, ImageView imgArrowLeft,
      ImageView imgArrowRight, ImageView imgArrowUp, RelativeLayout layLiveToolsBottom,
      LinearLayout layLiveToolsTop, LinearLayout llRecordingTip, TwsLiveViewGLMonitor monitor,
      TwsLiveViewGLMonitor monitor2, RelativeLayout rlArrows, RelativeLayout rlVideoWrapper,
      TextView txtRecordingTipTime, ProgressBar videoProgressBar, LinearLayout viewArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.imgArrowDown = imgArrowDown;
    this.imgArrowLeft = imgArrowLeft;
    this.imgArrowRight = imgArrowRight;
    this.imgArrowUp = imgArrowUp;
    this.layLiveToolsBottom = layLiveToolsBottom;
    this.layLiveToolsTop = layLiveToolsTop;
    this.llRecordingTip = llRecordingTip;
    this.monitor = monitor;
    this.monitor2 = monitor2;
    this.rlArrows = rlArrows;
    this.rlVideoWrapper = rlVideoWrapper;
    this.txtRecordingTipTime = txtRecordingTipTime;
    this.videoProgressBar = videoProgressBar;
    this.viewArrow = viewArrow;
  }

  /**
   * Nullable, so clearing the view model by passing null is an accepted call.
   */
  public abstract void setViewModel(@Nullable LiveViewViewModel viewModel);

  @Nullable
  public LiveViewViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPage(@Nullable LiveViewActivity page);

  @Nullable
  public LiveViewActivity getPage() {
    return mPage;
  }

  @NonNull
  public static ActivityBindLiveViewLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil's default component is null unless the app registered one, and either value
    // is passed on unchanged.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindLiveViewLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root detached and ignores the
    // root element's layout parameters, so the caller must add getRoot() to a container or set it
    // as content itself.
    return ViewDataBinding.<ActivityBindLiveViewLandscapeBinding>inflateInternal(inflater, R.layout.activity_bind_live_view_landscape, null, false, component);
  }

  @NonNull
  public static ActivityBindLiveViewLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the single-argument form this keeps the caller's parent, so layout parameters resolve
    // against root, and with attachToRoot true the tree is added to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindLiveViewLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindLiveViewLandscapeBinding>inflateInternal(inflater, R.layout.activity_bind_live_view_landscape, root, attachToRoot, component);
  }

  public static ActivityBindLiveViewLandscapeBinding bind(@NonNull View view) {
    // For a view tree that is already inflated, for example by setContentView, this attaches a
    // binding instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindLiveViewLandscapeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from this layout, because the
    // base bind chooses the binding class by the layout id passed here.
    return (ActivityBindLiveViewLandscapeBinding)bind(component, view, R.layout.activity_bind_live_view_landscape);
  }
}

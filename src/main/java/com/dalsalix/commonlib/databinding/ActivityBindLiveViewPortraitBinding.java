/*
 * Binds the portrait live-view layout to typed final view references and to two bindable
 * variables, a LiveViewViewModel and a LiveViewActivity, using the Android data binding library.
 * The inflate overloads build the tree from R.layout.activity_bind_live_view_portrait and bind
 * wraps an existing one. Overloads without a component argument fill in DataBindingUtil's default
 * component and delegate to the deprecated forms. Compared with the landscape binding, this layout
 * carries a second wrapper and progress bar, a time ruler, four plain View edges and a nested
 * binding for an included header. The setters are abstract and the getters return the stored
 * fields unchanged.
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
import com.dalsalix.widget.timeview.MyTimeRuleView;

public abstract class ActivityBindLiveViewPortraitBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout clTarget;

  /**
   * An included layout gets its own binding object rather than a raw View, so the header's views
   * are reached through this field's own fields.
   */
  @NonNull
  public final IncludeNavigationHeaderOrentationBinding header;

  @NonNull
  public final ImageView imgArrowCenter;

  @NonNull
  public final ImageView imgArrowDown;

  @NonNull
  public final ImageView imgArrowLeft;

  @NonNull
  public final ImageView imgArrowRight;

  @NonNull
  public final ImageView imgArrowUp;

  @NonNull
  public final ImageView imgTarget;

  @NonNull
  public final LinearLayout llRecordingTip;

  /**
   * Both monitor fields share the TwsLiveViewGLMonitor type; which one a caller uses is decided
   * outside this class, since nothing here links them.
   */
  @NonNull
  public final TwsLiveViewGLMonitor monitor;

  @NonNull
  public final TwsLiveViewGLMonitor monitor2;

  @NonNull
  public final RelativeLayout rlVideoWrapper;

  @NonNull
  public final RelativeLayout rlVideoWrapper2;

  @NonNull
  public final MyTimeRuleView timeruler;

  @NonNull
  public final LinearLayout toolLinearLayout;

  @NonNull
  public final TextView txtRecordingTipTime;

  @NonNull
  public final ProgressBar videoProgressBar;

  @NonNull
  public final ProgressBar videoProgressBar2;

  /**
   * These four are typed as plain View, so only View methods are available on them without a cast.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  @NonNull
  public final View viewTop;

  /**
   * Starts as null and is returned unchanged by getViewModel; Bindable allows the library to
   * notify observers when the subclass changes it.
   */
  @Bindable
  protected LiveViewViewModel mViewModel;

  @Bindable
  protected LiveViewActivity mPage;

  /**
   * The header binding is passed in already built alongside the views; every argument is copied
   * into its final field after the ViewDataBinding constructor receives the component, root and
   * local field count.
   */
  protected ActivityBindLiveViewPortraitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout clTarget,
      IncludeNavigationHeaderOrentationBinding header, ImageView imgArrowCenter,
      ImageView imgArrowDown, ImageView imgArrowLeft, ImageView imgArrowRight, ImageView imgArrowUp,
      ImageView imgTarget, LinearLayout llRecordingTip, TwsLiveViewGLMonitor monitor,
      TwsLiveViewGLMonitor monitor2, RelativeLayout rlVideoWrapper, RelativeLayout rlVideoWrapper2,
      MyTimeRuleView timeruler, LinearLayout toolLinearLayout, TextView txtRecordingTipTime,
      ProgressBar videoProgressBar, ProgressBar videoProgressBar2, View viewBottom, View viewLeft,
      View viewRight, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTarget = clTarget;
    this.header = header;
    this.imgArrowCenter = imgArrowCenter;
    this.imgArrowDown = imgArrowDown;
    this.imgArrowLeft = imgArrowLeft;
    this.imgArrowRight = imgArrowRight;
    this.imgArrowUp = imgArrowUp;
    this.imgTarget = imgTarget;
    this.llRecordingTip = llRecordingTip;
    this.monitor = monitor;
    this.monitor2 = monitor2;
    this.rlVideoWrapper = rlVideoWrapper;
    this.rlVideoWrapper2 = rlVideoWrapper2;
    this.timeruler = timeruler;
    this.toolLinearLayout = toolLinearLayout;
    this.txtRecordingTipTime = txtRecordingTipTime;
    this.videoProgressBar = videoProgressBar;
    this.videoProgressBar2 = videoProgressBar2;
    this.viewBottom = viewBottom;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
    this.viewTop = viewTop;
  }

  public abstract void setViewModel(@Nullable LiveViewViewModel viewModel);

  @Nullable
  public LiveViewViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like setViewModel; a null page is allowed by the Nullable annotation.
   */
  public abstract void setPage(@Nullable LiveViewActivity page);

  @Nullable
  public LiveViewActivity getPage() {
    return mPage;
  }

  @NonNull
  public static ActivityBindLiveViewPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Whatever default component DataBindingUtil holds, possibly null, is forwarded without
    // checking.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindLiveViewPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and its layout
    // parameters are not resolved, so the caller places binding.getRoot() itself.
    return ViewDataBinding.<ActivityBindLiveViewPortraitBinding>inflateInternal(inflater, R.layout.activity_bind_live_view_portrait, null, false, component);
  }

  @NonNull
  public static ActivityBindLiveViewPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeping root lets layout parameters resolve against that parent; attachToRoot true also adds
    // the inflated tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindLiveViewPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindLiveViewPortraitBinding>inflateInternal(inflater, R.layout.activity_bind_live_view_portrait, root, attachToRoot, component);
  }

  public static ActivityBindLiveViewPortraitBinding bind(@NonNull View view) {
    // Used when the views already exist, so no inflation happens and the binding only wraps them.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindLiveViewPortraitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a tree from this portrait layout, since the base bind
    // looks the binding up by this layout id.
    return (ActivityBindLiveViewPortraitBinding)bind(component, view, R.layout.activity_bind_live_view_portrait);
  }
}

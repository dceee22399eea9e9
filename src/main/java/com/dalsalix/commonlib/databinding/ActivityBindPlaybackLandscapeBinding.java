/*
 * Binds the landscape playback layout: a TwsLiveViewGLMonitor, a SeekBar for playback progress
 * with start, total and speed TextViews, a pause/play ImageView, a loading ProgressBar, an exit
 * ImageView, and their RelativeLayout and LinearLayout containers. Two bindable variables, a
 * PlaybackViewModel and a PlaybackActivity page, are set through abstract setters and read back
 * through getters. Every inflate and bind overload resolves to activity_bind_playback_landscape,
 * and the overloads without a component argument pass the default component.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.activity.event.PlaybackActivity;
import com.dalsalix.viewmodel.activity.event.PlaybackViewModel;
import com.dalsalix.widget.monitor.TwsLiveViewGLMonitor;

public abstract class ActivityBindPlaybackLandscapeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPausePlay;

  @NonNull
  public final LinearLayout llPlaylocal;

  @NonNull
  public final TwsLiveViewGLMonitor monitor;

  @NonNull
  public final ImageView pbLocalExit;

  @NonNull
  public final RelativeLayout playbackLocal;

  @NonNull
  public final ProgressBar prsLoading;

  @NonNull
  public final SeekBar sbPlaying;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotal;

  /**
   * Null until setViewModel has been called on a subclass; getViewModel returns it as stored.
   */
  @Bindable
  protected PlaybackViewModel mViewModel;

  /**
   * Null until setPage has been called; getPage returns it as stored.
   */
  @Bindable
  protected PlaybackActivity mPage;

  /**
   * Two ImageViews and three TextViews share a type here, so the argument order alone decides
   * which view lands in which field.
   */
  protected ActivityBindPlaybackLandscapeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPausePlay, LinearLayout llPlaylocal,
      TwsLiveViewGLMonitor monitor, ImageView pbLocalExit, RelativeLayout playbackLocal,
      ProgressBar prsLoading, SeekBar sbPlaying, TextView tvSpeed, TextView tvStartTime,
      TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPausePlay = ivPausePlay;
    this.llPlaylocal = llPlaylocal;
    this.monitor = monitor;
    this.pbLocalExit = pbLocalExit;
    this.playbackLocal = playbackLocal;
    this.prsLoading = prsLoading;
    this.sbPlaying = sbPlaying;
    this.tvSpeed = tvSpeed;
    this.tvStartTime = tvStartTime;
    this.tvTotal = tvTotal;
  }

  /**
   * No view changes here; whether a new model updates the screen depends on the subclass
   * implementation.
   */
  public abstract void setViewModel(@Nullable PlaybackViewModel viewModel);

  /**
   * As with setViewModel, how the page reaches the views is left to the subclass.
   */
  public abstract void setPage(@Nullable PlaybackActivity page);

  @Nullable
  public PlaybackViewModel getViewModel() {
    // Returns the last model set, possibly null.
    return mViewModel;
  }

  @Nullable
  public PlaybackActivity getPage() {
    // Returns the last page set, possibly null.
    return mPage;
  }

  @NonNull
  public static ActivityBindPlaybackLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() in place of an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPlaybackLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the hierarchy is added to root; a null root inflates it standalone.
    return ViewDataBinding.<ActivityBindPlaybackLandscapeBinding>inflateInternal(inflater, R.layout.activity_bind_playback_landscape, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindPlaybackLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPlaybackLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the hierarchy detached, so the caller must attach it.
    return ViewDataBinding.<ActivityBindPlaybackLandscapeBinding>inflateInternal(inflater, R.layout.activity_bind_playback_landscape, null, false, component);
  }

  public static ActivityBindPlaybackLandscapeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPlaybackLandscapeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_bind_playback_landscape, whose layout id lets
    // the base class pick the matching binding.
    return (ActivityBindPlaybackLandscapeBinding)bind(component, view, R.layout.activity_bind_playback_landscape);
  }
}

/*
 * Holds typed references to the views of the portrait cloud playback layout, plus two bound
 * variables: a view model and the page. A concrete subclass wires these variables to the views.
 * The static inflate methods create the layout through ViewDataBinding.inflateInternal. The bind
 * methods attach to a view already inflated from the same layout, and both paths return an
 * instance typed as this class. Callers set the page and view model after creating the binding,
 * and the subclass setters decide how those values reach the views.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.activity.cloud.CloudPlaybackActivity;
import com.dalsalix.viewmodel.activity.cloud.CloudPlaybackViewModel;
import com.dalsalix.widget.monitor.TwsLiveViewGLMonitor;

public abstract class ActivityBindCloudPlaybackPortraitBinding extends ViewDataBinding {
  /**
   * Binding object of the included navigation header layout, so the header's own variables are set
   * through it rather than through a plain view.
   */
  @NonNull
  public final IncludeNavigationHeaderOrentationBinding header;

  @NonNull
  public final ImageView imgShade;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBtnDelete;

  @NonNull
  public final LinearLayout llCureentProgress;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Video surface view from the layout; like the other fields it is assigned once in the
   * constructor and never replaced.
   */
  @NonNull
  public final TwsLiveViewGLMonitor monitor;

  @NonNull
  public final ImageView playBtnPlaybackExit;

  @NonNull
  public final ImageView playBtnPlaybackOnline;

  @NonNull
  public final LinearLayout playbackViewScreen;

  @NonNull
  public final LinearLayout rlPlay;

  @NonNull
  public final RelativeLayout rlVideoWrapper;

  @NonNull
  public final SeekBar sbPlaying;

  @NonNull
  public final TextView tvCurrentPro;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvPrecent;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final LinearLayout videoProgressBar;

  @Bindable
  protected CloudPlaybackViewModel mViewModel;

  /**
   * Last page handed to the subclass setter; getPage returns it as is, null until set.
   */
  @Bindable
  protected CloudPlaybackActivity mPage;

  /**
   * Receives views the subclass has already located and cast, and stores each one;
   * _localFieldCount tells the base class how many observable slots the subclass watches.
   */
  protected ActivityBindCloudPlaybackPortraitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeNavigationHeaderOrentationBinding header, ImageView imgShade,
      ImageView ivSave, ImageView ivShare, LinearLayout llBtnDelete, LinearLayout llCureentProgress,
      LinearLayout llDelete, LinearLayout llSave, LinearLayout llShare,
      TwsLiveViewGLMonitor monitor, ImageView playBtnPlaybackExit, ImageView playBtnPlaybackOnline,
      LinearLayout playbackViewScreen, LinearLayout rlPlay, RelativeLayout rlVideoWrapper,
      SeekBar sbPlaying, TextView tvCurrentPro, TextView tvEndTime, TextView tvPrecent,
      TextView tvStartTime, LinearLayout videoProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.imgShade = imgShade;
    this.ivSave = ivSave;
    this.ivShare = ivShare;
    this.llBtnDelete = llBtnDelete;
    this.llCureentProgress = llCureentProgress;
    this.llDelete = llDelete;
    this.llSave = llSave;
    this.llShare = llShare;
    this.monitor = monitor;
    this.playBtnPlaybackExit = playBtnPlaybackExit;
    this.playBtnPlaybackOnline = playBtnPlaybackOnline;
    this.playbackViewScreen = playbackViewScreen;
    this.rlPlay = rlPlay;
    this.rlVideoWrapper = rlVideoWrapper;
    this.sbPlaying = sbPlaying;
    this.tvCurrentPro = tvCurrentPro;
    this.tvEndTime = tvEndTime;
    this.tvPrecent = tvPrecent;
    this.tvStartTime = tvStartTime;
    this.videoProgressBar = videoProgressBar;
  }

  /**
   * Each concrete subclass decides how a new view model reaches the views; null is accepted.
   */
  public abstract void setViewModel(@Nullable CloudPlaybackViewModel viewModel);

  @Nullable
  public CloudPlaybackViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPage(@Nullable CloudPlaybackActivity page);

  @Nullable
  public CloudPlaybackActivity getPage() {
    return mPage;
  }

  @NonNull
  public static ActivityBindCloudPlaybackPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root, when given, still supplies layout params to the
    // inflated root even if attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindCloudPlaybackPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, and the generic type assumes that layout yields a
    // binding of this class.
    return ViewDataBinding.<ActivityBindCloudPlaybackPortraitBinding>inflateInternal(inflater, R.layout.activity_bind_cloud_playback_portrait, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindCloudPlaybackPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root view gets parent layout params
    // only once it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindCloudPlaybackPortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindCloudPlaybackPortraitBinding>inflateInternal(inflater, R.layout.activity_bind_cloud_playback_portrait, null, false, component);
  }

  @NonNull
  public static ActivityBindCloudPlaybackPortraitBinding bind(@NonNull View view) {
    // For a view that already came from activity_bind_cloud_playback_portrait; uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindCloudPlaybackPortraitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because the layout id selects this binding class.
    return (ActivityBindCloudPlaybackPortraitBinding)bind(component, view, R.layout.activity_bind_cloud_playback_portrait);
  }
}

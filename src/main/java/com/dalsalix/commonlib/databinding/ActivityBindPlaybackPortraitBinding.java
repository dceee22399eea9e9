/*
 * Holds typed references to the views of the activity_bind_playback_portrait layout and the two
 * bindable variables, a PlaybackViewModel and a PlaybackActivity page. Instances come only from
 * the static inflate and bind factories, which pass the fixed layout resource to ViewDataBinding.
 * The class is abstract, so a concrete subclass supplies the setters and the logic that pushes
 * values into these views. Layout expressions can read the view model and page only after
 * setViewModel and setPage have stored them; until then both getters return null.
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
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.dalsalix.commonlib.R;
import com.dalsalix.view.activity.event.PlaybackActivity;
import com.dalsalix.viewmodel.activity.event.PlaybackViewModel;
import com.dalsalix.widget.button.TabView;
import com.dalsalix.widget.monitor.TwsLiveViewGLMonitor;

public abstract class ActivityBindPlaybackPortraitBinding extends ViewDataBinding {
  /**
   * Calendar widget from the material-calendarview library. Like every view field here it is final
   * and assigned once in the constructor, so the reference cannot be swapped after binding.
   */
  @NonNull
  public final MaterialCalendarView datePicker;

  /**
   * Binding of an included header layout rather than a plain view, so the header's own views and
   * variables are reached through this nested binding object.
   */
  @NonNull
  public final IncludeNavigationHeaderOrentationBinding header;

  @NonNull
  public final ImageView imgCalendar;

  @NonNull
  public final ImageView imgShade;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final LinearLayout llCureentProgress;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llTopDate;

  @NonNull
  public final LinearLayout llVideoInfo;

  @NonNull
  public final Space marginSpacer;

  /**
   * Project-specific monitor widget; this class keeps only the reference and never calls into it.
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
  public final ProgressBar prsLoading;

  /**
   * First of two separate lists, each paired with its own SwipeRefreshLayout further down; nothing
   * in this class sets adapters or refresh listeners on them.
   */
  @NonNull
  public final RecyclerView rcvItemEventRecord;

  @NonNull
  public final RecyclerView rcvItemTimingRecord;

  @NonNull
  public final LinearLayout rlPlay;

  @NonNull
  public final RelativeLayout rlVideoWrapper;

  @NonNull
  public final SeekBar sbPlaying;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TabView spinnerType;

  @NonNull
  public final SwipeRefreshLayout swipeLayoutEventRecord;

  @NonNull
  public final SwipeRefreshLayout swipeLayoutTimingRecord;

  @NonNull
  public final TextView tvCurrentPro;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvPrecent;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView txtEventDayTop;

  @NonNull
  public final TextView txtEventTime;

  @NonNull
  public final TextView txtEventType;

  @Bindable
  protected PlaybackViewModel mViewModel;

  @Bindable
  protected PlaybackActivity mPage;

  protected ActivityBindPlaybackPortraitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCalendarView datePicker, IncludeNavigationHeaderOrentationBinding header,
      ImageView imgCalendar, ImageView imgShade, LinearLayout llCalendar,
      LinearLayout llCureentProgress, LinearLayout llSelect, LinearLayout llTopDate,
      LinearLayout llVideoInfo, Space marginSpacer, TwsLiveViewGLMonitor monitor,
      ImageView playBtnPlaybackExit, ImageView playBtnPlaybackOnline, LinearLayout playbackViewScreen,
      ProgressBar prsLoading, RecyclerView rcvItemEventRecord, RecyclerView rcvItemTimingRecord,
      LinearLayout rlPlay, RelativeLayout rlVideoWrapper, SeekBar sbPlaying, Space spacer,
      TabView spinnerType, SwipeRefreshLayout swipeLayoutEventRecord,
      SwipeRefreshLayout swipeLayoutTimingRecord, TextView tvCurrentPro, TextView tvEndTime,
      TextView tvPrecent, TextView tvStartTime, TextView txtEventDayTop, TextView txtEventTime,
      TextView txtEventType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.header = header;
    this.imgCalendar = imgCalendar;
    this.imgShade = imgShade;
    this.llCalendar = llCalendar;
    this.llCureentProgress = llCureentProgress;
    this.llSelect = llSelect;
    this.llTopDate = llTopDate;
    this.llVideoInfo = llVideoInfo;
    this.marginSpacer = marginSpacer;
    this.monitor = monitor;
    this.playBtnPlaybackExit = playBtnPlaybackExit;
    this.playBtnPlaybackOnline = playBtnPlaybackOnline;
    this.playbackViewScreen = playbackViewScreen;
    this.prsLoading = prsLoading;
    this.rcvItemEventRecord = rcvItemEventRecord;
    this.rcvItemTimingRecord = rcvItemTimingRecord;
    this.rlPlay = rlPlay;
    this.rlVideoWrapper = rlVideoWrapper;
    this.sbPlaying = sbPlaying;
    this.spacer = spacer;
    this.spinnerType = spinnerType;
    this.swipeLayoutEventRecord = swipeLayoutEventRecord;
    this.swipeLayoutTimingRecord = swipeLayoutTimingRecord;
    this.tvCurrentPro = tvCurrentPro;
    this.tvEndTime = tvEndTime;
    this.tvPrecent = tvPrecent;
    this.tvStartTime = tvStartTime;
    this.txtEventDayTop = txtEventDayTop;
    this.txtEventTime = txtEventTime;
    this.txtEventType = txtEventType;
  }

  /**
   * Abstract because storing the value, marking it dirty and requesting a rebind depend on the
   * layout's expressions, which only the concrete subclass knows.
   */
  public abstract void setViewModel(@Nullable PlaybackViewModel viewModel);

  @Nullable
  public PlaybackViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same contract as setViewModel, for the page variable; getPage returns whatever was last
   * stored, or null.
   */
  public abstract void setPage(@Nullable PlaybackActivity page);

  @Nullable
  public PlaybackActivity getPage() {
    return mPage;
  }

  /**
   * Uses the default DataBindingComponent; as with LayoutInflater.inflate, when attachToRoot is
   * false the parent only supplies layout params and the view is not added to it.
   */
  @NonNull
  public static ActivityBindPlaybackPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the fixed layout resource to inflateInternal, which inflates it and returns the binding
   * created for that resource.
   */
  @NonNull
  @Deprecated
  public static ActivityBindPlaybackPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPlaybackPortraitBinding>inflateInternal(inflater, R.layout.activity_bind_playback_portrait, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root has no parent and the
   * caller must add it to a window or view group.
   */
  @NonNull
  public static ActivityBindPlaybackPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPlaybackPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPlaybackPortraitBinding>inflateInternal(inflater, R.layout.activity_bind_playback_portrait, null, false, component);
  }

  /**
   * Wraps a hierarchy that was already inflated, using the default component instead of inflating
   * again.
   */
  public static ActivityBindPlaybackPortraitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from activity_bind_playback_portrait; the cast assumes bind returns the
   * binding type registered for that layout.
   */
  @Deprecated
  public static ActivityBindPlaybackPortraitBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBindPlaybackPortraitBinding)bind(component, view, R.layout.activity_bind_playback_portrait);
  }
}

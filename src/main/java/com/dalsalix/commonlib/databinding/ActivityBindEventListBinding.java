/*
 * Declares the typed holder for the event list screen layout. Each view the screen code needs is
 * exposed as a final field, and three bindable variables (page, click presenter, view model) are
 * kept for a concrete subclass to push into those views. Callers get an instance through the
 * static inflate or bind factories. These name the layout resource and hand the work to
 * ViewDataBinding, which builds the concrete subclass. The getters only read the protected fields,
 * so they return whatever the matching setter last stored.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.activity.event.EventListActivity;
import com.dalsalix.view.activity.event.EventListClickPresenter;
import com.dalsalix.viewmodel.activity.event.EventListViewModel;
import com.dalsalix.widget.button.TabView;

public abstract class ActivityBindEventListBinding extends ViewDataBinding {
  @NonNull
  public final IncludeNavigationHeaderBinding header;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgSelectall;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llSearchEventTime;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llSelectall;

  @NonNull
  public final LinearLayout llToolbarBottom;

  @NonNull
  public final Space marginSpacer;

  @NonNull
  public final RecyclerView rcvItemEvent;

  @NonNull
  public final RecyclerView rcvItemTiming;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TabView spinnerType;

  @NonNull
  public final SwipeRefreshLayout swipeLayoutEvent;

  @NonNull
  public final SwipeRefreshLayout swipeLayoutTiming;

  @NonNull
  public final TextView txtEventDayTop;

  @NonNull
  public final TextView txtSearchEventTime;

  @Bindable
  protected EventListActivity mPage;

  @Bindable
  protected EventListClickPresenter mClickPresenter;

  @Bindable
  protected EventListViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. The view arguments
   * arrive already cast by the subclass, in the order the fields are declared.
   */
  protected ActivityBindEventListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeNavigationHeaderBinding header, ImageView imgDownload, ImageView imgSelectall,
      LinearLayout llDownload, LinearLayout llSearchEventTime, LinearLayout llSelect,
      LinearLayout llSelectall, LinearLayout llToolbarBottom, Space marginSpacer,
      RecyclerView rcvItemEvent, RecyclerView rcvItemTiming, Space spacer, TabView spinnerType,
      SwipeRefreshLayout swipeLayoutEvent, SwipeRefreshLayout swipeLayoutTiming,
      TextView txtEventDayTop, TextView txtSearchEventTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.imgDownload = imgDownload;
    this.imgSelectall = imgSelectall;
    this.llDownload = llDownload;
    this.llSearchEventTime = llSearchEventTime;
    this.llSelect = llSelect;
    this.llSelectall = llSelectall;
    this.llToolbarBottom = llToolbarBottom;
    this.marginSpacer = marginSpacer;
    this.rcvItemEvent = rcvItemEvent;
    this.rcvItemTiming = rcvItemTiming;
    this.spacer = spacer;
    this.spinnerType = spinnerType;
    this.swipeLayoutEvent = swipeLayoutEvent;
    this.swipeLayoutTiming = swipeLayoutTiming;
    this.txtEventDayTop = txtEventDayTop;
    this.txtSearchEventTime = txtSearchEventTime;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind, so the views change on
   * the next binding pass rather than during this call.
   */
  public abstract void setPage(@Nullable EventListActivity page);

  public abstract void setClickPresenter(@Nullable EventListClickPresenter clickPresenter);

  public abstract void setViewModel(@Nullable EventListViewModel viewModel);

  /**
   * Returns null until setViewModel has been called, or after it was called with null.
   */
  @Nullable
  public EventListViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public EventListActivity getPage() {
    return mPage;
  }

  @Nullable
  public EventListClickPresenter getClickPresenter() {
    return mClickPresenter;
  }

  /**
   * The root supplies layout parameters for the inflated tree; the tree is added to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityBindEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason (e.g. a layout file is malformed).
   */
  @NonNull
  @Deprecated
  public static ActivityBindEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_bind_event_list and returns the binding attached to it;
    // the type argument fixes the return type, so no cast is needed.
    return ViewDataBinding.<ActivityBindEventListBinding>inflateInternal(inflater, R.layout.activity_bind_event_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindEventListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason (e.g. a layout file is malformed).
   */
  @NonNull
  @Deprecated
  public static ActivityBindEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindEventListBinding>inflateInternal(inflater, R.layout.activity_bind_event_list, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout; the view passed must be that layout's
   * root.
   */
  public static ActivityBindEventListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason (e.g. a layout file is malformed).
   */
  @Deprecated
  public static ActivityBindEventListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the general binding type, hence the cast to this layout's type.
    return (ActivityBindEventListBinding)bind(component, view, R.layout.activity_bind_event_list);
  }
}

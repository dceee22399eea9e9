/*
 * Declares an abstract binding for the fragment_bind_device_event_list layout. It exposes eight
 * child views as final fields and two bindable variables, an EventListFragmentViewModel and an
 * EventListFragment page. Setting either variable is left to the subclass. Every static inflate
 * and bind overload routes to ViewDataBinding's inflateInternal or bind with this layout id, using
 * DataBindingUtil's default component when none is passed. The getters only return what the
 * subclass setters last stored in the protected fields.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.fragment.EventListFragment;
import com.dalsalix.viewmodel.fragment.EventListFragmentViewModel;
import com.dalsalix.widget.button.TabView;

public abstract class FragmentBindDeviceEventListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final Space marginSpacer;

  @NonNull
  public final RecyclerView rcvItemPic;

  @NonNull
  public final RecyclerView rcvItemRecord;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TabView spinnerType;

  @NonNull
  public final SwipeRefreshLayout swipeLayoutPic;

  @NonNull
  public final SwipeRefreshLayout swipeLayoutRecord;

  /**
   * Written only by the subclass setter, so getViewModel returns null until setViewModel has been
   * called.
   */
  @Bindable
  protected EventListFragmentViewModel mViewModel;

  /**
   * Like mViewModel, this stays null until setPage stores a value.
   */
  @Bindable
  protected EventListFragment mPage;

  /**
   * _localFieldCount is the number of observable sources the subclass tracks; it goes straight to
   * ViewDataBinding, and the concrete class passes 3.
   */
  protected FragmentBindDeviceEventListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llSelect, Space marginSpacer, RecyclerView rcvItemPic,
      RecyclerView rcvItemRecord, Space spacer, TabView spinnerType,
      SwipeRefreshLayout swipeLayoutPic, SwipeRefreshLayout swipeLayoutRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSelect = llSelect;
    this.marginSpacer = marginSpacer;
    this.rcvItemPic = rcvItemPic;
    this.rcvItemRecord = rcvItemRecord;
    this.spacer = spacer;
    this.spinnerType = spinnerType;
    this.swipeLayoutPic = swipeLayoutPic;
    this.swipeLayoutRecord = swipeLayoutRecord;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind rather than updating
   * views immediately.
   */
  public abstract void setViewModel(@Nullable EventListFragmentViewModel viewModel);

  @Nullable
  public EventListFragmentViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPage(@Nullable EventListFragment page);

  @Nullable
  public EventListFragment getPage() {
    return mPage;
  }

  /**
   * Passing attachToRoot true with a non-null root adds the inflated layout to that root during
   * inflation.
   */
  @NonNull
  public static FragmentBindDeviceEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because of the explicit component; the overloads without it supply
   * DataBindingUtil's default component.
   */
  @NonNull
  @Deprecated
  public static FragmentBindDeviceEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBindDeviceEventListBinding>inflateInternal(inflater, R.layout.fragment_bind_device_event_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindDeviceEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindDeviceEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBindDeviceEventListBinding>inflateInternal(inflater, R.layout.fragment_bind_device_event_list, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout, using the default component.
   */
  @NonNull
  public static FragmentBindDeviceEventListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindDeviceEventListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast down to this abstract type; the concrete instance
    // comes from the library's binding lookup for this layout id.
    return (FragmentBindDeviceEventListBinding)bind(component, view, R.layout.fragment_bind_device_event_list);
  }
}

/*
 * Declares the data-binding base for the activity_list_linear_binding_page layout: a LinearLayout
 * container holding a SwipeRefreshLayout and a RecyclerView, plus two bindable variables, a
 * BaseListViewModel and a BaseBindActivity page. Subclasses implement the two setters, and every
 * static inflate and bind method hands this layout ID to ViewDataBinding, which builds the
 * concrete binding that is then cast to this type.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.base.BaseBindActivity;
import com.dalsalix.viewmodel.base.BaseListViewModel;

public abstract class ActivityListLinearBindingPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView rcvItem;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Read through getViewModel; only the subclass setter writes it, and it may be null.
   */
  @Bindable
  protected BaseListViewModel mViewModel;

  @Bindable
  protected BaseBindActivity mPage;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the three views
   * arrive already located by the subclass.
   */
  protected ActivityListLinearBindingPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, RecyclerView rcvItem,
      SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.rcvItem = rcvItem;
    this.swipeLayout = swipeLayout;
  }

  public abstract void setViewModel(@Nullable BaseListViewModel viewModel);

  @Nullable
  public BaseListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * In the subclass, setting the page is what drives the margins and background applied on the
   * next rebind.
   */
  public abstract void setPage(@Nullable BaseBindActivity page);

  @Nullable
  public BaseBindActivity getPage() {
    return mPage;
  }

  @NonNull
  public static ActivityListLinearBindingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListLinearBindingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the non-deprecated overloads call this one with the default component.
    return (ActivityListLinearBindingPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_list_linear_binding_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListLinearBindingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListLinearBindingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityListLinearBindingPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_list_linear_binding_page, null, false, component);
  }

  @NonNull
  public static ActivityListLinearBindingPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListLinearBindingPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (ActivityListLinearBindingPageBinding)bind(component, view, R.layout.activity_list_linear_binding_page);
  }
}

/*
 * Declares the binding for a date row made of a previous-day arrow, a current-date TextView and a
 * next-day arrow, all driven by one SelectDateViewModel. The single bindable value is the view
 * model; setViewModel is abstract and the getter returns the stored field. The inflate and bind
 * overloads pass DataBindingUtil's default component down to forms that work on
 * R.layout.include_select_date.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.viewmodel.subview.SelectDateViewModel;

/**
 * Holds the views and the view model of the include_select_date layout (previous day, date, next day).
 */
public abstract class IncludeSelectDateBinding extends ViewDataBinding {
  /**
   * The three views are assigned once in the constructor, in the order next, previous, current.
   */
  @NonNull
  public final ImageView imgNextDate;

  @NonNull
  public final ImageView imgPreDate;

  @NonNull
  public final TextView txtCurrentDate;

  /**
   * The last view model passed to setViewModel, or null.
   */
  @Bindable
  protected SelectDateViewModel mViewModel;

  /**
   * The subclass passes one local field for the observed date and the three located views.
   */
  protected IncludeSelectDateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgNextDate, ImageView imgPreDate, TextView txtCurrentDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNextDate = imgNextDate;
    this.imgPreDate = imgPreDate;
    this.txtCurrentDate = txtCurrentDate;
  }

  public abstract void setViewModel(@Nullable SelectDateViewModel viewModel);

  @Nullable
  public SelectDateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncludeSelectDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSelectDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the date layout into the given parent when attachToRoot is true.
    return ViewDataBinding.<IncludeSelectDateBinding>inflateInternal(inflater, R.layout.include_select_date, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSelectDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root is left unattached and gets no container layout params.
    return ViewDataBinding.<IncludeSelectDateBinding>inflateInternal(inflater, R.layout.include_select_date, null, false, component);
  }

  @NonNull
  public static IncludeSelectDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSelectDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view whose binding was made for this layout.
    return (IncludeSelectDateBinding)bind(component, view, R.layout.include_select_date);
  }
}

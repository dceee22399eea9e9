/*
 * Exposes the views and model of the item_list_spinner layout: a container, the spinner, the title
 * text and a second text view as final fields, plus a bindable SpinnerListItem. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with the item_list_spinner id,
 * using the default binding component unless one is passed. ItemListSpinnerBindingImpl supplies
 * setModel and the updates that move model values into these views.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.SpinnerListItem;

public abstract class ItemListSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final Spinner spn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtReverseLoading;

  /**
   * The bound item: setModel in the subclass assigns it, and getModel and the subclass's bindings
   * read it.
   */
  @Bindable
  protected SpinnerListItem mModel;

  /**
   * The subclass passes these views from fixed slots of its mapBindings array; swapping two
   * arguments here would bind the wrong view type.
   */
  protected ItemListSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, Spinner spn, TextView tvTitle, TextView txtReverseLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.spn = spn;
    this.tvTitle = tvTitle;
    this.txtReverseLoading = txtReverseLoading;
  }

  public abstract void setModel(@Nullable SpinnerListItem model);

  @Nullable
  public SpinnerListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters for the inflated view and
    // the caller adds it later.
    return ViewDataBinding.<ItemListSpinnerBinding>inflateInternal(inflater, R.layout.item_list_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view's layout attributes are not resolved against a
    // container.
    return ViewDataBinding.<ItemListSpinnerBinding>inflateInternal(inflater, R.layout.item_list_spinner, null, false, component);
  }

  @NonNull
  public static ItemListSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_list_spinner; the one-argument bind
    // delegates here with the default component.
    return (ItemListSpinnerBinding)bind(component, view, R.layout.item_list_spinner);
  }
}

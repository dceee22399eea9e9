/*
 * Typed holder for the item_list_sub_title layout. It exposes no view fields, only the bound
 * SubTitleListItem. The overloads without a component pass DataBindingUtil's default component to
 * the overloads that take one. Those overloads give item_list_sub_title to ViewDataBinding, which
 * builds or looks up the instance.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.SubTitleListItem;

public abstract class ItemListSubTitleBinding extends ViewDataBinding {
  /**
   * Backing field for getModel. The abstract setModel is expected to assign it.
   */
  @Bindable
  protected SubTitleListItem mModel;

  /**
   * The count of observable fields is chosen by the concrete subclass and passed through
   * unchanged.
   */
  protected ItemListSubTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A subclass must store the model and make its views reflect it; null is allowed by the
   * annotation.
   */
  public abstract void setModel(@Nullable SubTitleListItem model);

  @Nullable
  public SubTitleListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_list_sub_title, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemListSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view.
    return ViewDataBinding.<ItemListSubTitleBinding>inflateInternal(inflater, R.layout.item_list_sub_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListSubTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_list_sub_title, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemListSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListSubTitleBinding>inflateInternal(inflater, R.layout.item_list_sub_title, null, false, component);
  }

  public static ItemListSubTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemListSubTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_list_sub_title.
    return (ItemListSubTitleBinding)bind(component, view, R.layout.item_list_sub_title);
  }
}

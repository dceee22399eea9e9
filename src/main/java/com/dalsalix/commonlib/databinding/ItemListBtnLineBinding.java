/*
 * Gives typed access to a list-item line layout that exposes no views, only the ListItem model.
 * Every inflate and bind overload goes to the library's inflateInternal or bind with
 * R.layout.item_list_btn_line, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setModel is abstract so that the concrete binding
 * controls how a new model is marked dirty.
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
import com.dalsalix.view.bean.listItem.ListItem;

public abstract class ItemListBtnLineBinding extends ViewDataBinding {
  @Bindable
  protected ListItem mModel;

  protected ItemListBtnLineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable ListItem model);

  @Nullable
  public ListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListBtnLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListBtnLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot decides whether
    // the view joins root.
    return ViewDataBinding.<ItemListBtnLineBinding>inflateInternal(inflater, R.layout.item_list_btn_line, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListBtnLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListBtnLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and does not attach; the caller places the root view.
    return ViewDataBinding.<ItemListBtnLineBinding>inflateInternal(inflater, R.layout.item_list_btn_line, null, false, component);
  }

  @NonNull
  public static ItemListBtnLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListBtnLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_list_btn_line; otherwise the library's bind gives a
    // different binding or fails.
    return (ItemListBtnLineBinding)bind(component, view, R.layout.item_list_btn_line);
  }
}

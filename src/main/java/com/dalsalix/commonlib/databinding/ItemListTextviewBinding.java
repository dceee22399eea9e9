/*
 * Declares the binding for the item_list_textview layout. It holds the bound ListItem in mModel
 * and offers static inflate and bind factories that create or attach the concrete binding for that
 * layout.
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

public abstract class ItemListTextviewBinding extends ViewDataBinding {
  @Bindable
  protected ListItem mModel;

  protected ItemListTextviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public ListItem getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable ListItem model);

  @NonNull
  public static ItemListTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListTextviewBinding>inflateInternal(inflater, R.layout.item_list_textview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is returned without being
    // attached.
    return ViewDataBinding.<ItemListTextviewBinding>inflateInternal(inflater, R.layout.item_list_textview, null, false, component);
  }

  public static ItemListTextviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListTextviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_list_textview, and the cast assumes the view came
    // from that layout.
    return (ItemListTextviewBinding)bind(component, view, R.layout.item_list_textview);
  }
}

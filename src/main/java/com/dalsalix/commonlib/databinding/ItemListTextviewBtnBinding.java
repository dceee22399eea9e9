/*
 * Declares the binding for the item_list_textview_btn layout. It exposes that layout's
 * LinearLayout llTimeAjust and TextView txtTime as final fields, holds the bound ListItem, and
 * offers static inflate and bind factories. Subclasses pass the two views to the constructor and
 * implement setModel.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.ListItem;

public abstract class ItemListTextviewBtnBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the inflated tree, so callers can reach the view
   * directly through the binding.
   */
  public final LinearLayout llTimeAjust;

  public final TextView txtTime;

  @Bindable
  protected ListItem mModel;

  protected ItemListTextviewBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTimeAjust, TextView txtTime) {
    // _localFieldCount is passed through unchanged to the base class, and the two views are stored
    // after the base constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.llTimeAjust = llTimeAjust;
    this.txtTime = txtTime;
  }

  public ListItem getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable ListItem model);

  @NonNull
  public static ItemListTextviewBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListTextviewBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListTextviewBtnBinding>inflateInternal(inflater, R.layout.item_list_textview_btn, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListTextviewBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListTextviewBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is returned without being
    // attached.
    return ViewDataBinding.<ItemListTextviewBtnBinding>inflateInternal(inflater, R.layout.item_list_textview_btn, null, false, component);
  }

  public static ItemListTextviewBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListTextviewBtnBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_list_textview_btn, and the cast assumes the view
    // came from that layout.
    return (ItemListTextviewBtnBinding)bind(component, view, R.layout.item_list_textview_btn);
  }
}

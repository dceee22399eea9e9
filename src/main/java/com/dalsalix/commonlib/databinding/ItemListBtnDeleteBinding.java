/*
 * Gives typed access to the delete-button list item layout: a Button and its LinearLayout
 * container, plus the ListItem model. Every static inflate and bind overload goes to the library's
 * inflateInternal or bind with R.layout.item_list_btn_delete, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). setModel is abstract so that the concrete
 * binding can mark the model dirty and rebind.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.ListItem;

public abstract class ItemListBtnDeleteBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Button btnDel;

  @NonNull
  public final LinearLayout llContainer;

  @Bindable
  protected ListItem mModel;

  /**
   * _localFieldCount is how many observable slots the subclass registers; both views come from the
   * mapped layout.
   */
  protected ItemListBtnDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDel, LinearLayout llContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDel = btnDel;
    this.llContainer = llContainer;
  }

  public abstract void setModel(@Nullable ListItem model);

  @Nullable
  public ListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListBtnDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListBtnDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot decides whether
    // the view is added to root.
    return ViewDataBinding.<ItemListBtnDeleteBinding>inflateInternal(inflater, R.layout.item_list_btn_delete, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListBtnDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListBtnDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, this inflates detached, and the caller adds the returned root view.
    return ViewDataBinding.<ItemListBtnDeleteBinding>inflateInternal(inflater, R.layout.item_list_btn_delete, null, false, component);
  }

  @NonNull
  public static ItemListBtnDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListBtnDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_list_btn_delete; otherwise the library's
    // bind returns a different binding or fails.
    return (ItemListBtnDeleteBinding)bind(component, view, R.layout.item_list_btn_delete);
  }
}

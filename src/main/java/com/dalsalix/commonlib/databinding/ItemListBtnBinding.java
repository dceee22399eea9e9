/*
 * Declares the abstract binding for a list item with a single confirm button, keeping the bound
 * ListItem model. The inflate overloads without a component fetch the default component and
 * forward to the overloads that take one, which inflate R.layout.item_list_btn. bind attaches to a
 * view that is already inflated. setModel is left to a subclass.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.ListItem;

public abstract class ItemListBtnBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  /**
   * Read by getModel; it changes only through the subclass's setModel.
   */
  @Bindable
  protected ListItem mModel;

  protected ItemListBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm) {
    // _localFieldCount is passed on so the base class can size the set of fields the subclass
    // watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
  }

  public abstract void setModel(@Nullable ListItem model);

  @Nullable
  public ListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers that have no component get the default one here before the deprecated overload does
    // the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListBtnBinding>inflateInternal(inflater, R.layout.item_list_btn, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the root.
    return ViewDataBinding.<ItemListBtnBinding>inflateInternal(inflater, R.layout.item_list_btn, null, false, component);
  }

  public static ItemListBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListBtnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_list_btn.
    return (ItemListBtnBinding)bind(component, view, R.layout.item_list_btn);
  }
}

/*
 * Abstract binding for the item_list_error layout that holds a ListItem model and offers inflate
 * and bind entry points. Each overload without a component fills in DataBindingUtil's default
 * component and forwards to the variant that calls inflateInternal or bind with
 * R.layout.item_list_error. Storing the model and scheduling the rebind is left to subclasses
 * through setModel.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.ListItem;

public abstract class ItemListErrorBinding extends ViewDataBinding {
  /**
   * Marked bindable so that a change to it can be announced as BR.model.
   */
  @Bindable
  protected ListItem mModel;

  protected ItemListErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(ListItem model);

  /**
   * Returns whatever was last stored, which is null before any model is set.
   */
  public ListItem getModel() {
    return mModel;
  }

  public static ItemListErrorBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListErrorBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemListErrorBinding>inflateInternal(inflater, R.layout.item_list_error, root, attachToRoot, component);
  }

  public static ItemListErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListErrorBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a layout itself.
    return ViewDataBinding.<ItemListErrorBinding>inflateInternal(inflater, R.layout.item_list_error, null, false, component);
  }

  public static ItemListErrorBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListErrorBinding bind(View view, Object component) {
    // Wraps a view that was already inflated from item_list_error instead of inflating a new one.
    return (ItemListErrorBinding) bind(component, view, R.layout.item_list_error);
  }
}

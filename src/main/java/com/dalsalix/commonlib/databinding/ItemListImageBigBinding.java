/*
 * Abstract binding for the item_list_image_big layout. Its static factories either inflate that
 * layout or attach to a view that is already inflated. Each overload without a component argument
 * passes on DataBindingUtil's default component. A concrete subclass supplies setModel, which
 * stores the ListItem that getModel returns.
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

public abstract class ItemListImageBigBinding extends ViewDataBinding {
  /**
   * The ListItem the layout reads from. Only the subclass's setModel writes it, and it is null
   * until a model is set.
   */
  @Bindable
  protected ListItem mModel;

  protected ItemListImageBigBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(ListItem model);

  public ListItem getModel() {
    return mModel;
  }

  /**
   * Use this overload with a parent ViewGroup so the inflated view can take its layout parameters
   * from that parent.
   */
  public static ItemListImageBigBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListImageBigBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemListImageBigBinding>inflateInternal(inflater, R.layout.item_list_image_big, root, attachToRoot, component);
  }

  public static ItemListImageBigBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListImageBigBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and false, so the inflated view comes back detached and the caller must
    // add it to a container.
    return ViewDataBinding.<ItemListImageBigBinding>inflateInternal(inflater, R.layout.item_list_image_big, null, false, component);
  }

  public static ItemListImageBigBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListImageBigBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from item_list_image_big. A view from another layout
    // does not yield this type.
    return (ItemListImageBigBinding)bind(component, view, R.layout.item_list_image_big);
  }
}

/*
 * Abstract binding for the item_list_field_right_inside layout that exposes its EditText and
 * LinearLayout views and holds the ListItem model, while a subclass supplies setModel and the
 * binding logic. The static inflate and bind helpers pass the layout id to the data binding
 * library and use the default binding component when none is given.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.ListItem;

public abstract class ItemListFieldRightInsideBinding extends ViewDataBinding {
  @NonNull
  public final EditText editDuration;

  @NonNull
  public final LinearLayout llSetCameraOther;

  @Bindable
  protected ListItem mModel;

  protected ItemListFieldRightInsideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editDuration, LinearLayout llSetCameraOther) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editDuration = editDuration;
    this.llSetCameraOther = llSetCameraOther;
  }

  public static ItemListFieldRightInsideBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; the single-argument inflate below
    // passes a null root and false instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListFieldRightInsideBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ItemListFieldRightInsideBinding>inflateInternal(inflater, R.layout.item_list_field_right_inside, root, attachToRoot, bindingComponent);
  }

  public static ItemListFieldRightInsideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListFieldRightInsideBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<ItemListFieldRightInsideBinding>inflateInternal(inflater, R.layout.item_list_field_right_inside, null, false, bindingComponent);
  }

  public static ItemListFieldRightInsideBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListFieldRightInsideBinding bind(View view, Object bindingComponent) {
    // The layout id tells the library which binding to build for the view; the result is cast to
    // this type.
    return (ItemListFieldRightInsideBinding)bind(bindingComponent, view, R.layout.item_list_field_right_inside);
  }

  @Nullable
  public ListItem getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable ListItem model);
}

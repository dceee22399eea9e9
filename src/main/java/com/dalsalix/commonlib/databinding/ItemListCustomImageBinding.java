/*
 * Declares the binding type for the item_list_custom_image layout. No views are exposed as fields,
 * only a nullable ListItem model that a concrete subclass stores and applies through setModel. The
 * static inflate and bind overloads without a component argument forward DataBindingUtil's default
 * component to their component-taking versions. Those versions inflate or bind by this layout's
 * id.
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

public abstract class ItemListCustomImageBinding extends ViewDataBinding {
  /**
   * getModel returns this field as it is; it is null until setModel assigns it.
   */
  @Bindable
  protected ListItem mModel;

  /**
   * Only the base state is set, because no view references are kept; _localFieldCount sizes the
   * observer slots the subclass uses.
   */
  protected ItemListCustomImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must assign mModel, or getModel will not see the new model.
   */
  public abstract void setModel(@Nullable ListItem model);

  @Nullable
  public ListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListCustomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListCustomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListCustomImageBinding>inflateInternal(inflater, R.layout.item_list_custom_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListCustomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListCustomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and a false attach flag, the caller has to place the returned root in a
    // parent.
    return ViewDataBinding.<ItemListCustomImageBinding>inflateInternal(inflater, R.layout.item_list_custom_image, null, false, component);
  }

  @NonNull
  public static ItemListCustomImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListCustomImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListCustomImageBinding)bind(component, view, R.layout.item_list_custom_image);
  }
}

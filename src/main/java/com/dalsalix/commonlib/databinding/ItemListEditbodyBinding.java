/*
 * Declares the multi-line text field and bindable EditBodyListItem model of item_list_editbody,
 * with static factories that inflate or bind that layout. The concrete binding supplies setModel
 * and the field view.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.EditBodyListItem;

/**
 * Holds the views and the model of the item_list_editbody layout (a multi-line text field).
 */
public abstract class ItemListEditbodyBinding extends ViewDataBinding {
  /**
   * The text field view of this layout.
   */
  @NonNull
  public final EditText mailboxSettingMessageEdt;

  /**
   * Current model; getModel returns it.
   */
  @Bindable
  protected EditBodyListItem mModel;

  /**
   * The subclass passes its observable slot count and the text field from its bindings array.
   */
  protected ItemListEditbodyBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText mailboxSettingMessageEdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mailboxSettingMessageEdt = mailboxSettingMessageEdt;
  }

  /**
   * Implementations store the model and schedule a rebind; null is allowed.
   */
  public abstract void setModel(@Nullable EditBodyListItem model);

  @Nullable
  public EditBodyListItem getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component; root may be null when attachToRoot is false.
   */
  @NonNull
  public static ItemListEditbodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListEditbodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding, optionally added to root.
    return ViewDataBinding.<ItemListEditbodyBinding>inflateInternal(inflater, R.layout.item_list_editbody, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ItemListEditbodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListEditbodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null as parent and false for attaching.
    return ViewDataBinding.<ItemListEditbodyBinding>inflateInternal(inflater, R.layout.item_list_editbody, null, false, component);
  }

  @NonNull
  public static ItemListEditbodyBinding bind(@NonNull View view) {
    // Binds an existing root view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListEditbodyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_list_editbody.
    return (ItemListEditbodyBinding)bind(component, view, R.layout.item_list_editbody);
  }
}

/*
 * Defines the base for a single-EditText list row bound to a FieldNormalListItem. It holds the
 * EditText and the model reference and offers static helpers that inflate or bind the
 * item_list_textfiled_left layout. A subclass supplies setModel and the view updates.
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
import com.dalsalix.view.bean.listItem.FieldNormalListItem;

public abstract class ItemListTextfiledLeftBinding extends ViewDataBinding {
  /**
   * Captured once in the constructor from the mapped views and never reassigned.
   */
  @NonNull
  public final EditText editText;

  /**
   * Returned by getModel; the subclass assigns it in setModel before marking the binding dirty.
   */
  @Bindable
  protected FieldNormalListItem mModel;

  /**
   * _localFieldCount is the number of observed fields the base class keeps listeners for.
   */
  protected ItemListTextfiledLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }

  public abstract void setModel(@Nullable FieldNormalListItem model);

  @Nullable
  public FieldNormalListItem getModel() {
    return mModel;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
   * parameters and the caller adds the view.
   */
  @NonNull
  public static ItemListTextfiledLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListTextfiledLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListTextfiledLeftBinding>inflateInternal(inflater, R.layout.item_list_textfiled_left, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ItemListTextfiledLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListTextfiledLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListTextfiledLeftBinding>inflateInternal(inflater, R.layout.item_list_textfiled_left, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout, using the default component.
   */
  public static ItemListTextfiledLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the looked-up binding to this type, so the view must come from item_list_textfiled_left.
   */
  @Deprecated
  public static ItemListTextfiledLeftBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListTextfiledLeftBinding)bind(component, view, R.layout.item_list_textfiled_left);
  }
}

/*
 * Defines the base for a list row with an EditText edtUID and a TextView txtUid, bound to a
 * FieldNormalListItem. It keeps both views and the model reference. Its static helpers inflate or
 * bind the item_list_textfiled_right layout, while a subclass supplies setModel and the view
 * updates.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.FieldNormalListItem;

public abstract class ItemListTextfiledRightBinding extends ViewDataBinding {
  /**
   * Both view fields are set once in the constructor from the mapped views and never reassigned.
   */
  @NonNull
  public final EditText edtUID;

  @NonNull
  public final TextView txtUid;

  /**
   * Returned by getModel; a subclass assigns it inside setModel.
   */
  @Bindable
  protected FieldNormalListItem mModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields, one entry per LiveData the
   * subclass registers.
   */
  protected ItemListTextfiledRightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edtUID, TextView txtUid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtUID = edtUID;
    this.txtUid = txtUid;
  }

  public abstract void setModel(@Nullable FieldNormalListItem model);

  @Nullable
  public FieldNormalListItem getModel() {
    return mModel;
  }

  /**
   * Inflates with the default component. attachToRoot decides whether the new view is added to
   * root or only takes its layout parameters.
   */
  @NonNull
  public static ItemListTextfiledRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListTextfiledRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListTextfiledRightBinding>inflateInternal(inflater, R.layout.item_list_textfiled_right, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller adds the root view itself.
   */
  @NonNull
  public static ItemListTextfiledRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListTextfiledRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListTextfiledRightBinding>inflateInternal(inflater, R.layout.item_list_textfiled_right, null, false, component);
  }

  /**
   * Binds an existing view inflated from this layout, using the default component.
   */
  public static ItemListTextfiledRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the looked-up binding to this type, so the view must come from
   * item_list_textfiled_right.
   */
  @Deprecated
  public static ItemListTextfiledRightBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListTextfiledRightBinding)bind(component, view, R.layout.item_list_textfiled_right);
  }
}

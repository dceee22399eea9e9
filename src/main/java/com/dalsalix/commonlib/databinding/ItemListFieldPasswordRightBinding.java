/*
 * Declares the view fields and the model of the password row layout
 * item_list_field_password_right, and creates instances by inflating that layout or binding an
 * existing view. Unlike the plain password row it also holds a txtUid TextView. Subclasses must
 * provide setModel, and it is their job to refresh the views.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.FieldPasswordListItem;

public abstract class ItemListFieldPasswordRightBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnPwdIsshow;
  @NonNull
  public final android.widget.EditText editPassword;
  @NonNull
  public final android.widget.RelativeLayout rlOldPwd;
  @NonNull
  public final android.widget.TextView txtUid;
  @Bindable
  protected FieldPasswordListItem mModel;

  /**
   * The views are passed in already found, and _localFieldCount tells the base class how many
   * observable model fields it tracks.
   */
  protected ItemListFieldPasswordRightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnPwdIsshow, EditText editPassword, RelativeLayout rlOldPwd,
      TextView txtUid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPwdIsshow = btnPwdIsshow;
    this.editPassword = editPassword;
    this.rlOldPwd = rlOldPwd;
    this.txtUid = txtUid;
  }

  /**
   * Implementations store the model and schedule a rebind; getModel only returns the stored
   * reference.
   */
  public abstract void setModel(@Nullable FieldPasswordListItem Model);

  @Nullable
  public FieldPasswordListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListFieldPasswordRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which can be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemListFieldPasswordRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListFieldPasswordRightBinding>inflateInternal(inflater, R.layout.item_list_field_password_right, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListFieldPasswordRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemListFieldPasswordRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListFieldPasswordRightBinding>inflateInternal(inflater, R.layout.item_list_field_password_right, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_list_field_password_right and looks up the
   * four views from it.
   */
  public static ItemListFieldPasswordRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemListFieldPasswordRightBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemListFieldPasswordRightBinding)bind(component, view, R.layout.item_list_field_password_right);
  }
}

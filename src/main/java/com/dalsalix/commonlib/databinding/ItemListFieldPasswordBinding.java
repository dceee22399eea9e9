/*
 * Abstract binding for the item_list_field_password layout that exposes an image view, an edit
 * text and a relative layout from it, and holds a FieldPasswordListItem model. The inflate and
 * bind overloads fill in DataBindingUtil's default component when none is given and pass
 * R.layout.item_list_field_password to inflateInternal or bind. Setting the model is left to
 * subclasses.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.FieldPasswordListItem;

public abstract class ItemListFieldPasswordBinding extends ViewDataBinding {
  /**
   * The three views are assigned once by the constructor and never replaced.
   */
  @NonNull
  public final ImageView btnPwdIsshow;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final RelativeLayout rlOldPwd;

  @Bindable
  protected FieldPasswordListItem mModel;

  /**
   * The local observable count goes to ViewDataBinding, and the three views are stored as given.
   */
  protected ItemListFieldPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnPwdIsshow, EditText editPassword, RelativeLayout rlOldPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPwdIsshow = btnPwdIsshow;
    this.editPassword = editPassword;
    this.rlOldPwd = rlOldPwd;
  }

  /**
   * getModel returns whatever was last stored in mModel, which is null before any model is set.
   */
  public abstract void setModel(FieldPasswordListItem model);

  public FieldPasswordListItem getModel() {
    return mModel;
  }

  public static ItemListFieldPasswordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListFieldPasswordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<ItemListFieldPasswordBinding>inflateInternal(inflater, R.layout.item_list_field_password, root, attachToRoot, component);
  }

  public static ItemListFieldPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListFieldPasswordBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view.
    return ViewDataBinding.<ItemListFieldPasswordBinding>inflateInternal(inflater, R.layout.item_list_field_password, null, false, component);
  }

  public static ItemListFieldPasswordBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListFieldPasswordBinding bind(View view, Object component) {
    // The cast relies on the view having been inflated from item_list_field_password.
    return (ItemListFieldPasswordBinding) bind(component, view, R.layout.item_list_field_password);
  }
}

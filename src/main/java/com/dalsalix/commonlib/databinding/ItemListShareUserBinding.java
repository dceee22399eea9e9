/*
 * Declares the view fields and the model slot for the share-user list row, and provides static
 * factories that inflate or attach the item_list_share_user layout. The concrete subclass fills
 * the six view fields through the protected constructor and implements setModel. The factories
 * without a component argument delegate to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent().
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.ShareUserListItem;

public abstract class ItemListShareUserBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final TextView txtCreateTime;

  @NonNull
  public final TextView txtNickname;

  @Bindable
  protected ShareUserListItem mModel;

  /**
   * _localFieldCount passes straight to ViewDataBinding; the views are final, so they stay fixed
   * for the life of the binding.
   */
  protected ItemListShareUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, ImageView ivEdit, LinearLayout llContainer, LinearLayout llHead,
      TextView txtCreateTime, TextView txtNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.ivEdit = ivEdit;
    this.llContainer = llContainer;
    this.llHead = llHead;
    this.txtCreateTime = txtCreateTime;
    this.txtNickname = txtNickname;
  }

  public abstract void setModel(@Nullable ShareUserListItem model);

  @Nullable
  public ShareUserListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListShareUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListShareUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding attached to it.
    return ViewDataBinding.<ItemListShareUserBinding>inflateInternal(inflater, R.layout.item_list_share_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListShareUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListShareUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root view has no parent yet.
    return ViewDataBinding.<ItemListShareUserBinding>inflateInternal(inflater, R.layout.item_list_share_user, null, false, component);
  }

  public static ItemListShareUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListShareUserBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding registered for this layout id; the cast relies on that lookup
    // returning this type.
    return (ItemListShareUserBinding)bind(component, view, R.layout.item_list_share_user);
  }
}

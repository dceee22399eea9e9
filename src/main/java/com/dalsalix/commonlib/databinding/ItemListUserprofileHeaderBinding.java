/*
 * Declares the data-binding base for the user profile header layout: it holds the head image,
 * email row and email text views and the bound ListItem, and leaves setModel to the concrete
 * subclass. The static inflate and bind factories resolve the layout resource and go through
 * ViewDataBinding, using the default binding component when the caller gives none.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.ListItem;

public abstract class ItemListUserprofileHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final TextView txtEmail;

  /**
   * Marked Bindable and written only by the subclass's setModel, which also notifies BR.model.
   */
  @Bindable
  protected ListItem mModel;

  protected ItemListUserprofileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgHead, LinearLayout llEmail, TextView txtEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHead = imgHead;
    this.llEmail = llEmail;
    this.txtEmail = txtEmail;
  }

  /**
   * Implementations store the model and schedule a rebind of the views.
   */
  public abstract void setModel(@Nullable ListItem model);

  @Nullable
  public ListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListUserprofileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so custom binding adapters registered there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListUserprofileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the header layout and returns the binding that data binding creates
    // for that layout.
    return ViewDataBinding.<ItemListUserprofileHeaderBinding>inflateInternal(inflater, R.layout.item_list_userprofile_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListUserprofileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListUserprofileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a parent
    // itself.
    return ViewDataBinding.<ItemListUserprofileHeaderBinding>inflateInternal(inflater, R.layout.item_list_userprofile_header, null, false, component);
  }

  public static ItemListUserprofileHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListUserprofileHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns a ViewDataBinding, and the cast relies on the view having been
    // inflated from this header layout.
    return (ItemListUserprofileHeaderBinding)bind(component, view, R.layout.item_list_userprofile_header);
  }
}

/*
 * Declares the data-binding API for the item_list_resend_checkcode layout, which binds one
 * ReSendCheckCodeListItem model. Callers get an instance from an inflate or bind overload and then
 * hand it a model through setModel. The subclass implements setModel and decides how the model
 * reaches the views. Each overload without a component argument forwards to its component-taking
 * twin with DataBindingUtil.getDefaultComponent().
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
import com.dalsalix.view.bean.listItem.ReSendCheckCodeListItem;

public abstract class ItemListResendCheckcodeBinding extends ViewDataBinding {
  /**
   * Holds the model last passed to setModel; it stays null until then, and getModel returns it
   * unchanged.
   */
  @Nullable
  @Bindable
  protected ReSendCheckCodeListItem mModel;

  protected ItemListResendCheckcodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and schedule a rebind, so view updates happen later rather
   * than inside this call.
   */
  public abstract void setModel(@Nullable ReSendCheckCodeListItem model);

  @Nullable
  public ReSendCheckCodeListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListResendCheckcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListResendCheckcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding built for it,
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<ItemListResendCheckcodeBinding>inflateInternal(inflater, R.layout.item_list_resend_checkcode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListResendCheckcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListResendCheckcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // somewhere itself.
    return ViewDataBinding.<ItemListResendCheckcodeBinding>inflateInternal(inflater, R.layout.item_list_resend_checkcode, null, false, component);
  }

  public static ItemListResendCheckcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListResendCheckcodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding type to build for an already inflated view,
    // and the result is cast to this class.
    return (ItemListResendCheckcodeBinding)bind(component, view, R.layout.item_list_resend_checkcode);
  }
}

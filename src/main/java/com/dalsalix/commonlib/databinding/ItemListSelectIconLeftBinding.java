/*
 * Declares the binding type for the icon-left list row. It exposes that row's image and title
 * views and holds the bindable ListItem model. Its static inflate and bind helpers all work
 * against R.layout.item_list_select_icon_left, and the two-argument forms fall back to the default
 * DataBindingComponent.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.ListItem;

public abstract class ItemListSelectIconLeftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageviewSetted;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ListItem mModel;

  /**
   * _localFieldCount is the number of observable registration slots that the concrete subclass
   * passes on to ViewDataBinding.
   */
  protected ItemListSelectIconLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageviewSetted, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewSetted = imageviewSetted;
    this.tvTitle = tvTitle;
  }

  /**
   * Subclasses store the model in mModel and schedule a rebind.
   */
  public abstract void setModel(@Nullable ListItem Model);

  @Nullable
  public ListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListSelectIconLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSelectIconLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListSelectIconLeftBinding>inflateInternal(inflater, R.layout.item_list_select_icon_left, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListSelectIconLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSelectIconLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the inflated root is not attached to any container.
    return ViewDataBinding.<ItemListSelectIconLeftBinding>inflateInternal(inflater, R.layout.item_list_select_icon_left, null, false, component);
  }

  public static ItemListSelectIconLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListSelectIconLeftBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast works only when the view was inflated from the icon-left layout.
    return (ItemListSelectIconLeftBinding)bind(component, view, R.layout.item_list_select_icon_left);
  }
}

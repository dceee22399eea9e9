/*
 * Declares the abstract binding for the about-header list item: it holds the launcher image view,
 * the app name and version text views, and the bound ListItem model. The inflate overloads without
 * a component look up the default component and forward to the overloads that take one, which
 * inflate R.layout.item_list_about_header. bind wraps a view that already exists instead of
 * inflating. ItemListAboutHeaderBindingImpl supplies setModel and fills the views with data.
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

public abstract class ItemListAboutHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLaucher;

  @NonNull
  public final TextView txtAppname;

  @NonNull
  public final TextView txtAppversion;

  /**
   * Read by getModel; it changes only through the abstract setModel, which the subclass implements
   * so that it also marks the binding for a rebind.
   */
  @Bindable
  protected ListItem mModel;

  /**
   * Stores the views found by the subclass; _localFieldCount tells the base class how many
   * observable fields the subclass may watch.
   */
  protected ItemListAboutHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLaucher, TextView txtAppname, TextView txtAppversion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLaucher = imgLaucher;
    this.txtAppname = txtAppname;
    this.txtAppversion = txtAppversion;
  }

  public abstract void setModel(@Nullable ListItem model);

  @Nullable
  public ListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListAboutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListAboutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListAboutHeaderBinding>inflateInternal(inflater, R.layout.item_list_about_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListAboutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListAboutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent until the
    // caller adds it to a hierarchy.
    return ViewDataBinding.<ItemListAboutHeaderBinding>inflateInternal(inflater, R.layout.item_list_about_header, null, false, component);
  }

  public static ItemListAboutHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListAboutHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_list_about_header, since the lookup is
    // keyed by that layout id.
    return (ItemListAboutHeaderBinding)bind(component, view, R.layout.item_list_about_header);
  }
}

/*
 * Declares the typed view handles and the model slot for a Wi-Fi search result row built from the
 * item_list_search_wifi layout. The row holds a signal icon, a check mark, the clickable row
 * container, and the encryption and SSID texts. The inflate and bind overloads without a component
 * argument forward to their component-taking twins with the default binding component, and those
 * twins pass the layout id to the base class. The subclass implements setModel and turns model
 * state into these views.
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
import com.dalsalix.view.bean.listItem.SearchWiFiListItem;

public abstract class ItemListSearchWifiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageviewSignal;

  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final LinearLayout llListItem;

  @NonNull
  public final TextView txtEncrypt;

  @NonNull
  public final TextView txtSsid;

  /**
   * Holds the last model given to setModel. getModel returns it and the subclass reads it on each
   * rebind; it is null until set.
   */
  @Bindable
  protected SearchWiFiListItem mModel;

  /**
   * Views arrive already located, in the order the subclass maps them, and the constructor only
   * stores them.
   */
  protected ItemListSearchWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageviewSignal, ImageView imgChecked, LinearLayout llListItem,
      TextView txtEncrypt, TextView txtSsid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewSignal = imageviewSignal;
    this.imgChecked = imgChecked;
    this.llListItem = llListItem;
    this.txtEncrypt = txtEncrypt;
    this.txtSsid = txtSsid;
  }

  public abstract void setModel(@Nullable SearchWiFiListItem model);

  @Nullable
  public SearchWiFiListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListSearchWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListSearchWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_list_search_wifi under root. With attachToRoot false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemListSearchWifiBinding>inflateInternal(inflater, R.layout.item_list_search_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListSearchWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListSearchWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no layout parameters are applied yet.
    return ViewDataBinding.<ItemListSearchWifiBinding>inflateInternal(inflater, R.layout.item_list_search_wifi, null, false, component);
  }

  public static ItemListSearchWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListSearchWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an existing view. The layout id chooses the binding class, and the
    // result is cast to this type.
    return (ItemListSearchWifiBinding)bind(component, view, R.layout.item_list_search_wifi);
  }
}

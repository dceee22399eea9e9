/*
 * Declares the abstract binding for the access-point switch list item: it exposes an SSID text
 * view and a title text view and keeps the bound ListItem. The inflate overloads without a
 * component fetch the default component and forward to the overloads that take one, which inflate
 * R.layout.item_list_ap_switch. bind wraps a view that is already inflated.
 * ItemListApSwitchBindingImpl implements setModel and wires the text and the click handling.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.ListItem;

public abstract class ItemListApSwitchBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtApSsid;

  @NonNull
  public final TextView txtTitle3;

  /**
   * Read through getModel; only the subclass's setModel assigns it, and that call also schedules a
   * rebind.
   */
  @Bindable
  protected ListItem mModel;

  /**
   * Saves the two views passed in by the subclass; _localFieldCount is the number of observable
   * fields it may register.
   */
  protected ItemListApSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtApSsid, TextView txtTitle3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtApSsid = txtApSsid;
    this.txtTitle3 = txtTitle3;
  }

  public abstract void setModel(@Nullable ListItem model);

  @Nullable
  public ListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListApSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListApSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListApSwitchBinding>inflateInternal(inflater, R.layout.item_list_ap_switch, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListApSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListApSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a root with no parent because attachToRoot is false and the parent is null.
    return ViewDataBinding.<ItemListApSwitchBinding>inflateInternal(inflater, R.layout.item_list_ap_switch, null, false, component);
  }

  public static ItemListApSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListApSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_list_ap_switch.
    return (ItemListApSwitchBinding)bind(component, view, R.layout.item_list_ap_switch);
  }
}

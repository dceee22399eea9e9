/*
 * Declares the data-binding API for the item_list_search_device layout, pairing a
 * SearchDeviceListItem model with three exposed views: ip, uid and llListItem. Callers obtain an
 * instance through an inflate or bind overload, which chooses the layout by resource id, and then
 * supply the model through setModel. The subclass receives the resolved views through the
 * constructor and turns model changes into view updates.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.SearchDeviceListItem;

public abstract class ItemListSearchDeviceBinding extends ViewDataBinding {
  /**
   * Holds the model from the most recent setModel call; it is null until the first call.
   */
  @Nullable
  @Bindable
  protected SearchDeviceListItem mModel;

  /**
   * The view that shows the model's ip text; the subclass also colors it by the enable state.
   */
  @NonNull
  public final TextView ip;

  /**
   * Exposed for callers but given no expression by the subclass; clicks are attached to the root
   * view, not to this one.
   */
  @NonNull
  public final LinearLayout llListItem;

  /**
   * The view that shows the model's uid text, colored by the same enable state as ip.
   */
  @NonNull
  public final TextView uid;

  /**
   * The views arrive already resolved from the subclass's binding array, so they are final and
   * never null once construction finishes.
   */
  protected ItemListSearchDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ip, LinearLayout llListItem, TextView uid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ip = ip;
    this.llListItem = llListItem;
    this.uid = uid;
  }

  /**
   * Implementations store the model and schedule a rebind rather than writing to the views
   * directly.
   */
  public abstract void setModel(@Nullable SearchDeviceListItem model);

  @Nullable
  public SearchDeviceListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id, and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemListSearchDeviceBinding>inflateInternal(inflater, R.layout.item_list_search_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent, leaving attachment to the caller.
    return ViewDataBinding.<ItemListSearchDeviceBinding>inflateInternal(inflater, R.layout.item_list_search_device, null, false, component);
  }

  public static ItemListSearchDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListSearchDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding for a view that is already inflated; the layout id selects the
    // implementation, and the result is cast to this type.
    return (ItemListSearchDeviceBinding)bind(component, view, R.layout.item_list_search_device);
  }
}

/*
 * Declares the data-binding API for the item_list_search_nodata layout, which accepts a general
 * ListItem model and exposes the layFailLanSearch container and the txtFailLanSearch text. Callers
 * create an instance through an inflate or bind overload and may pass a model through setModel.
 * Overloads without a component argument forward to their component-taking versions with
 * DataBindingUtil.getDefaultComponent().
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
import com.dalsalix.view.bean.listItem.ListItem;

public abstract class ItemListSearchNodataBinding extends ViewDataBinding {
  /**
   * Typed as the base ListItem, so any list item can be passed in; it stays null until setModel is
   * called.
   */
  @Nullable
  @Bindable
  protected ListItem mModel;

  /**
   * The layout's root container, received from the subclass's binding array at index 0.
   */
  @NonNull
  public final LinearLayout layFailLanSearch;

  /**
   * The message text view; it has only an id, so it is looked up by id rather than through a
   * binding tag.
   */
  @NonNull
  public final TextView txtFailLanSearch;

  /**
   * The views arrive already resolved from mapBindings in the subclass and stay fixed for the life
   * of the binding.
   */
  protected ItemListSearchNodataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layFailLanSearch, TextView txtFailLanSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layFailLanSearch = layFailLanSearch;
    this.txtFailLanSearch = txtFailLanSearch;
  }

  /**
   * How the model is used, if at all, is decided by the subclass.
   */
  public abstract void setModel(@Nullable ListItem model);

  @Nullable
  public ListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListSearchNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSearchNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its id, and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemListSearchNodataBinding>inflateInternal(inflater, R.layout.item_list_search_nodata, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListSearchNodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSearchNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; placing the returned root in a parent is up
    // to the caller.
    return ViewDataBinding.<ItemListSearchNodataBinding>inflateInternal(inflater, R.layout.item_list_search_nodata, null, false, component);
  }

  public static ItemListSearchNodataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListSearchNodataBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the layout id selects the implementation, and the
    // cast gives back this type.
    return (ItemListSearchNodataBinding)bind(component, view, R.layout.item_list_search_nodata);
  }
}

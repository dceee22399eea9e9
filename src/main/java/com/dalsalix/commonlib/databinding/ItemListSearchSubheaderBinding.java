/*
 * Declares the typed view handles and the model slot for the search subheader list row, plus the
 * static entry points that build one from the item_list_search_subheader layout. The inflate and
 * bind overloads without a component argument look up the default binding component and forward to
 * their component-taking twins. Those twins hand the layout id to the base class. A concrete
 * subclass supplies setModel and the logic that pushes the model into the views.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.ListItem;

public abstract class ItemListSearchSubheaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtTitle;

  /**
   * Holds the last model passed to setModel. The subclass writes it and reads it on each rebind,
   * and getModel returns it as is, so it is null until a model is set.
   */
  @Bindable
  protected ListItem mModel;

  /**
   * Receives views the subclass has already located. _localFieldCount tells the base class how
   * many observable slots to track; the subheader subclass passes one.
   */
  protected ItemListSearchSubheaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTitle, ProgressBar progressBar, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.progressBar = progressBar;
    this.txtTitle = txtTitle;
  }

  public abstract void setModel(@Nullable ListItem model);

  @Nullable
  public ListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListSearchSubheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListSearchSubheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_list_search_subheader under root. With attachToRoot false, root only supplies
    // layout parameters, following LayoutInflater's rule.
    return ViewDataBinding.<ItemListSearchSubheaderBinding>inflateInternal(inflater, R.layout.item_list_search_subheader, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListSearchSubheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListSearchSubheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the row has no layout parameters until it
    // is added to a container.
    return ViewDataBinding.<ItemListSearchSubheaderBinding>inflateInternal(inflater, R.layout.item_list_search_subheader, null, false, component);
  }

  public static ItemListSearchSubheaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListSearchSubheaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class is built for the already inflated view, and the
    // result is cast to this type.
    return (ItemListSearchSubheaderBinding)bind(component, view, R.layout.item_list_search_subheader);
  }
}

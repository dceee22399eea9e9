/*
 * Declares the binding type for the navigation header list item: it holds the three right-side
 * header views that a subclass supplies, the bound NavigationHeaderListItem model, and static
 * factories that inflate R.layout.item_list_navigation_header or bind an existing view of that
 * layout. The overloads without a component fill in DataBindingUtil's default component and
 * delegate to the deprecated overloads that take one. Callers then call setModel, whose body lives
 * in the concrete subclass.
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
import com.dalsalix.view.bean.listItem.NavigationHeaderListItem;

public abstract class ItemListNavigationHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgHeaderRightIcon;

  @NonNull
  public final LinearLayout llHeadRight;

  @NonNull
  public final TextView txtHeaderRight;

  /**
   * Written only by the subclass's setModel; getModel returns it as is, so it is null until a
   * model has been set.
   */
  @Bindable
  protected NavigationHeaderListItem mModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks; the views
   * arrive already located, so this constructor only stores them.
   */
  protected ItemListNavigationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgHeaderRightIcon, LinearLayout llHeadRight, TextView txtHeaderRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHeaderRightIcon = imgHeaderRightIcon;
    this.llHeadRight = llHeadRight;
    this.txtHeaderRight = txtHeaderRight;
  }

  public abstract void setModel(@Nullable NavigationHeaderListItem model);

  @Nullable
  public NavigationHeaderListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListNavigationHeaderBinding>inflateInternal(inflater, R.layout.item_list_navigation_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view with no parent layout params.
    return ViewDataBinding.<ItemListNavigationHeaderBinding>inflateInternal(inflater, R.layout.item_list_navigation_header, null, false, component);
  }

  public static ItemListNavigationHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListNavigationHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the view up against item_list_navigation_header, so the cast holds only
    // for views of that layout.
    return (ItemListNavigationHeaderBinding)bind(component, view, R.layout.item_list_navigation_header);
  }
}

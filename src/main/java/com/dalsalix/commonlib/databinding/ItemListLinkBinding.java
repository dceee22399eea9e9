/*
 * Abstract binding for the item_list_link layout. It exposes six of the layout's views as public
 * final fields and holds a ListItem model. Its static factories inflate the layout or bind an
 * existing view, and the overloads without a component argument pass on DataBindingUtil's default
 * component. A concrete subclass must implement setModel, and getModel returns what is stored in
 * mModel.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.ListItem;

public abstract class ItemListLinkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtCameraWifiLoading;

  @NonNull
  public final TextView txtTipsNoSd1;

  /**
   * The ListItem this layout reads from. It stays null until a subclass's setModel stores one.
   */
  @Bindable
  protected ListItem mModel;

  /**
   * The views are stored exactly as passed in. Because the fields are final, each one refers to
   * the same view for the life of the binding.
   */
  protected ItemListLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgArrow, ImageView imgTitle, LinearLayout llContainer, TextView tvTitle,
      TextView txtCameraWifiLoading, TextView txtTipsNoSd1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrow = imgArrow;
    this.imgTitle = imgTitle;
    this.llContainer = llContainer;
    this.tvTitle = tvTitle;
    this.txtCameraWifiLoading = txtCameraWifiLoading;
    this.txtTipsNoSd1 = txtTipsNoSd1;
  }

  public abstract void setModel(ListItem model);

  public ListItem getModel() {
    return mModel;
  }

  public static ItemListLinkBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListLinkBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is false, the result is not added to root, and root is used only for
    // layout parameters.
    return ViewDataBinding.<ItemListLinkBinding>inflateInternal(inflater, R.layout.item_list_link, root, attachToRoot, component);
  }

  public static ItemListLinkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListLinkBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false returns the inflated view detached, so the caller must
    // attach it.
    return ViewDataBinding.<ItemListLinkBinding>inflateInternal(inflater, R.layout.item_list_link, null, false, component);
  }

  public static ItemListLinkBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListLinkBinding bind(View view, Object component) {
    // The cast requires that the view was inflated from item_list_link. A view from another layout
    // does not yield this type.
    return (ItemListLinkBinding)bind(component, view, R.layout.item_list_link);
  }
}

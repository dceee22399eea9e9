/*
 * Declares the typed view handles and the model slot for a selectable list row built from the
 * item_list_select layout, holding the imageviewSetted image and two text views. The inflate and
 * bind overloads without a component argument forward to their component-taking twins using the
 * default binding component. Those twins pass the layout id to the base class. A concrete subclass
 * supplies setModel and the code that writes the model into the views.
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

public abstract class ItemListSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageviewSetted;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtTipsNoSd1;

  /**
   * Holds the model last passed to setModel and is returned by getModel; it is null until one is
   * set.
   */
  @Bindable
  protected ListItem mModel;

  /**
   * Stores views the subclass has already located. _localFieldCount is the number of observable
   * slots the base class tracks.
   */
  protected ItemListSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageviewSetted, TextView tvTitle, TextView txtTipsNoSd1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewSetted = imageviewSetted;
    this.tvTitle = tvTitle;
    this.txtTipsNoSd1 = txtTipsNoSd1;
  }

  public abstract void setModel(@Nullable ListItem model);

  @Nullable
  public ListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_list_select under root. Root only provides layout parameters unless
    // attachToRoot is true.
    return ViewDataBinding.<ItemListSelectBinding>inflateInternal(inflater, R.layout.item_list_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so no layout parameters are applied yet.
    return ViewDataBinding.<ItemListSelectBinding>inflateInternal(inflater, R.layout.item_list_select, null, false, component);
  }

  public static ItemListSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id item_list_select picks the binding class for the view, and the result is cast
    // to this type.
    return (ItemListSelectBinding)bind(component, view, R.layout.item_list_select);
  }
}

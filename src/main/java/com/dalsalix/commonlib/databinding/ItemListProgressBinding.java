/*
 * Declares the binding type for the progress list item: it exposes the edit field, the progress
 * bar and the title text supplied by a subclass, keeps the bound ProgressListItem, and offers
 * static factories that inflate R.layout.item_list_progress or bind an existing view of it. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, and the concrete subclass implements setModel.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.ProgressListItem;

public abstract class ItemListProgressBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtTotalSize;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView txtTotalSize;

  /**
   * Assigned only by the subclass's setModel; getModel returns it unchanged and it is null before
   * the first set.
   */
  @Bindable
  protected ProgressListItem mModel;

  /**
   * The views are found by the caller before this runs; _localFieldCount is the number of observed
   * fields the subclass declares.
   */
  protected ItemListProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtTotalSize, ProgressBar progressbar, TextView txtTotalSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtTotalSize = edtTotalSize;
    this.progressbar = progressbar;
    this.txtTotalSize = txtTotalSize;
  }

  public abstract void setModel(@Nullable ProgressListItem model);

  @Nullable
  public ProgressListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListProgressBinding>inflateInternal(inflater, R.layout.item_list_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view comes back detached.
    return ViewDataBinding.<ItemListProgressBinding>inflateInternal(inflater, R.layout.item_list_progress, null, false, component);
  }

  public static ItemListProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_list_progress, the layout id passed to
    // the base bind.
    return (ItemListProgressBinding)bind(component, view, R.layout.item_list_progress);
  }
}

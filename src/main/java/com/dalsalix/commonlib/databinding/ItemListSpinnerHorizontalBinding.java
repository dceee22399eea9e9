/*
 * Typed holder for the item_list_spinner_horizontal layout. It keeps the spinner and the two text
 * views found in that layout, plus the bound SpinnerListItem. The subclass
 * ItemListSpinnerHorizontalBindingImpl decides how the model's values reach those views. The
 * inflate and bind overloads without a component pass DataBindingUtil's default component to the
 * overloads that take one. Those overloads give the layout id to ViewDataBinding, which builds the
 * instance.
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
import com.dalsalix.view.bean.listItem.SpinnerListItem;
import com.dalsalix.widget.button.SpinnerButton;

public abstract class ItemListSpinnerHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final SpinnerButton spn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtReverseLoading;

  /**
   * Backing field for getModel. Only the subclass's setModel assigns it, and that method also
   * marks the model dirty and queues a rebind, so assigning it elsewhere would not refresh the
   * views.
   */
  @Bindable
  protected SpinnerListItem mModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the implementation passes
   * 4, one for each LiveData it watches.
   */
  protected ItemListSpinnerHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SpinnerButton spn, TextView tvTitle, TextView txtReverseLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spn = spn;
    this.tvTitle = tvTitle;
    this.txtReverseLoading = txtReverseLoading;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind. Null is accepted: the
   * views then get unboxed defaults such as 0 or false.
   */
  public abstract void setModel(@Nullable SpinnerListItem model);

  @Nullable
  public SpinnerListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListSpinnerHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_list_spinner_horizontal, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemListSpinnerHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListSpinnerHorizontalBinding>inflateInternal(inflater, R.layout.item_list_spinner_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListSpinnerHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_list_spinner_horizontal, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemListSpinnerHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListSpinnerHorizontalBinding>inflateInternal(inflater, R.layout.item_list_spinner_horizontal, null, false, component);
  }

  public static ItemListSpinnerHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemListSpinnerHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast assumes the view
    // really comes from item_list_spinner_horizontal.
    return (ItemListSpinnerHorizontalBinding)bind(component, view, R.layout.item_list_spinner_horizontal);
  }
}

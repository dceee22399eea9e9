/*
 * Declares the data-binding holder for the share-list footer: the add and delete rows, a bindable
 * page variable, and static factories to inflate or bind the footer layout. A concrete subclass
 * supplies setPage and the rebinding logic; the factories here only pick the layout id and a
 * binding component and hand off to ViewDataBinding.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.activity.setting.ShareListActivity;

public abstract class ViewShareFooterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBtnAdd;

  @NonNull
  public final LinearLayout llBtnDelete;

  /**
   * Read by getPage and by the subclass when it rebinds; null until a page is set.
   */
  @Bindable
  protected ShareListActivity mPage;

  protected ViewShareFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBtnAdd, LinearLayout llBtnDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBtnAdd = llBtnAdd;
    this.llBtnDelete = llBtnDelete;
  }

  public abstract void setPage(@Nullable ShareListActivity page);

  @Nullable
  public ShareListActivity getPage() {
    return mPage;
  }

  @NonNull
  public static ViewShareFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShareFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding matched to that layout id;
    // attachToRoot is passed straight through rather than handled by hand.
    return ViewDataBinding.<ViewShareFooterBinding>inflateInternal(inflater, R.layout.view_share_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ViewShareFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShareFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ViewShareFooterBinding>inflateInternal(inflater, R.layout.view_share_footer, null, false, component);
  }

  public static ViewShareFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShareFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding by the layout id given, so the cast holds only when
    // the view was inflated from view_share_footer.
    return (ViewShareFooterBinding)bind(component, view, R.layout.view_share_footer);
  }
}

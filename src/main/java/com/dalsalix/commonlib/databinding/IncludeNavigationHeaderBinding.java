/*
 * Holds the views of the header built from R.layout.include_navigation_header and the
 * BaseBindActivity page they are bound to, and offers static ways to get an instance. The inflate
 * overloads build the header, either under a given parent or with no parent, and bind wraps a view
 * that already comes from that layout. The overloads without a component pass the default binding
 * component to the deprecated overloads, which do the work. Subclasses supply setPage, and getPage
 * reads mPage back.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.base.BaseBindActivity;

public abstract class IncludeNavigationHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView imgHeaderLeftIcon;

  @NonNull
  public final ImageView imgHeaderRightIcon;

  @NonNull
  public final LinearLayout llHeadLeft;

  @NonNull
  public final LinearLayout llHeadRight;

  @NonNull
  public final TextView txtHeaderLeft;

  @NonNull
  public final TextView txtHeaderRight;

  /**
   * Page whose state the header shows; marked bindable so that setting it can notify observers of
   * the page property.
   */
  @Bindable
  protected BaseBindActivity mPage;

  /**
   * Receives the views already located, in the same order as the fields, and keeps them;
   * _localFieldCount tells the base class how many observable fields a subclass may register.
   */
  protected IncludeNavigationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, ImageView imgHeaderLeftIcon, ImageView imgHeaderRightIcon,
      LinearLayout llHeadLeft, LinearLayout llHeadRight, TextView txtHeaderLeft,
      TextView txtHeaderRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.imgHeaderLeftIcon = imgHeaderLeftIcon;
    this.imgHeaderRightIcon = imgHeaderRightIcon;
    this.llHeadLeft = llHeadLeft;
    this.llHeadRight = llHeadRight;
    this.txtHeaderLeft = txtHeaderLeft;
    this.txtHeaderRight = txtHeaderRight;
  }

  public abstract void setPage(@Nullable BaseBindActivity page);

  @Nullable
  public BaseBindActivity getPage() {
    return mPage;
  }

  @NonNull
  public static IncludeNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the header is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static IncludeNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<IncludeNavigationHeaderBinding>inflateInternal(inflater, R.layout.include_navigation_header, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static IncludeNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static IncludeNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must add the returned header to a
    // container.
    return ViewDataBinding.<IncludeNavigationHeaderBinding>inflateInternal(inflater, R.layout.include_navigation_header, null, false, _bindingComponent);
  }

  @NonNull
  public static IncludeNavigationHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static IncludeNavigationHeaderBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast holds only if view is the root of include_navigation_header, because the lookup
    // goes by that layout id.
    return (IncludeNavigationHeaderBinding)bind(_bindingComponent, view, R.layout.include_navigation_header);
  }
}

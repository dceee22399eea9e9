/*
 * Holds the views of the header built from R.layout.include_navigation_header_orentation and the
 * BaseOrentationBindActivity page they are bound to, with static ways to inflate or bind it. The
 * inflate overloads create the header under a given parent or with none, and bind wraps a view
 * already inflated from that layout. The overloads without a component fill in the default binding
 * component and delegate to the deprecated overloads, which call into ViewDataBinding. The page is
 * set through the abstract setPage and read back by getPage.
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
import com.dalsalix.view.base.BaseOrentationBindActivity;

public abstract class IncludeNavigationHeaderOrentationBinding extends ViewDataBinding {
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
   * Page the header is bound to; marked bindable so that setting it can notify observers of the
   * page property.
   */
  @Bindable
  protected BaseOrentationBindActivity mPage;

  /**
   * Views arrive already located, in the same order as the fields; _localFieldCount is the number
   * of observable fields a subclass may register.
   */
  protected IncludeNavigationHeaderOrentationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHeader, ImageView imgHeaderLeftIcon,
      ImageView imgHeaderRightIcon, LinearLayout llHeadLeft, LinearLayout llHeadRight,
      TextView txtHeaderLeft, TextView txtHeaderRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.imgHeaderLeftIcon = imgHeaderLeftIcon;
    this.imgHeaderRightIcon = imgHeaderRightIcon;
    this.llHeadLeft = llHeadLeft;
    this.llHeadRight = llHeadRight;
    this.txtHeaderLeft = txtHeaderLeft;
    this.txtHeaderRight = txtHeaderRight;
  }

  /**
   * Left to subclasses, which decide how a new page reaches the views.
   */
  public abstract void setPage(@Nullable BaseOrentationBindActivity page);

  @Nullable
  public BaseOrentationBindActivity getPage() {
    return mPage;
  }

  @NonNull
  public static IncludeNavigationHeaderOrentationBinding inflate(@NonNull LayoutInflater inflater,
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
  public static IncludeNavigationHeaderOrentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<IncludeNavigationHeaderOrentationBinding>inflateInternal(inflater, R.layout.include_navigation_header_orentation, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static IncludeNavigationHeaderOrentationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static IncludeNavigationHeaderOrentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With no parent, the header is built standalone and the caller must add it to a container.
    return ViewDataBinding.<IncludeNavigationHeaderOrentationBinding>inflateInternal(inflater, R.layout.include_navigation_header_orentation, null, false, _bindingComponent);
  }

  @NonNull
  public static IncludeNavigationHeaderOrentationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static IncludeNavigationHeaderOrentationBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast holds only for a view whose layout is include_navigation_header_orentation.
    return (IncludeNavigationHeaderOrentationBinding)bind(_bindingComponent, view, R.layout.include_navigation_header_orentation);
  }
}

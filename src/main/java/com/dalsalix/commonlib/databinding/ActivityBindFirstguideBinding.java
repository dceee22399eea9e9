/*
 * Declares the binding for the first-guide layout. It holds four views as public final fields: a
 * RecyclerView, a skip TextView, a bottom RelativeLayout and a ViewPager. Static factories either
 * inflate the layout or bind an existing view. The layout has no variables, so the binding only
 * gives typed access to these views.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalsalix.commonlib.R;

@SuppressWarnings("unused")
public abstract class ActivityBindFirstguideBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewPoint;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final RelativeLayout viewBottom;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes views the subclass has already pulled from the mapped slots; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected ActivityBindFirstguideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewPoint, TextView tvSkip, RelativeLayout viewBottom,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewPoint = recyclerViewPoint;
    this.tvSkip = tvSkip;
    this.viewBottom = viewBottom;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default binding component; with attachToRoot true, the inflated tree is added to
   * root.
   */
  @NonNull
  public static ActivityBindFirstguideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindFirstguideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindFirstguideBinding>inflateInternal(inflater, R.layout.activity_bind_firstguide, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the tree stays unattached and the root element's layout params are
   * not applied.
   */
  @NonNull
  public static ActivityBindFirstguideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindFirstguideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindFirstguideBinding>inflateInternal(inflater, R.layout.activity_bind_firstguide, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_bind_firstguide, using the default component.
   */
  public static ActivityBindFirstguideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindFirstguideBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for this layout id.
    return (ActivityBindFirstguideBinding)bind(component, view, R.layout.activity_bind_firstguide);
  }
}

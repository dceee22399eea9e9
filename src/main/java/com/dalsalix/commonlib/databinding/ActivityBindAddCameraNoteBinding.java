/*
 * Abstract binding for the activity_bind_add_camera_note layout. It holds the included navigation
 * header binding and two bindable variables, the view model and the page activity, whose setters a
 * subclass implements. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.activity.addDevice.AddCameraNoteActivity;
import com.dalsalix.viewmodel.activity.addDevice.AddCameraNoteViewModel;

public abstract class ActivityBindAddCameraNoteBinding extends ViewDataBinding {
  @NonNull
  public final IncludeNavigationHeaderBinding header;

  @Bindable
  protected AddCameraNoteViewModel mViewModel;

  @Bindable
  protected AddCameraNoteActivity mPage;

  /**
   * Stores the header binding already mapped from the inflated layout; _localFieldCount is how
   * many observed fields the base class tracks.
   */
  protected ActivityBindAddCameraNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeNavigationHeaderBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  public abstract void setViewModel(@Nullable AddCameraNoteViewModel viewModel);

  @Nullable
  public AddCameraNoteViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPage(@Nullable AddCameraNoteActivity page);

  @Nullable
  public AddCameraNoteActivity getPage() {
    return mPage;
  }

  @NonNull
  public static ActivityBindAddCameraNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindAddCameraNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindAddCameraNoteBinding>inflateInternal(inflater, R.layout.activity_bind_add_camera_note, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindAddCameraNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindAddCameraNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindAddCameraNoteBinding>inflateInternal(inflater, R.layout.activity_bind_add_camera_note, null, false, component);
  }

  public static ActivityBindAddCameraNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindAddCameraNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by layout id; the cast holds only when the view was inflated from
    // activity_bind_add_camera_note.
    return (ActivityBindAddCameraNoteBinding)bind(component, view, R.layout.activity_bind_add_camera_note);
  }
}

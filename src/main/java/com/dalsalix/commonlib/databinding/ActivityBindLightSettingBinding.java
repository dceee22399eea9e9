/*
 * Gives typed access to the light setting screen's layout: the header, which is itself a binding,
 * a check image and a toggle, plus two bindable variables, the view model and the activity page.
 * Static inflate and bind calls create an instance or attach one to an existing view, and storing
 * the two variables is left to a concrete subclass.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.activity.setting.LightSettingActivity;
import com.dalsalix.viewmodel.activity.setting.LightSettingViewModel;

/**
 * Holds the views and variables of the activity_bind_light_setting layout.
 */
public abstract class ActivityBindLightSettingBinding extends ViewDataBinding {
  /**
   * A nested binding for the included header rather than a plain view, so the header's own
   * variables are set through this object.
   */
  @NonNull
  public final IncludeNavigationHeaderBinding header;

  @NonNull
  public final ImageView imgGroupCheck;

  @NonNull
  public final ToggleButton tbValue;

  /**
   * setViewModel is abstract, so a subclass has to store the value here; getViewModel returns null
   * until it does. The same holds for mPage and setPage below.
   */
  @Bindable
  protected LightSettingViewModel mViewModel;

  @Bindable
  protected LightSettingActivity mPage;

  protected ActivityBindLightSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeNavigationHeaderBinding header, ImageView imgGroupCheck, ToggleButton tbValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.imgGroupCheck = imgGroupCheck;
    this.tbValue = tbValue;
  }

  public abstract void setViewModel(@Nullable LightSettingViewModel viewModel);

  @Nullable
  public LightSettingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPage(@Nullable LightSettingActivity page);

  @Nullable
  public LightSettingActivity getPage() {
    return mPage;
  }

  @NonNull
  public static ActivityBindLightSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindLightSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindLightSettingBinding>inflateInternal(inflater, R.layout.activity_bind_light_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindLightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindLightSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add getRoot() to a view
    // tree itself.
    return ViewDataBinding.<ActivityBindLightSettingBinding>inflateInternal(inflater, R.layout.activity_bind_light_setting, null, false, component);
  }

  @NonNull
  public static ActivityBindLightSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindLightSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from activity_bind_light_setting; the cast relies on the
    // base bind returning this layout's binding type.
    return (ActivityBindLightSettingBinding)bind(component, view, R.layout.activity_bind_light_setting);
  }
}

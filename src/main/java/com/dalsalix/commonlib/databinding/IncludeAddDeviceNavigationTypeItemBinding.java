/*
 * Declares what one add-device entry layout exposes: an icon image and title and description
 * texts, plus the five @Bindable values that fill them (description, icon, tag, title and
 * presenter). A subclass supplies the setters, each of which must store its value and schedule a
 * rebind. The getters here only read the stored fields and return null until set. inflate creates
 * the views from R.layout.include_add_device_navigation_type_item, bind wraps a view already
 * inflated from it, and the overloads without a component pass the default one.
 */
package com.dalsalix.commonlib.databinding;

import android.graphics.drawable.Drawable;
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
import com.dalsalix.view.activity.addDevice.AddCameraNavigationTypeActivity;

/**
 * Holds the views and variables of one add-device way (icon, title, description, tag, presenter).
 */
public abstract class IncludeAddDeviceNavigationTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  @Bindable
  protected String mDesc;

  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected String mTag;

  @Bindable
  protected String mTitle;

  @Bindable
  protected AddCameraNavigationTypeActivity mPresenter;

  /**
   * Stores the three child views a subclass has already found; the root view is not kept here.
   */
  protected IncludeAddDeviceNavigationTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgIcon, TextView txtDesc, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  /**
   * Like every setter below, the implementation stores the value and schedules a rebind; the views
   * change only in that pass.
   */
  public abstract void setDesc(@Nullable String desc);

  @Nullable
  public String getDesc() {
    return mDesc;
  }

  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  /**
   * This setTag sets a binding variable; it is not View.setTag and changes no view until the next
   * pass.
   */
  public abstract void setTag(@Nullable String tag);

  @Nullable
  public String getTag() {
    return mTag;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * The presenter type is the add-camera activity, which the implementation hands to the root's
   * click listener.
   */
  public abstract void setPresenter(@Nullable AddCameraNavigationTypeActivity presenter);

  @Nullable
  public AddCameraNavigationTypeActivity getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static IncludeAddDeviceNavigationTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the entry is added to root; with false it only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeAddDeviceNavigationTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeAddDeviceNavigationTypeItemBinding>inflateInternal(inflater, R.layout.include_add_device_navigation_type_item, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeAddDeviceNavigationTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeAddDeviceNavigationTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the views stay detached and get no parent layout parameters.
    return ViewDataBinding.<IncludeAddDeviceNavigationTypeItemBinding>inflateInternal(inflater, R.layout.include_add_device_navigation_type_item, null, false, component);
  }

  @NonNull
  public static IncludeAddDeviceNavigationTypeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeAddDeviceNavigationTypeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type relies on view being the root of this layout.
    return (IncludeAddDeviceNavigationTypeItemBinding)bind(component, view, R.layout.include_add_device_navigation_type_item);
  }
}

/*
 * Declares the binding for a button layout made of an icon ImageView and a title TextView, with
 * five bindable values: icon, click listener, touch listener, tint colour list and title. The
 * setters are abstract, so a concrete subclass decides how each value reaches the views, while the
 * getters only return the stored field. The static inflate and bind methods are the entry points.
 * The short forms pass DataBindingUtil's default component to the longer forms, which inflate or
 * bind R.layout.include_btn_image_name and return the binding made for it.
 */
package com.dalsalix.commonlib.databinding;

import android.content.res.ColorStateList;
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

/**
 * Holds the views and variables of an icon button with a name below (tinted).
 */
public abstract class IncludeBtnImageNameBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the views located in the inflated layout and never
   * reassigned afterwards.
   */
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtTitle;

  /**
   * Each bindable field holds the last value given to its setter; the getters read these fields,
   * not the current state of the views.
   */
  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  @Bindable
  protected View.OnTouchListener mOnTouchListener;

  @Bindable
  protected ColorStateList mTintColor;

  @Bindable
  protected String mTitle;

  /**
   * _localFieldCount is how many observable slots the subclass will watch; the two views come from
   * the subclass's lookup of the layout.
   */
  protected IncludeBtnImageNameBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgIcon, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.txtTitle = txtTitle;
  }

  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setOnTouchListener(@Nullable View.OnTouchListener onTouchListener);

  @Nullable
  public View.OnTouchListener getOnTouchListener() {
    return mOnTouchListener;
  }

  public abstract void setTintColor(@Nullable ColorStateList tintColor);

  @Nullable
  public ColorStateList getTintColor() {
    return mTintColor;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static IncludeBtnImageNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Routes to the four-argument overload with the default component, which is null unless one
    // was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBtnImageNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The same layout id is used by every inflate and bind path here, so all of them produce a
    // binding for this one layout.
    return ViewDataBinding.<IncludeBtnImageNameBinding>inflateInternal(inflater, R.layout.include_btn_image_name, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeBtnImageNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBtnImageNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is left unattached and gets no
    // layout params from a container.
    return ViewDataBinding.<IncludeBtnImageNameBinding>inflateInternal(inflater, R.layout.include_btn_image_name, null, false, component);
  }

  @NonNull
  public static IncludeBtnImageNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBtnImageNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding found for the view belongs to this layout; a view from
    // another layout would fail here.
    return (IncludeBtnImageNameBinding)bind(component, view, R.layout.include_btn_image_name);
  }
}

/*
 * Declares the binding for a button layout made of an icon ImageView and a title TextView, with
 * four bindable values: icon, click listener, touch listener and title. There is no tint value, so
 * the icon keeps its own colours. The setters are abstract and implemented by a subclass, and the
 * getters only return the stored fields. The inflate and bind overloads pass DataBindingUtil's
 * default component down to forms that work on R.layout.include_btn_image_name_not_tint.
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

/**
 * Holds the views and variables of an icon button with a name below (icon colours kept).
 */
public abstract class IncludeBtnImageNameNotTintBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the views located in the layout and never reassigned
   * afterwards.
   */
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtTitle;

  /**
   * Holds the last value passed to setIcon; reading it says nothing about what the ImageView
   * currently shows.
   */
  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  @Bindable
  protected View.OnTouchListener mOnTouchListener;

  @Bindable
  protected String mTitle;

  /**
   * The subclass passes its count of observed slots and the two views it located.
   */
  protected IncludeBtnImageNameNotTintBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgIcon, TextView txtTitle) {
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

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static IncludeBtnImageNameNotTintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBtnImageNameNotTintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the no-tint layout id; the tinted variant uses a different layout and a different
    // binding class.
    return ViewDataBinding.<IncludeBtnImageNameNotTintBinding>inflateInternal(inflater, R.layout.include_btn_image_name_not_tint, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeBtnImageNameNotTintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBtnImageNameNotTintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is left unattached and gets no
    // layout params from a container.
    return ViewDataBinding.<IncludeBtnImageNameNotTintBinding>inflateInternal(inflater, R.layout.include_btn_image_name_not_tint, null, false, component);
  }

  @NonNull
  public static IncludeBtnImageNameNotTintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBtnImageNameNotTintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view's binding was made for the no-tint layout.
    return (IncludeBtnImageNameNotTintBinding)bind(component, view, R.layout.include_btn_image_name_not_tint);
  }
}

/*
 * Binds the activity_bind_photo_show layout: a MyGallery, three action rows for share, save and
 * delete, each a LinearLayout holding an ImageView, and the bottom toolbar that contains them. One
 * bindable variable holds the PhotoShowActivity page. setPage is abstract, so a subclass decides
 * how the page reaches the views, while getPage reads the stored field. The inflate and bind
 * overloads all resolve to activity_bind_photo_show, passing the default component when none is
 * given.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.activity.album.PhotoShowActivity;
import com.dalsalix.widget.gallery.MyGallery;

public abstract class ActivityBindPhotoShowBinding extends ViewDataBinding {
  @NonNull
  public final MyGallery gallery;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llToolbarBottom;

  /**
   * Written only through setPage in a subclass; getPage returns null until that has been called.
   */
  @Bindable
  protected PhotoShowActivity mPage;

  /**
   * Several parameters share a type (three ImageViews, four LinearLayouts), so a caller that swaps
   * their order compiles but wires the wrong view to a field.
   */
  protected ActivityBindPhotoShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyGallery gallery, ImageView imgDelete, ImageView imgSave, ImageView imgShare,
      LinearLayout llDelete, LinearLayout llSave, LinearLayout llShare, LinearLayout llToolbarBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gallery = gallery;
    this.imgDelete = imgDelete;
    this.imgSave = imgSave;
    this.imgShare = imgShare;
    this.llDelete = llDelete;
    this.llSave = llSave;
    this.llShare = llShare;
    this.llToolbarBottom = llToolbarBottom;
  }

  /**
   * No view is touched here; what the page drives depends entirely on the subclass implementation.
   */
  public abstract void setPage(@Nullable PhotoShowActivity page);

  @Nullable
  public PhotoShowActivity getPage() {
    // Returns the last value given to setPage, which may be null.
    return mPage;
  }

  @NonNull
  public static ActivityBindPhotoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhotoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the hierarchy is added to root; a null root inflates it standalone.
    return ViewDataBinding.<ActivityBindPhotoShowBinding>inflateInternal(inflater, R.layout.activity_bind_photo_show, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindPhotoShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhotoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent with false leaves the hierarchy detached, so the caller must add it to a
    // window or parent.
    return ViewDataBinding.<ActivityBindPhotoShowBinding>inflateInternal(inflater, R.layout.activity_bind_photo_show, null, false, component);
  }

  public static ActivityBindPhotoShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhotoShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_bind_photo_show.
    return (ActivityBindPhotoShowBinding)bind(component, view, R.layout.activity_bind_photo_show);
  }
}

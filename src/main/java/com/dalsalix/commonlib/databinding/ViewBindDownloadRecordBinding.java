/*
 * Declares the data-binding class for the download record item layout,
 * R.layout.view_bind_download_record. It holds a button, three TextViews and a SeekBar as public
 * final fields, plus a bindable DownloadProgressBarViewBind variable. The class is abstract:
 * setViewbind has no body here, so a subclass supplies it. Each inflate and bind overload either
 * delegates to the one that takes a component or calls ViewDataBinding's inflateInternal or bind
 * with this layout ID, and casts the result to this type.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.viewbind.DownloadProgressBarViewBind;

/**
 * 下载记录的视图Item.
 */
public abstract class ViewBindDownloadRecordBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelBtnDownloadingVideo;

  @NonNull
  public final TextView popuTipsDown;

  @NonNull
  public final TextView rateLoadingVideo;

  @NonNull
  public final SeekBar sbDownloadingVideo;

  @NonNull
  public final TextView txtDownloadfile;

  /**
   * Read through getViewbind; it is null until a value is set, and it is only ever written through
   * setViewbind.
   */
  @Bindable
  protected DownloadProgressBarViewBind mViewbind;

  /**
   * The view fields are stored as given, while the component, root and local field count go to
   * ViewDataBinding's constructor.
   */
  protected ViewBindDownloadRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelBtnDownloadingVideo, TextView popuTipsDown, TextView rateLoadingVideo,
      SeekBar sbDownloadingVideo, TextView txtDownloadfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtnDownloadingVideo = cancelBtnDownloadingVideo;
    this.popuTipsDown = popuTipsDown;
    this.rateLoadingVideo = rateLoadingVideo;
    this.sbDownloadingVideo = sbDownloadingVideo;
    this.txtDownloadfile = txtDownloadfile;
  }

  /**
   * Abstract; the implementing subclass decides how a new variable is stored and pushed to the
   * views, and null is accepted.
   */
  public abstract void setViewbind(@Nullable DownloadProgressBarViewBind viewbind);

  @Nullable
  public DownloadProgressBarViewBind getViewbind() {
    return mViewbind;
  }

  @NonNull
  public static ViewBindDownloadRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pass one; attachToRoot is
    // forwarded as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBindDownloadRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated because it takes an explicit component; the other overloads call it with the
    // default component.
    return ViewDataBinding.<ViewBindDownloadRecordBinding>inflateInternal(inflater, R.layout.view_bind_download_record, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBindDownloadRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBindDownloadRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is neither given a parent's layout parameters
    // nor attached.
    return ViewDataBinding.<ViewBindDownloadRecordBinding>inflateInternal(inflater, R.layout.view_bind_download_record, null, false, component);
  }

  @NonNull
  public static ViewBindDownloadRecordBinding bind(@NonNull View view) {
    // Wraps a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBindDownloadRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind is given this layout's ID so it builds the binding for that layout;
    // the result is cast to this class.
    return (ViewBindDownloadRecordBinding)bind(component, view, R.layout.view_bind_download_record);
  }
}

/*
 * Declares typed references to the views of the device album layout, plus two bound variables: the
 * album view model and the page. ActivityBindDeviceAlbumBindingImpl implements the setters for
 * both. The static inflate and bind methods produce the binding from the layout id. Callers then
 * set the page and the view model, and the implementation turns them into click listeners, list
 * backgrounds and visibility on these views.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.activity.album.DeviceAlbumActivity;
import com.dalsalix.viewmodel.activity.album.DeviceAlbumViewModel;
import com.dalsalix.widget.button.TabView;

public abstract class ActivityBindDeviceAlbumBinding extends ViewDataBinding {
  /**
   * Included navigation header binding; the implementation passes the page into it and runs its
   * bindings at the end of each of its own passes.
   */
  @NonNull
  public final IncludeNavigationHeaderBinding header;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final ImageView imgSelectall;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llSelectall;

  @NonNull
  public final LinearLayout llToolbarBottom;

  /**
   * Views without bound values, such as this spacer, are found by id only and never touched during
   * binding.
   */
  @NonNull
  public final Space marginSpacer;

  @NonNull
  public final RecyclerView rcvItemPic;

  @NonNull
  public final RecyclerView rcvItemRecord;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TabView spinnerType;

  @NonNull
  public final SwipeRefreshLayout swipeLayoutPic;

  @NonNull
  public final SwipeRefreshLayout swipeLayoutRecord;

  /**
   * Written by setViewModel in the implementation, which also marks the view model dirty and
   * requests a rebind.
   */
  @Bindable
  protected DeviceAlbumViewModel mViewModel;

  /**
   * Written by setPage; the page supplies the click handlers and the list background used when
   * binding.
   */
  @Bindable
  protected DeviceAlbumActivity mPage;

  /**
   * Views arrive already cast by ActivityBindDeviceAlbumBindingImpl from the array filled by
   * mapBindings; there _localFieldCount is 3, one slot each for the header and two live data
   * values.
   */
  protected ActivityBindDeviceAlbumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeNavigationHeaderBinding header, ImageView imgDownload,
      ImageView imgSave, ImageView imgSelectall, LinearLayout llDownload, LinearLayout llSave,
      LinearLayout llSelect, LinearLayout llSelectall, LinearLayout llToolbarBottom,
      Space marginSpacer, RecyclerView rcvItemPic, RecyclerView rcvItemRecord, Space spacer,
      TabView spinnerType, SwipeRefreshLayout swipeLayoutPic,
      SwipeRefreshLayout swipeLayoutRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.imgDownload = imgDownload;
    this.imgSave = imgSave;
    this.imgSelectall = imgSelectall;
    this.llDownload = llDownload;
    this.llSave = llSave;
    this.llSelect = llSelect;
    this.llSelectall = llSelectall;
    this.llToolbarBottom = llToolbarBottom;
    this.marginSpacer = marginSpacer;
    this.rcvItemPic = rcvItemPic;
    this.rcvItemRecord = rcvItemRecord;
    this.spacer = spacer;
    this.spinnerType = spinnerType;
    this.swipeLayoutPic = swipeLayoutPic;
    this.swipeLayoutRecord = swipeLayoutRecord;
  }

  /**
   * Null is allowed: the implementation then treats the select mode as false and the list type as
   * 0.
   */
  public abstract void setViewModel(@Nullable DeviceAlbumViewModel viewModel);

  @Nullable
  public DeviceAlbumViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Null is allowed: the implementation then clears the click listeners and sets background
   * resource 0 on both lists.
   */
  public abstract void setPage(@Nullable DeviceAlbumActivity page);

  @Nullable
  public DeviceAlbumActivity getPage() {
    return mPage;
  }

  @NonNull
  public static ActivityBindDeviceAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root, when given, supplies layout params even if
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindDeviceAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindDeviceAlbumBinding>inflateInternal(inflater, R.layout.activity_bind_device_album, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindDeviceAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindDeviceAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root view gets layout params only when later added to a
    // container.
    return ViewDataBinding.<ActivityBindDeviceAlbumBinding>inflateInternal(inflater, R.layout.activity_bind_device_album, null, false, component);
  }

  @NonNull
  public static ActivityBindDeviceAlbumBinding bind(@NonNull View view) {
    // For a view already inflated from activity_bind_device_album; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindDeviceAlbumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding type, which the implementation
    // class satisfies.
    return (ActivityBindDeviceAlbumBinding)bind(component, view, R.layout.activity_bind_device_album);
  }
}

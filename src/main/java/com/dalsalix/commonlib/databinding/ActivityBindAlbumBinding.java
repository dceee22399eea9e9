/*
 * Declares the typed binding for the activity_bind_album layout. Twelve views with ids are exposed
 * as final public fields, each set once by the constructor. Subclasses fill bindable slots for a
 * LocalAlbumFragment page and a LocalAlbumViewModel through the abstract setters. The static
 * inflate and bind overloads all pass this one layout resource to ViewDataBinding, defaulting to
 * DataBindingUtil's default component, and cast the result to this type.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.fragment.LocalAlbumFragment;
import com.dalsalix.viewmodel.fragment.LocalAlbumViewModel;

public abstract class ActivityBindAlbumBinding extends ViewDataBinding {
  /**
   * Each field holds a view from the inflated layout; as a final field, it is never reassigned
   * after construction.
   */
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
  public final LinearLayout llSelectall;

  @NonNull
  public final LinearLayout llToolbarBottom;

  @NonNull
  public final Space marginSpacer;

  @NonNull
  public final RecyclerView rcvItem;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final Space spacer;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Both bindable fields are protected so that subclass setters can write them; the getters return
   * null until a setter has run.
   */
  @Bindable
  protected LocalAlbumViewModel mViewModel;

  @Bindable
  protected LocalAlbumFragment mPage;

  /**
   * Views are stored by argument position. The three ImageViews and the four LinearLayouts share
   * types, so only the order of the arguments keeps each one on its own field.
   */
  protected ActivityBindAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDownload, ImageView imgSave, ImageView imgSelectall, LinearLayout llDownload,
      LinearLayout llSave, LinearLayout llSelectall, LinearLayout llToolbarBottom,
      Space marginSpacer, RecyclerView rcvItem, RelativeLayout relativeLayout1, Space spacer,
      SwipeRefreshLayout swipeLayout) {
    // _localFieldCount is passed through unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDownload = imgDownload;
    this.imgSave = imgSave;
    this.imgSelectall = imgSelectall;
    this.llDownload = llDownload;
    this.llSave = llSave;
    this.llSelectall = llSelectall;
    this.llToolbarBottom = llToolbarBottom;
    this.marginSpacer = marginSpacer;
    this.rcvItem = rcvItem;
    this.relativeLayout1 = relativeLayout1;
    this.spacer = spacer;
    this.swipeLayout = swipeLayout;
  }

  public abstract void setViewModel(@Nullable LocalAlbumViewModel viewModel);

  @Nullable
  public LocalAlbumViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPage(@Nullable LocalAlbumFragment page);

  @Nullable
  public LocalAlbumFragment getPage() {
    return mPage;
  }

  @NonNull
  public static ActivityBindAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides, as with LayoutInflater, whether the inflated tree is added to root.
    return ViewDataBinding.<ActivityBindAlbumBinding>inflateInternal(inflater, R.layout.activity_bind_album, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default component, with no parent given.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ActivityBindAlbumBinding>inflateInternal(inflater, R.layout.activity_bind_album, null, false, component);
  }

  public static ActivityBindAlbumBinding bind(@NonNull View view) {
    // Binds an already inflated view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree inflated from activity_bind_album and casts the general binding to this
    // type.
    return (ActivityBindAlbumBinding)bind(component, view, R.layout.activity_bind_album);
  }
}

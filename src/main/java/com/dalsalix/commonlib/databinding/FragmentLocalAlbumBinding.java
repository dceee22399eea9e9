/*
 * Declares what the local album layout exposes, a RecyclerView and a SwipeRefreshLayout, together
 * with a @Bindable page field whose setter a subclass supplies, and the static ways to get a
 * binding. inflate creates the views from R.layout.fragment_local_album, optionally under a
 * parent, and bind wraps a view already inflated from that layout. The overloads without a
 * component pass the library's default one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.fragment.LocalAlbumFragment;

/**
 * Holds the views and the page of the fragment_local_album layout.
 */
public abstract class FragmentLocalAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvItem;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @Bindable
  protected LocalAlbumFragment mPage;

  /**
   * Stores views that a subclass has already found; the count tells the base class how many
   * observable fields the subclass watches.
   */
  protected FragmentLocalAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rcvItem, SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvItem = rcvItem;
    this.swipeLayout = swipeLayout;
  }

  /**
   * getPage below returns whatever this last stored, or null before any call.
   */
  public abstract void setPage(@Nullable LocalAlbumFragment page);

  @Nullable
  public LocalAlbumFragment getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentLocalAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new views are added to root; with false root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<FragmentLocalAlbumBinding>inflateInternal(inflater, R.layout.fragment_local_album, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocalAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the views stay detached and get no parent layout parameters.
    return ViewDataBinding.<FragmentLocalAlbumBinding>inflateInternal(inflater, R.layout.fragment_local_album, null, false, component);
  }

  @NonNull
  public static FragmentLocalAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type relies on view being the root of fragment_local_album.
    return (FragmentLocalAlbumBinding)bind(component, view, R.layout.fragment_local_album);
  }
}

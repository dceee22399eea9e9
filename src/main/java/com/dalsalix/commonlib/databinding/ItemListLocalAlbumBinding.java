/*
 * Declares the album list row binding: three public view references for the snapshot image, the
 * count text and the name text, plus a bindable model field that getModel reads. Its static
 * factories either inflate item_list_local_album or bind an existing view through ViewDataBinding.
 * The concrete subclass supplies setModel and decides when the views are refreshed.
 */
package com.dalsalix.commonlib.databinding;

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
import com.dalsalix.view.bean.listItem.AlbumListItem;

public abstract class ItemListLocalAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSnap;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtName;

  /**
   * Written by setModel in the subclass; getModel returns it as is, and it is null until a model
   * is set.
   */
  @Bindable
  protected AlbumListItem mModel;

  protected ItemListLocalAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSnap, TextView txtCount, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSnap = imgSnap;
    this.txtCount = txtCount;
    this.txtName = txtName;
  }

  public abstract void setModel(@Nullable AlbumListItem Model);

  @Nullable
  public AlbumListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListLocalAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component and delegate to the
    // variant that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListLocalAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemListLocalAlbumBinding)ViewDataBinding.<ItemListLocalAlbumBinding>inflateInternal(inflater, R.layout.item_list_local_album, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListLocalAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListLocalAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is not attached to any container and gets no layout
    // parameters from one.
    return (ItemListLocalAlbumBinding)ViewDataBinding.<ItemListLocalAlbumBinding>inflateInternal(inflater, R.layout.item_list_local_album, null, false, component);
  }

  public static ItemListLocalAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListLocalAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from the album item layout; the layout id lets ViewDataBinding
    // pick the matching binding class.
    return (ItemListLocalAlbumBinding)bind(component, view, R.layout.item_list_local_album);
  }
}

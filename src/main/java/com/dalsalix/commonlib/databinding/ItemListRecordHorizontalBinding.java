/*
 * Declares the typed view holder for the item_list_record_horizontal layout, exposing seven views
 * and a bindable RecordListItemVertical model. Every static inflate and bind overload ends in the
 * library's inflateInternal or bind with R.layout.item_list_record_horizontal, using
 * DataBindingUtil.getDefaultComponent() when no component is given. setModel is abstract, so any
 * instance these factories return is a subclass that supplies it. getModel only returns mModel.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.RecordListItemVertical;

public abstract class ItemListRecordHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgEventImage;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgSelect;

  /**
   * Unlike the other fields, this one is typed as a LinearLayout, so callers can treat it as a
   * container.
   */
  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView txtEventTime;

  @NonNull
  public final TextView txtEventTitle;

  @NonNull
  public final TextView txtTime;

  @Bindable
  protected RecordListItemVertical mModel;

  /**
   * Subclasses pass the views found in the inflated tree in the order listed. _localFieldCount
   * sets how many observable slots the base class reserves for them.
   */
  protected ItemListRecordHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgEventImage, ImageView imgPlay, ImageView imgSelect,
      LinearLayout llTime, TextView txtEventTime, TextView txtEventTitle, TextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEventImage = imgEventImage;
    this.imgPlay = imgPlay;
    this.imgSelect = imgSelect;
    this.llTime = llTime;
    this.txtEventTime = txtEventTime;
    this.txtEventTitle = txtEventTitle;
    this.txtTime = txtTime;
  }

  /**
   * Implementations decide how null is handled and which views are refreshed.
   */
  public abstract void setModel(@Nullable RecordListItemVertical model);

  @Nullable
  public RecordListItemVertical getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListRecordHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers never need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListRecordHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters, and the caller must add the
    // returned root view to a parent.
    return ViewDataBinding.<ItemListRecordHorizontalBinding>inflateInternal(inflater, R.layout.item_list_record_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListRecordHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListRecordHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the root view has no parent-derived layout parameters until it is
    // placed in a container.
    return ViewDataBinding.<ItemListRecordHorizontalBinding>inflateInternal(inflater, R.layout.item_list_record_horizontal, null, false, component);
  }

  public static ItemListRecordHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListRecordHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an inflated item_list_record_horizontal layout.
    return (ItemListRecordHorizontalBinding)bind(component, view, R.layout.item_list_record_horizontal);
  }
}

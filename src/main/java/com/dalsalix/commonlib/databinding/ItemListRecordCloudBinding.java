/*
 * Declares the typed view holder for the item_list_record_cloud layout. It holds six public view
 * references captured at construction and one bindable CloudRecordListItem model, and its static
 * factories either inflate that layout or bind an existing view. Every factory ends in the
 * library's inflateInternal or bind with R.layout.item_list_record_cloud. The overloads that take
 * no component pass DataBindingUtil.getDefaultComponent(). setModel is abstract, so storing the
 * model and refreshing the views falls to the subclass, and getModel only returns whatever was
 * last written to mModel.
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
import com.dalsalix.view.bean.listItem.CloudRecordListItem;

public abstract class ItemListRecordCloudBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgEventImage;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final TextView txtEventTime;

  @NonNull
  public final TextView txtEventTitle;

  @Bindable
  protected CloudRecordListItem mModel;

  /**
   * Subclasses pass the views they picked out of the inflated tree. _localFieldCount is the number
   * of observable slots the base class reserves, so any registration index a subclass uses must
   * stay below it.
   */
  protected ItemListRecordCloudBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgEventImage, ImageView imgPlay, ImageView imgSelect, ImageView imgState,
      TextView txtEventTime, TextView txtEventTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEventImage = imgEventImage;
    this.imgPlay = imgPlay;
    this.imgSelect = imgSelect;
    this.imgState = imgState;
    this.txtEventTime = txtEventTime;
    this.txtEventTitle = txtEventTitle;
  }

  /**
   * The shown implementation accepts null and then renders defaults: empty reads, unselected and
   * unlocked.
   */
  public abstract void setModel(@Nullable CloudRecordListItem model);

  @Nullable
  public CloudRecordListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListRecordCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers never need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListRecordCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters, and the caller must add the
    // returned root view to a parent itself.
    return ViewDataBinding.<ItemListRecordCloudBinding>inflateInternal(inflater, R.layout.item_list_record_cloud, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListRecordCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListRecordCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no parent-derived layout parameters until it
    // is added to a container.
    return ViewDataBinding.<ItemListRecordCloudBinding>inflateInternal(inflater, R.layout.item_list_record_cloud, null, false, component);
  }

  public static ItemListRecordCloudBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListRecordCloudBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated item_list_record_cloud layout.
    return (ItemListRecordCloudBinding)bind(component, view, R.layout.item_list_record_cloud);
  }
}

/*
 * Exposes the views and model of the item_list_slider layout: the seek bar and the value text as
 * final fields, and a bindable SliderListItem. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the item_list_slider id, using the default binding
 * component unless one is passed. ItemListSliderBindingImpl supplies setModel and the code that
 * moves model values into the views.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.SliderListItem;
import com.dalsalix.widget.progress.CustomSeekBar;

public abstract class ItemListSliderBinding extends ViewDataBinding {
  @NonNull
  public final CustomSeekBar seekbar;

  @NonNull
  public final TextView txtAudioOutputValue;

  /**
   * The bound item: setModel in the subclass assigns it, and getModel and the subclass's bindings
   * read it.
   */
  @Bindable
  protected SliderListItem mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register; the
   * implementation passes 4.
   */
  protected ItemListSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSeekBar seekbar, TextView txtAudioOutputValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekbar = seekbar;
    this.txtAudioOutputValue = txtAudioOutputValue;
  }

  public abstract void setModel(@Nullable SliderListItem model);

  @Nullable
  public SliderListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters for the inflated view and
    // the caller adds it later.
    return ViewDataBinding.<ItemListSliderBinding>inflateInternal(inflater, R.layout.item_list_slider, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view's layout attributes are not resolved against a
    // container.
    return ViewDataBinding.<ItemListSliderBinding>inflateInternal(inflater, R.layout.item_list_slider, null, false, component);
  }

  @NonNull
  public static ItemListSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSliderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_list_slider; the one-argument bind
    // delegates here with the default component.
    return (ItemListSliderBinding)bind(component, view, R.layout.item_list_slider);
  }
}

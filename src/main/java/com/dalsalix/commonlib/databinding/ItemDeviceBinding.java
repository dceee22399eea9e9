/*
 * Defines the data-binding type for the item_device layout, which represents one device cell. It
 * exposes fifteen views of the cell as public final fields and holds the Device the cell shows. A
 * subclass locates the views and passes them to the constructor, which stores them. The subclass
 * also implements setDevice to fill mDevice, so getDevice returns the device last set. The static
 * inflate and bind overloads supply DataBindingUtil's default component when none is given and
 * pass the fixed item_device layout id to ViewDataBinding.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.viewmodel.bean.Device;

public abstract class ItemDeviceBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor; being marked non-null, each
   * must be supplied by the subclass.
   */
  @NonNull
  public final ImageView btnCellSetting;

  @NonNull
  public final ImageView btnItemCloud;

  @NonNull
  public final ImageView imgPushAlarm;

  @NonNull
  public final ImageView imgShared;

  @NonNull
  public final ImageView imgViewCellAction;

  @NonNull
  public final ImageView imgViewCellConnectState;

  @NonNull
  public final ImageView imgViewCellSnapshot;

  @NonNull
  public final ConstraintLayout llTipPlay;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final ProgressBar proBarCellLoading;

  @NonNull
  public final RelativeLayout rlCellContainer;

  @NonNull
  public final TextView tvCellActionDesc;

  @NonNull
  public final TextView tvCellConnectState;

  @NonNull
  public final TextView tvCellNikeName;

  @NonNull
  public final TextView txtShare;

  /**
   * Null until setDevice runs; the subclass reads it both when it refreshes the views and when it
   * handles clicks.
   */
  @Bindable
  protected Device mDevice;

  /**
   * _localFieldCount tells the base class how many observable values the subclass will watch; the
   * views are stored in the argument order given here.
   */
  protected ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCellSetting, ImageView btnItemCloud, ImageView imgPushAlarm,
      ImageView imgShared, ImageView imgViewCellAction, ImageView imgViewCellConnectState,
      ImageView imgViewCellSnapshot, ConstraintLayout llTipPlay, ConstraintLayout llTop,
      ProgressBar proBarCellLoading, RelativeLayout rlCellContainer, TextView tvCellActionDesc,
      TextView tvCellConnectState, TextView tvCellNikeName, TextView txtShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCellSetting = btnCellSetting;
    this.btnItemCloud = btnItemCloud;
    this.imgPushAlarm = imgPushAlarm;
    this.imgShared = imgShared;
    this.imgViewCellAction = imgViewCellAction;
    this.imgViewCellConnectState = imgViewCellConnectState;
    this.imgViewCellSnapshot = imgViewCellSnapshot;
    this.llTipPlay = llTipPlay;
    this.llTop = llTop;
    this.proBarCellLoading = proBarCellLoading;
    this.rlCellContainer = rlCellContainer;
    this.tvCellActionDesc = tvCellActionDesc;
    this.tvCellConnectState = tvCellConnectState;
    this.tvCellNikeName = tvCellNikeName;
    this.txtShare = txtShare;
  }

  public abstract void setDevice(@Nullable Device device);

  @Nullable
  public Device getDevice() {
    return mDevice;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and ends in the same inflateInternal call as the
    // overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every inflate path builds the same cell view tree.
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the cell comes back unattached and without parent layout params.
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, null, false, component);
  }

  public static ItemDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from item_device, so that ViewDataBinding returns this
    // binding type for it.
    return (ItemDeviceBinding)bind(component, view, R.layout.item_device);
  }
}

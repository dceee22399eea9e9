/*
 * Declares the abstract binding for the add-camera "connecting" list item: it exposes two
 * RelativeLayouts, a TextView and a LinearLayout, and keeps the bound AddCameraConnectingListItem.
 * The inflate overloads without a component fetch the default component and forward to the
 * overloads that take one, which inflate R.layout.item_list_add_camera_connecting. bind attaches
 * to a view that is already inflated. ItemListAddCameraConnectingBindingImpl implements setModel
 * and writes the progress and note texts.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.AddCameraConnectingListItem;

public abstract class ItemListAddCameraConnectingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout rlRipple;

  @NonNull
  public final TextView txtNote1;

  @NonNull
  public final LinearLayout txtNote2;

  /**
   * Returned by getModel; it is assigned only inside the subclass's setModel, which also requests
   * a rebind.
   */
  @Bindable
  protected AddCameraConnectingListItem mModel;

  /**
   * Keeps the view references chosen by the subclass; _localFieldCount is the number of observable
   * fields the subclass registers, two for this layout.
   */
  protected ItemListAddCameraConnectingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout relativeLayout1, RelativeLayout rlRipple,
      TextView txtNote1, LinearLayout txtNote2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout1 = relativeLayout1;
    this.rlRipple = rlRipple;
    this.txtNote1 = txtNote1;
    this.txtNote2 = txtNote2;
  }

  public abstract void setModel(@Nullable AddCameraConnectingListItem model);

  @Nullable
  public AddCameraConnectingListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListAddCameraConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that pass none get the same result as the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListAddCameraConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListAddCameraConnectingBinding>inflateInternal(inflater, R.layout.item_list_add_camera_connecting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListAddCameraConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListAddCameraConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false; the caller attaches the returned root
    // itself.
    return ViewDataBinding.<ItemListAddCameraConnectingBinding>inflateInternal(inflater, R.layout.item_list_add_camera_connecting, null, false, component);
  }

  public static ItemListAddCameraConnectingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListAddCameraConnectingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when the view came from item_list_add_camera_connecting.
    return (ItemListAddCameraConnectingBinding)bind(component, view, R.layout.item_list_add_camera_connecting);
  }
}

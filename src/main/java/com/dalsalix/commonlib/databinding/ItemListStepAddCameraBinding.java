/*
 * Typed holder for the item_list_step_add_camera layout. It keeps the two step text views and the
 * bound AddCameraStepListItem, and the subclass ItemListStepAddCameraBindingImpl fills those views
 * from the model. The overloads without a component pass DataBindingUtil's default component to
 * the overloads that take one. Those overloads give the layout id to ViewDataBinding, which builds
 * or looks up the instance.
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
import com.dalsalix.view.bean.listItem.AddCameraStepListItem;

public abstract class ItemListStepAddCameraBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtPercent;

  @NonNull
  public final TextView txtTotalStep;

  /**
   * Backing field for getModel; only setModel in the implementation assigns it, and that method
   * also queues the rebind.
   */
  @Bindable
  protected AddCameraStepListItem mModel;

  /**
   * The implementation passes 1 as _localFieldCount, because it observes only the model's visible
   * LiveData.
   */
  protected ItemListStepAddCameraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtPercent, TextView txtTotalStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtPercent = txtPercent;
    this.txtTotalStep = txtTotalStep;
  }

  /**
   * Null is accepted: both texts are then set to null and the row becomes GONE.
   */
  public abstract void setModel(@Nullable AddCameraStepListItem model);

  @Nullable
  public AddCameraStepListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListStepAddCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_list_step_add_camera, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemListStepAddCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the result always matches the fields above.
    return ViewDataBinding.<ItemListStepAddCameraBinding>inflateInternal(inflater, R.layout.item_list_step_add_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListStepAddCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_list_step_add_camera, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemListStepAddCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListStepAddCameraBinding>inflateInternal(inflater, R.layout.item_list_step_add_camera, null, false, component);
  }

  public static ItemListStepAddCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemListStepAddCameraBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_list_step_add_camera.
    return (ItemListStepAddCameraBinding)bind(component, view, R.layout.item_list_step_add_camera);
  }
}

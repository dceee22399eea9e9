/*
 * Declares the binding for a guard-schedule list row: seven final view references, the bindable
 * GuardScheduleListItem model, and static factories that inflate or bind the
 * item_list_guard_schedule_item layout. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id and casts the result to this type, so the cast holds
 * only when the layout is paired with this class. The concrete subclass supplies setModel and
 * decides which view reacts to which model field. This class stores the views it receives and
 * exposes the current model.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.GuardScheduleListItem;

public abstract class ItemListGuardScheduleItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgArrow;
    @NonNull
    public final ImageView tbValue;
    @NonNull
    public final ToggleButton togbtnSchedule;
    @NonNull
    public final TextView txtCameraWifiLoading;
    @NonNull
    public final TextView txtState;
    @NonNull
    public final TextView txtTime;
    @NonNull
    public final TextView txtWeek;
    @Bindable
    protected GuardScheduleListItem mModel;

    /**
     * Keeps the views the subclass has already located in public final fields. The local field
     * count passed to super tells the base class how many observable fields may be watched.
     */
    protected ItemListGuardScheduleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgArrow, ImageView tbValue, ToggleButton togbtnSchedule, TextView txtCameraWifiLoading, TextView txtState, TextView txtTime, TextView txtWeek) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgArrow = imgArrow;
        this.tbValue = tbValue;
        this.togbtnSchedule = togbtnSchedule;
        this.txtCameraWifiLoading = txtCameraWifiLoading;
        this.txtState = txtState;
        this.txtTime = txtTime;
        this.txtWeek = txtWeek;
    }

    /**
     * Implementations store the model and schedule a rebind, and null is accepted.
     */
    public abstract void setModel(@Nullable GuardScheduleListItem model);

    @Nullable
    public GuardScheduleListItem getModel() {
        return mModel;
    }

    @NonNull
    public static ItemListGuardScheduleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemListGuardScheduleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemListGuardScheduleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_list_guard_schedule_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemListGuardScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemListGuardScheduleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned row is detached and gets
        // no layout params from a parent.
        return (ItemListGuardScheduleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_list_guard_schedule_item, null, false, bindingComponent);
    }

    public static ItemListGuardScheduleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemListGuardScheduleItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a row that was already inflated; the view must come from
        // item_list_guard_schedule_item for the cast to hold.
        return (ItemListGuardScheduleItemBinding) bind(bindingComponent, view, R.layout.item_list_guard_schedule_item);
    }
}

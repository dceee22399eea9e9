/*
 * Holds the view references and the bindable model for the item_list_timingrecord_schedule_item
 * row, and provides static inflate and bind factories that return this type. Each overload without
 * a component argument passes DataBindingUtil.getDefaultComponent() on to its deprecated
 * counterpart. That counterpart inflates or binds the layout and casts the result. setModel is
 * abstract, so the concrete binding decides how a new model reaches the views.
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
import com.dalsalix.view.bean.listItem.TimingRecordScheduleListItem;

public abstract class ItemListTimingrecordScheduleItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView img1;
    @NonNull
    public final TextView noneDescTextview;
    @NonNull
    public final LinearLayout noneRecordLl;
    @NonNull
    public final TextView noneTitleTextview;
    @Bindable
    protected TimingRecordScheduleListItem mModel;

    protected ItemListTimingrecordScheduleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView img1
        , TextView noneDescTextview
        , LinearLayout noneRecordLl
        , TextView noneTitleTextview
    ) {
        // _localFieldCount goes to ViewDataBinding as the number of fields the concrete binding
        // observes; each view reference is final and set only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.img1 = img1;
        this.noneDescTextview = noneDescTextview;
        this.noneRecordLl = noneRecordLl;
        this.noneTitleTextview = noneTitleTextview;
    }

    public abstract void setModel(@Nullable TimingRecordScheduleListItem Model);

    @Nullable
    public TimingRecordScheduleListItem getModel() {
        return mModel;
    }

    @NonNull
    public static ItemListTimingrecordScheduleItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Keeps the caller's parent and attach choice and adds only the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemListTimingrecordScheduleItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The parent is handed to inflation, and whether the row is added to it follows
        // attachToParent.
        return (ItemListTimingrecordScheduleItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_list_timingrecord_schedule_item, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemListTimingrecordScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemListTimingrecordScheduleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent and false inflates the row detached from any view group.
        return (ItemListTimingrecordScheduleItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_list_timingrecord_schedule_item, null, false, bindingComponent);
    }

    @NonNull
    public static ItemListTimingrecordScheduleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemListTimingrecordScheduleItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated; the cast relies on that view coming from
        // item_list_timingrecord_schedule_item.
        return (ItemListTimingrecordScheduleItemBinding)bind(bindingComponent, view, R.layout.item_list_timingrecord_schedule_item);
    }
}

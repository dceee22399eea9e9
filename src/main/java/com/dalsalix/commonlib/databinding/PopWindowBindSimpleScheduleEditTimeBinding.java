/*
 * Wraps the pop-up layout pop_window_bind_simple_schedule_edit_time. It holds the layout's cancel
 * and OK buttons and its two TimePicker views, all found when the layout is inflated or bound. The
 * layout's expressions read a SimpleScheduleTimeSettingViewBind stored in mViewbind. A subclass
 * assigns that object through setViewbind so the views are rebound. The static inflate and bind
 * factories mirror those of the select-record-type binding and differ only in the layout id.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.viewbind.SimpleScheduleTimeSettingViewBind;

public abstract class PopWindowBindSimpleScheduleEditTimeBinding extends ViewDataBinding {
    @NonNull
    public final Button seachEventCancel;
    @NonNull
    public final Button seachEventOk;
    @NonNull
    public final TimePicker timeFromPicker;
    @NonNull
    public final TimePicker timeToPicker;
    /**
     * Null until setViewbind is called; getViewbind returns this field as it stands.
     */
    @Bindable
    protected SimpleScheduleTimeSettingViewBind mViewbind;

    /**
     * _localFieldCount is passed up so ViewDataBinding can size the slots for values the subclass
     * observes.
     */
    protected PopWindowBindSimpleScheduleEditTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button seachEventCancel, Button seachEventOk, TimePicker timeFromPicker, TimePicker timeToPicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seachEventCancel = seachEventCancel;
        this.seachEventOk = seachEventOk;
        this.timeFromPicker = timeFromPicker;
        this.timeToPicker = timeToPicker;
    }

    /**
     * Abstract because storing the object must also mark bindings dirty and request a rebind,
     * which only the implementing subclass tracks.
     */
    public abstract void setViewbind(SimpleScheduleTimeSettingViewBind viewbind);

    public SimpleScheduleTimeSettingViewBind getViewbind() {
        return mViewbind;
    }

    public static PopWindowBindSimpleScheduleEditTimeBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopWindowBindSimpleScheduleEditTimeBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the view is returned
        // unattached.
        return ViewDataBinding.<PopWindowBindSimpleScheduleEditTimeBinding>inflateInternal(inflater, R.layout.pop_window_bind_simple_schedule_edit_time, root, attachToRoot, bindingComponent);
    }

    public static PopWindowBindSimpleScheduleEditTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopWindowBindSimpleScheduleEditTimeBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent means the root view gets no parent layout parameters.
        return ViewDataBinding.<PopWindowBindSimpleScheduleEditTimeBinding>inflateInternal(inflater, R.layout.pop_window_bind_simple_schedule_edit_time, null, false, bindingComponent);
    }

    public static PopWindowBindSimpleScheduleEditTimeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopWindowBindSimpleScheduleEditTimeBinding bind(View view, Object bindingComponent) {
        // The view must have been inflated from this layout, whose id is passed along.
        return (PopWindowBindSimpleScheduleEditTimeBinding)bind(bindingComponent, view, R.layout.pop_window_bind_simple_schedule_edit_time);
    }
}

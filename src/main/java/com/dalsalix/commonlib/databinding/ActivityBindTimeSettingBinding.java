/*
 * Declares the binding type for the time-setting layout: the included navigation header binding,
 * an arrow image view, and view model and page variables whose setters a subclass supplies. The
 * static inflate and bind methods produce an instance from activity_bind_time_setting.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBindTimeSettingBinding extends ViewDataBinding {
    @NonNull
    public final IncludeNavigationHeaderBinding header;
    @NonNull
    public final android.widget.ImageView imgArrow;
    @Bindable
    protected com.dalsalix.viewmodel.activity.setting.TimeSettingViewModel mViewModel;
    @Bindable
    protected com.dalsalix.view.activity.setting.TimeSettingActivity mPage;

    /**
     * The local field count goes to ViewDataBinding; header and imgArrow are kept as final fields.
     */
    protected ActivityBindTimeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeNavigationHeaderBinding header
        , android.widget.ImageView imgArrow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.imgArrow = imgArrow;
    }

    public abstract void setViewModel(@Nullable com.dalsalix.viewmodel.activity.setting.TimeSettingViewModel ViewModel);
    /**
     * Returns mViewModel, which stays null until a setter assigns it.
     */
    @Nullable
    public com.dalsalix.viewmodel.activity.setting.TimeSettingViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setPage(@Nullable com.dalsalix.view.activity.setting.TimeSettingActivity Page);
    @Nullable
    public com.dalsalix.view.activity.setting.TimeSettingActivity getPage() {
        return mPage;
    }
    /**
     * Uses the default binding component. root supplies layout parameters, and attachToRoot
     * decides whether the view is added to it.
     */
    @NonNull
    public static ActivityBindTimeSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindTimeSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityBindTimeSettingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dalsalix.commonlib.R.layout.activity_bind_time_setting, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the result is not attached to any view group.
     */
    @NonNull
    public static ActivityBindTimeSettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindTimeSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActivityBindTimeSettingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dalsalix.commonlib.R.layout.activity_bind_time_setting, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static ActivityBindTimeSettingBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindTimeSettingBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on activity_bind_time_setting producing a binding of this type.
        return (ActivityBindTimeSettingBinding)bind(component, view, com.dalsalix.commonlib.R.layout.activity_bind_time_setting);
    }
}

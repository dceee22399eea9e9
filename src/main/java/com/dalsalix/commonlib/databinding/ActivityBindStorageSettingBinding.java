/*
 * Declares the binding type for the storage-setting layout. It holds the views that layout
 * exposes, the included navigation header binding, and the view model and page variables.
 * Assigning those variables is left to a subclass through the abstract setters. The static inflate
 * and bind methods create or attach the layout and return the binding cast to this type.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBindStorageSettingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnContinue;
    @NonNull
    public final android.widget.EditText edtTotalSize;
    @NonNull
    public final IncludeNavigationHeaderBinding header;
    @NonNull
    public final android.widget.ImageView imgGroupCheck;
    @NonNull
    public final android.widget.LinearLayout llNosd;
    @NonNull
    public final android.widget.LinearLayout llRecord;
    @NonNull
    public final android.widget.LinearLayout llSdinfo;
    @NonNull
    public final android.widget.LinearLayout llSdinit;
    @NonNull
    public final android.widget.ProgressBar progressbar;
    @NonNull
    public final android.widget.TextView txtTotalSize;
    /**
     * Bindable variables returned by the getters below; the subclass's setters assign them.
     */
    @Bindable
    protected com.dalsalix.viewmodel.activity.setting.StorageSettingViewModel mViewModel;
    @Bindable
    protected com.dalsalix.view.activity.setting.StorageSettingActivity mPage;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the concrete binding
     * tracks; each view argument is kept as a final field.
     */
    protected ActivityBindStorageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnContinue
        , android.widget.EditText edtTotalSize
        , IncludeNavigationHeaderBinding header
        , android.widget.ImageView imgGroupCheck
        , android.widget.LinearLayout llNosd
        , android.widget.LinearLayout llRecord
        , android.widget.LinearLayout llSdinfo
        , android.widget.LinearLayout llSdinit
        , android.widget.ProgressBar progressbar
        , android.widget.TextView txtTotalSize
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.edtTotalSize = edtTotalSize;
        this.header = header;
        this.imgGroupCheck = imgGroupCheck;
        this.llNosd = llNosd;
        this.llRecord = llRecord;
        this.llSdinfo = llSdinfo;
        this.llSdinit = llSdinit;
        this.progressbar = progressbar;
        this.txtTotalSize = txtTotalSize;
    }

    public abstract void setViewModel(@Nullable com.dalsalix.viewmodel.activity.setting.StorageSettingViewModel ViewModel);
    /**
     * Returns mViewModel, which stays null until a setter assigns it.
     */
    @Nullable
    public com.dalsalix.viewmodel.activity.setting.StorageSettingViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setPage(@Nullable com.dalsalix.view.activity.setting.StorageSettingActivity Page);
    @Nullable
    public com.dalsalix.view.activity.setting.StorageSettingActivity getPage() {
        return mPage;
    }
    /**
     * Uses the default binding component. root supplies layout parameters, and attachToRoot
     * decides whether the new view is added to it.
     */
    @NonNull
    public static ActivityBindStorageSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindStorageSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on activity_bind_storage_setting producing a binding of this type.
        return (ActivityBindStorageSettingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dalsalix.commonlib.R.layout.activity_bind_storage_setting, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the result is not attached to any view group.
     */
    @NonNull
    public static ActivityBindStorageSettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindStorageSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActivityBindStorageSettingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dalsalix.commonlib.R.layout.activity_bind_storage_setting, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static ActivityBindStorageSettingBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindStorageSettingBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id lets the base class check that the view belongs to
        // activity_bind_storage_setting before the cast.
        return (ActivityBindStorageSettingBinding)bind(component, view, com.dalsalix.commonlib.R.layout.activity_bind_storage_setting);
    }
}

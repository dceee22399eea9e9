/*
 * Abstract view binding for the share-device intro layout: it holds the finish button and the
 * included navigation-header binding, along with two bindable variables, a view model and the
 * hosting activity as page. Callers get an instance through the static inflate or bind factories.
 * All of them target activity_bind_share_device_intro and use the default binding component unless
 * one is passed. A concrete subclass supplies the setters and decides how a new value reaches the
 * views.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.activity.setting.ShareDeviceIntroActivity;
import com.dalsalix.viewmodel.activity.setting.ShareDeviceIntroViewModel;

public abstract class ActivityBindShareDeviceIntroBinding extends ViewDataBinding {
    @NonNull
    public final Button btnFinish;
    @NonNull
    public final IncludeNavigationHeaderBinding header;
    @Bindable
    protected ShareDeviceIntroViewModel mViewModel;
    @Bindable
    protected ShareDeviceIntroActivity mPage;

    /**
     * Receives views already located in the inflated tree; _localFieldCount tells the base class
     * how many observed fields to track.
     */
    protected ActivityBindShareDeviceIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  Button btnFinish, IncludeNavigationHeaderBinding header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFinish = btnFinish;
        this.header = header;
    }

    /**
     * Abstract, so the subclass decides whether assigning a view model marks anything for
     * rebinding.
     */
    public abstract void setViewModel(@Nullable ShareDeviceIntroViewModel viewModel);

    @Nullable
    public ShareDeviceIntroViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setPage(@Nullable ShareDeviceIntroActivity page);

    @Nullable
    public ShareDeviceIntroActivity getPage() {
        return mPage;
    }

    @NonNull
    public static ActivityBindShareDeviceIntroBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so the four-argument overload carries all inflation with a
        // parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBindShareDeviceIntroBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBindShareDeviceIntroBinding>inflateInternal(inflater, R.layout.activity_bind_share_device_intro, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBindShareDeviceIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBindShareDeviceIntroBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ActivityBindShareDeviceIntroBinding>inflateInternal(inflater, R.layout.activity_bind_share_device_intro, null, false, component);
    }

    public static ActivityBindShareDeviceIntroBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBindShareDeviceIntroBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view already inflated from this layout; the cast only holds for
        // a view from activity_bind_share_device_intro.
        return (ActivityBindShareDeviceIntroBinding) bind(component, view, R.layout.activity_bind_share_device_intro);
    }
}

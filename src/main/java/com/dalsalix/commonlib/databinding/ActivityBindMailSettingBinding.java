/*
 * Holds typed references to the views of the activity_bind_mail_setting layout and its two
 * bindable variables, a MailSettingActivity page and a MailSettingViewModel. The variable setters
 * are abstract, so a subclass decides how a new value reaches the views. The static inflate and
 * bind methods build an instance from that layout, using the default binding component unless one
 * is passed in.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * This class holds all bindings from the <code>activity_bind_mail_setting</code> view.
 */
public abstract class ActivityBindMailSettingBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.dalsalix.view.activity.setting.MailSettingActivity mPage;
    /**
     * The getters return these fields directly; only a subclass's setters assign them.
     */
    @Bindable
    protected com.dalsalix.viewmodel.activity.setting.MailSettingViewModel mViewModel;

    // views
    public final android.widget.Button btnContinue;
    /**
     * The included navigation header's own binding object, not a plain view, so its variables are
     * set through it.
     */
    @NonNull
    public final com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding header;
    public final android.widget.LinearLayout llSetmail;
    public final android.widget.LinearLayout mailboxSettingDetailLayout;
    public final android.widget.EditText mailboxSettingMessageEdt;
    public final android.widget.EditText mailboxSettingPortEdt;
    public final android.widget.EditText mailboxSettingPswEdt;
    public final android.widget.EditText mailboxSettingReceiveEdt;
    public final android.widget.Spinner mailboxSettingSafetySpn;
    public final android.widget.EditText mailboxSettingServerEdt;
    public final android.widget.EditText mailboxSettingThemeEdt;
    public final android.widget.EditText mailboxSettingUsernameEdt;
    public final android.widget.ToggleButton togbtnAdvance;

    /**
     * Constructor for the binding class.
     */
    protected ActivityBindMailSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnContinue
        , com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding header
        , android.widget.LinearLayout llSetmail
        , android.widget.LinearLayout mailboxSettingDetailLayout
        , android.widget.EditText mailboxSettingMessageEdt
        , android.widget.EditText mailboxSettingPortEdt
        , android.widget.EditText mailboxSettingPswEdt
        , android.widget.EditText mailboxSettingReceiveEdt
        , android.widget.Spinner mailboxSettingSafetySpn
        , android.widget.EditText mailboxSettingServerEdt
        , android.widget.EditText mailboxSettingThemeEdt
        , android.widget.EditText mailboxSettingUsernameEdt
        , android.widget.ToggleButton togbtnAdvance
    ) {
        // _localFieldCount is the number of observable slots the subclass registers with the base
        // class.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.header = header;
        this.llSetmail = llSetmail;
        this.mailboxSettingDetailLayout = mailboxSettingDetailLayout;
        this.mailboxSettingMessageEdt = mailboxSettingMessageEdt;
        this.mailboxSettingPortEdt = mailboxSettingPortEdt;
        this.mailboxSettingPswEdt = mailboxSettingPswEdt;
        this.mailboxSettingReceiveEdt = mailboxSettingReceiveEdt;
        this.mailboxSettingSafetySpn = mailboxSettingSafetySpn;
        this.mailboxSettingServerEdt = mailboxSettingServerEdt;
        this.mailboxSettingThemeEdt = mailboxSettingThemeEdt;
        this.mailboxSettingUsernameEdt = mailboxSettingUsernameEdt;
        this.togbtnAdvance = togbtnAdvance;
    }

    /**
     * Abstract so each subclass can store the value and schedule its own rebind.
     */
    public abstract void setViewModel(@Nullable com.dalsalix.viewmodel.activity.setting.MailSettingViewModel ViewModel);
    @Nullable
    public com.dalsalix.viewmodel.activity.setting.MailSettingViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setPage(@Nullable com.dalsalix.view.activity.setting.MailSettingActivity Page);
    @Nullable
    public com.dalsalix.view.activity.setting.MailSettingActivity getPage() {
        return mPage;
    }

    /**
     * Uses the default component from DataBindingUtil. Whether the root is the parent or the
     * returned view depends on attachToRoot.
     */
    @NonNull
    public static ActivityBindMailSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout resource directly; the caller casts the result to this type.
     */
    @Deprecated
    @NonNull
    public static ActivityBindMailSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only when the layout resource maps to a subclass of this binding.
        return (ActivityBindMailSettingBinding)ViewDataBinding.inflateInternal(inflater, com.dalsalix.commonlib.R.layout.activity_bind_mail_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBindMailSettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBindMailSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Always inflates with no parent and attachToRoot false, so the caller must add the root
        // view itself.
        return (ActivityBindMailSettingBinding)ViewDataBinding.inflateInternal(inflater, com.dalsalix.commonlib.R.layout.activity_bind_mail_setting, null, false, bindingComponent);
    }
    /**
     * Binds an existing view tree that was inflated from this layout, using the default component.
     */
    public static ActivityBindMailSettingBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBindMailSettingBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Checks the view against the activity_bind_mail_setting layout id before casting.
        return (ActivityBindMailSettingBinding)bind(bindingComponent, view, com.dalsalix.commonlib.R.layout.activity_bind_mail_setting);
    }
}

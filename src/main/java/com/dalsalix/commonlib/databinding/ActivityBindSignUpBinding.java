/*
 * Abstract view binding for the sign-up layout. It exposes the account and nickname fields, the
 * agreement checkbox, the register and clear buttons, the error-message row and text, the policy
 * text and the included navigation header. It also holds bindable SignUpViewModel and
 * SignUpActivity page variables. Instances come from the static inflate and bind factories, which
 * all target activity_bind_sign_up and use the default binding component unless one is passed. A
 * concrete subclass implements the variable setters and decides how their changes reach the views.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.activity.profile.SignUpActivity;
import com.dalsalix.viewmodel.activity.profile.SignUpViewModel;
import com.dalsalix.widget.textview.AutoLinkStyleTextView;

public abstract class ActivityBindSignUpBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnInputClear;
    @NonNull
    public final Button btnRegiste;
    @NonNull
    public final CheckBox cbxAgree;
    @NonNull
    public final EditText edtAccount;
    @NonNull
    public final EditText edtNickname;
    @NonNull
    public final IncludeNavigationHeaderBinding header;
    @NonNull
    public final LinearLayout llErrorMsg;
    @NonNull
    public final TextView txtErrorMsg;
    @NonNull
    public final AutoLinkStyleTextView txtPolicy;
    /**
     * Read through getViewModel; only the subclass's setViewModel assigns it.
     */
    @Bindable
    protected SignUpViewModel mViewModel;
    /**
     * Read through getPage; only the subclass's setPage assigns it.
     */
    @Bindable
    protected SignUpActivity mPage;

    /**
     * Views arrive already located in the inflated tree and are kept in final fields, so they
     * cannot be replaced after construction.
     */
    protected ActivityBindSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView btnInputClear, Button btnRegiste, CheckBox cbxAgree,
                                        EditText edtAccount, EditText edtNickname, IncludeNavigationHeaderBinding header,
                                        LinearLayout llErrorMsg, TextView txtErrorMsg,
                                        AutoLinkStyleTextView txtPolicy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnInputClear = btnInputClear;
        this.btnRegiste = btnRegiste;
        this.cbxAgree = cbxAgree;
        this.edtAccount = edtAccount;
        this.edtNickname = edtNickname;
        this.header = header;
        this.llErrorMsg = llErrorMsg;
        this.txtErrorMsg = txtErrorMsg;
        this.txtPolicy = txtPolicy;
    }

    /**
     * Abstract, so how a new view model affects the views is left to the subclass.
     */
    public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

    @Nullable
    public SignUpViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setPage(@Nullable SignUpActivity page);

    @Nullable
    public SignUpActivity getPage() {
        return mPage;
    }

    @NonNull
    public static ActivityBindSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        // Passes the default component, so inflation with a parent is carried by the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBindSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBindSignUpBinding>inflateInternal(inflater, R.layout.activity_bind_sign_up, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBindSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        // Same default-component delegation as the three-argument form, but for inflation without
        // a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBindSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ActivityBindSignUpBinding>inflateInternal(inflater, R.layout.activity_bind_sign_up, null, false, component);
    }

    public static ActivityBindSignUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBindSignUpBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view already inflated from this layout; the cast only holds for
        // a view from activity_bind_sign_up.
        return (ActivityBindSignUpBinding) bind(component, view, R.layout.activity_bind_sign_up);
    }
}

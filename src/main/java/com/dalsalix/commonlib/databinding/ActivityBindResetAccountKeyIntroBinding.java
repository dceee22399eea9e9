/*
 * Declares the abstract binding for the reset-account-key intro layout. It holds the cancel
 * button, the continue button and the included navigation header binding as final fields, each set
 * once by the constructor. The bound page object is kept in mPage. The static inflate and bind
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take one. Those overloads hand the activity_bind_reset_account_key_intro layout
 * id to ViewDataBinding, and the concrete subclass supplies setPage.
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
import com.dalsalix.view.activity.cloud.ResetAccountKeyIntroActivity;

public abstract class ActivityBindResetAccountKeyIntroBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final IncludeNavigationHeaderBinding header;

  @Bindable
  protected ResetAccountKeyIntroActivity mPage;

  /**
   * _localFieldCount tells the base class how many observed local fields to track; the subclass
   * passes 1, which covers the header.
   */
  protected ActivityBindResetAccountKeyIntroBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnContinue,
      IncludeNavigationHeaderBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.header = header;
  }

  public abstract void setPage(@Nullable ResetAccountKeyIntroActivity page);

  @Nullable
  public ResetAccountKeyIntroActivity getPage() {
    return mPage;
  }

  @NonNull
  public static ActivityBindResetAccountKeyIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindResetAccountKeyIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindResetAccountKeyIntroBinding>inflateInternal(inflater, R.layout.activity_bind_reset_account_key_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindResetAccountKeyIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindResetAccountKeyIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a view tree itself.
    return ViewDataBinding.<ActivityBindResetAccountKeyIntroBinding>inflateInternal(inflater, R.layout.activity_bind_reset_account_key_intro, null, false, component);
  }

  public static ActivityBindResetAccountKeyIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindResetAccountKeyIntroBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_bind_reset_account_key_intro, since
    // that layout id is what the binding is resolved against.
    return (ActivityBindResetAccountKeyIntroBinding)bind(component, view, R.layout.activity_bind_reset_account_key_intro);
  }
}

/*
 * Declares the binding for the FTP settings layout. It holds typed fields for a continue button, a
 * mode toggle, five text fields (server, port, user name, password, path), the included navigation
 * header and a LinearLayout. It also carries two bindable variables, a view model and the page.
 * Subclasses implement the two setters, and each getter returns whatever was last stored in its
 * protected field. Static factories inflate the layout or bind an existing view, using either the
 * default component or a given one.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.activity.setting.FtpSettingActivity;
import com.dalsalix.viewmodel.activity.setting.FtpSettingViewModel;

@SuppressWarnings("unused")
public abstract class ActivityBindFtpSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ToggleButton ftpSettingModeTgbtn;

  @NonNull
  public final EditText ftpSettingPathEdt;

  @NonNull
  public final EditText ftpSettingPortEdt;

  @NonNull
  public final EditText ftpSettingPswEdt;

  @NonNull
  public final EditText ftpSettingServerEdt;

  @NonNull
  public final EditText ftpSettingUsernameEdt;

  /**
   * A child binding for the included navigation header, not a plain view.
   */
  @NonNull
  public final IncludeNavigationHeaderBinding header;

  @NonNull
  public final LinearLayout llSetmail;

  @Bindable
  protected FtpSettingViewModel mViewModel;

  @Bindable
  protected FtpSettingActivity mPage;

  /**
   * Arguments arrive in the order the subclass passes them from its mapped slots, and each is
   * stored as given.
   */
  protected ActivityBindFtpSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, ToggleButton ftpSettingModeTgbtn, EditText ftpSettingPathEdt,
      EditText ftpSettingPortEdt, EditText ftpSettingPswEdt, EditText ftpSettingServerEdt,
      EditText ftpSettingUsernameEdt, IncludeNavigationHeaderBinding header,
      LinearLayout llSetmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.ftpSettingModeTgbtn = ftpSettingModeTgbtn;
    this.ftpSettingPathEdt = ftpSettingPathEdt;
    this.ftpSettingPortEdt = ftpSettingPortEdt;
    this.ftpSettingPswEdt = ftpSettingPswEdt;
    this.ftpSettingServerEdt = ftpSettingServerEdt;
    this.ftpSettingUsernameEdt = ftpSettingUsernameEdt;
    this.header = header;
    this.llSetmail = llSetmail;
  }

  /**
   * Implemented by the subclass, which decides whether storing the view model also schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable FtpSettingViewModel viewModel);

  /**
   * Returns the stored view model, which is null until one is set.
   */
  @Nullable
  public FtpSettingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPage(@Nullable FtpSettingActivity page);

  /**
   * Returns the stored page, which is null until one is set.
   */
  @Nullable
  public FtpSettingActivity getPage() {
    return mPage;
  }

  /**
   * Uses the default binding component; with attachToRoot true, the inflated tree is added to
   * root.
   */
  @NonNull
  public static ActivityBindFtpSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindFtpSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindFtpSettingBinding>inflateInternal(inflater, R.layout.activity_bind_ftp_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindFtpSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the tree stays unattached and the root element's layout params are
   * not applied.
   */
  @NonNull
  @Deprecated
  public static ActivityBindFtpSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindFtpSettingBinding>inflateInternal(inflater, R.layout.activity_bind_ftp_setting, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_bind_ftp_setting, using the default component.
   */
  public static ActivityBindFtpSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindFtpSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindFtpSettingBinding)bind(component, view, R.layout.activity_bind_ftp_setting);
  }
}

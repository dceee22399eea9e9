/*
 * Binds the login layout's views, two text inputs, a button, clickable text and image views, an
 * error row and a background image, to typed final fields, together with bindable LoginViewModel
 * and LoginActivity variables, using the Android data binding library. Callers obtain an instance
 * through inflate, which builds R.layout.activity_bind_login, or through bind on an existing tree.
 * The shorter overloads supply DataBindingUtil's default component and call the deprecated ones.
 * How a new view model or page reaches the views is left to the subclass through the abstract
 * setters.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.dalsalix.view.activity.profile.LoginActivity;
import com.dalsalix.viewmodel.activity.profile.LoginViewModel;

/**
 * Abstract with a protected constructor, so inflate and bind are the only entry points available
 * to callers.
 */
public abstract class ActivityBindLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnInputClear;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView btnPwdIsshow;

  @NonNull
  public final TextView btnResetpwd;

  @NonNull
  public final TextView btnTipsSignup;

  @NonNull
  public final EditText edtAccount;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgHeaderLeftIcon;

  @NonNull
  public final LinearLayout llErrorMsg;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final TextView txtErrorMsg;

  /**
   * Null until a setter assigns it; Bindable lets the library notify observers of the change, and
   * getViewModel reads this field directly.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  @Bindable
  protected LoginActivity mPage;

  /**
   * The ViewDataBinding constructor runs first with the component, root and local field count,
   * then the twelve views are stored unchanged.
   */
  protected ActivityBindLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnInputClear, Button btnLogin, ImageView btnPwdIsshow, TextView btnResetpwd,
      TextView btnTipsSignup, EditText edtAccount, EditText edtPwd, ImageView imgBg,
      ImageView imgHeaderLeftIcon, LinearLayout llErrorMsg, LinearLayout llLogin,
      TextView txtErrorMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInputClear = btnInputClear;
    this.btnLogin = btnLogin;
    this.btnPwdIsshow = btnPwdIsshow;
    this.btnResetpwd = btnResetpwd;
    this.btnTipsSignup = btnTipsSignup;
    this.edtAccount = edtAccount;
    this.edtPwd = edtPwd;
    this.imgBg = imgBg;
    this.imgHeaderLeftIcon = imgHeaderLeftIcon;
    this.llErrorMsg = llErrorMsg;
    this.llLogin = llLogin;
    this.txtErrorMsg = txtErrorMsg;
  }

  /**
   * Nullable, so passing null to drop the current view model is allowed.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPage(@Nullable LoginActivity page);

  @Nullable
  public LoginActivity getPage() {
    return mPage;
  }

  @NonNull
  public static ActivityBindLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached with its layout parameters unresolved; the
    // caller must attach binding.getRoot(), for example through setContentView.
    return ViewDataBinding.<ActivityBindLoginBinding>inflateInternal(inflater, R.layout.activity_bind_login, null, false, component);
  }

  @NonNull
  public static ActivityBindLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent so layout parameters come from root, and attaches the tree when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindLoginBinding>inflateInternal(inflater, R.layout.activity_bind_login, root, attachToRoot, component);
  }

  public static ActivityBindLoginBinding bind(@NonNull View view) {
    // Wraps views that are already inflated instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of a login layout tree, since the base bind
    // picks the binding by this layout id.
    return (ActivityBindLoginBinding)bind(component, view, R.layout.activity_bind_login);
  }
}

/*
 * Declares the typed view references, plus the view model and page variables, for the
 * activity_bind_guard_area layout, along with static factories that inflate or attach it. A
 * concrete subclass supplies setViewModel, setPage and the binding logic. Callers go through
 * inflate or bind, which return that subclass typed as this class.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.activity.setting.GuardAreaSettingActivity;
import com.dalsalix.viewmodel.activity.setting.GuardAreaSettingViewModel;
import com.dalsalix.widget.select.RectSelectRelativeLayout;

public abstract class ActivityBindGuardAreaBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final IncludeNavigationHeaderBinding header;

  @NonNull
  public final RadioButton radioBtn1;

  @NonNull
  public final RadioButton radioBtn2;

  @NonNull
  public final RadioButton radioBtn3;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RectSelectRelativeLayout rlRectselect;

  @NonNull
  public final RelativeLayout rlSp;

  @NonNull
  public final LinearLayout rlWholepage;

  /**
   * Changed only through the abstract setters, so the subclass can mark its bits and schedule a
   * rebind; the getters read it back.
   */
  @Bindable
  protected GuardAreaSettingViewModel mViewModel;

  @Bindable
  protected GuardAreaSettingActivity mPage;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; the view
   * arguments come from the subclass's mapped binding array.
   */
  protected ActivityBindGuardAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, IncludeNavigationHeaderBinding header, RadioButton radioBtn1,
      RadioButton radioBtn2, RadioButton radioBtn3, RadioGroup radioGroup1,
      RectSelectRelativeLayout rlRectselect, RelativeLayout rlSp, LinearLayout rlWholepage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.header = header;
    this.radioBtn1 = radioBtn1;
    this.radioBtn2 = radioBtn2;
    this.radioBtn3 = radioBtn3;
    this.radioGroup1 = radioGroup1;
    this.rlRectselect = rlRectselect;
    this.rlSp = rlSp;
    this.rlWholepage = rlWholepage;
  }

  public abstract void setViewModel(@Nullable GuardAreaSettingViewModel viewModel);

  @Nullable
  public GuardAreaSettingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPage(@Nullable GuardAreaSettingActivity page);

  @Nullable
  public GuardAreaSettingActivity getPage() {
    return mPage;
  }

  /**
   * Uses the process-wide default binding component; the deprecated overloads take a component
   * explicitly.
   */
  @NonNull
  public static ActivityBindGuardAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindGuardAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so root layout params are not resolved against any
    // container.
    return ViewDataBinding.<ActivityBindGuardAreaBinding>inflateInternal(inflater, R.layout.activity_bind_guard_area, null, false, component);
  }

  @NonNull
  public static ActivityBindGuardAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindGuardAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindGuardAreaBinding>inflateInternal(inflater, R.layout.activity_bind_guard_area, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindGuardAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindGuardAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from activity_bind_guard_area instead of inflating a new
    // one.
    return (ActivityBindGuardAreaBinding)bind(component, view, R.layout.activity_bind_guard_area);
  }
}

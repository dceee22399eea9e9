/*
 * Abstract data-binding base for the guard-schedule time-edit popup. It holds typed references to
 * two buttons, seven week rows, four number pickers, a title text and other layout rows, plus the
 * bindable ScheduleSettingViewBind variable. A concrete subclass must supply setViewbind and the
 * binding logic. Each inflate and bind overload supplies the default binding component where the
 * caller gives none, then passes pop_window_bind_guard_schedule_edit_time to ViewDataBinding's
 * inflateInternal or bind. The library then builds the binding class it has registered for that
 * layout.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.viewbind.ScheduleSettingViewBind;
import com.dalsalix.widget.datetime.TwsNumberPicker;

public abstract class PopWindowBindGuardScheduleEditTimeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout llChangeTime1;

  @NonNull
  public final LinearLayout llGuardSchedule1;

  @NonNull
  public final LinearLayout llWeek1;

  @NonNull
  public final LinearLayout llWeek2;

  @NonNull
  public final LinearLayout llWeek3;

  @NonNull
  public final LinearLayout llWeek4;

  @NonNull
  public final LinearLayout llWeek5;

  @NonNull
  public final LinearLayout llWeek6;

  @NonNull
  public final LinearLayout llWeek7;

  @NonNull
  public final TwsNumberPicker npHourFrom1;

  @NonNull
  public final TwsNumberPicker npHourTo1;

  @NonNull
  public final TwsNumberPicker npMinFrom1;

  @NonNull
  public final TwsNumberPicker npMinTo1;

  @NonNull
  public final TextView txtAlarmSchedule1;

  @Bindable
  protected ScheduleSettingViewBind mViewbind;

  /**
   * _localFieldCount tells the base how many observable slots the subclass uses. The view
   * references come from the subclass, which maps them out of the inflated layout.
   */
  protected PopWindowBindGuardScheduleEditTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnOk, LinearLayout llChangeTime1,
      LinearLayout llGuardSchedule1, LinearLayout llWeek1, LinearLayout llWeek2,
      LinearLayout llWeek3, LinearLayout llWeek4, LinearLayout llWeek5, LinearLayout llWeek6,
      LinearLayout llWeek7, TwsNumberPicker npHourFrom1, TwsNumberPicker npHourTo1,
      TwsNumberPicker npMinFrom1, TwsNumberPicker npMinTo1, TextView txtAlarmSchedule1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.llChangeTime1 = llChangeTime1;
    this.llGuardSchedule1 = llGuardSchedule1;
    this.llWeek1 = llWeek1;
    this.llWeek2 = llWeek2;
    this.llWeek3 = llWeek3;
    this.llWeek4 = llWeek4;
    this.llWeek5 = llWeek5;
    this.llWeek6 = llWeek6;
    this.llWeek7 = llWeek7;
    this.npHourFrom1 = npHourFrom1;
    this.npHourTo1 = npHourTo1;
    this.npMinFrom1 = npMinFrom1;
    this.npMinTo1 = npMinTo1;
    this.txtAlarmSchedule1 = txtAlarmSchedule1;
  }

  /**
   * The subclass decides how storing the variable marks bindings dirty and requests a rebind.
   */
  public abstract void setViewbind(@Nullable ScheduleSettingViewBind viewbind);

  @Nullable
  public ScheduleSettingViewBind getViewbind() {
    return mViewbind;
  }

  @NonNull
  public static PopWindowBindGuardScheduleEditTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and XML layout params for it are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopWindowBindGuardScheduleEditTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopWindowBindGuardScheduleEditTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout into root (attaching only if attachToRoot) and returns
    // the binding created for it.
    return ViewDataBinding.<PopWindowBindGuardScheduleEditTimeBinding>inflateInternal(inflater, R.layout.pop_window_bind_guard_schedule_edit_time, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopWindowBindGuardScheduleEditTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null root and false attach mean the result is a detached view tree.
    return ViewDataBinding.<PopWindowBindGuardScheduleEditTimeBinding>inflateInternal(inflater, R.layout.pop_window_bind_guard_schedule_edit_time, null, false, component);
  }

  @NonNull
  public static PopWindowBindGuardScheduleEditTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopWindowBindGuardScheduleEditTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from this layout, so the library's binding for it is this
    // type.
    return (PopWindowBindGuardScheduleEditTimeBinding)bind(component, view, R.layout.pop_window_bind_guard_schedule_edit_time);
  }
}

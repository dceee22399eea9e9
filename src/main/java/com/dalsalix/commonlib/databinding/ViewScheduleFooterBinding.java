/*
 * Wraps the schedule footer layout, whose root is a ConstraintLayout, with references to its
 * add-schedule button and a LinearLayout note area. bind looks up the two children in order and
 * builds the holder only when both exist; the inflate methods inflate the layout and then go
 * through bind, so every holder has non-null fields.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalsalix.commonlib.R;

public final class ViewScheduleFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddSchedule;

  @NonNull
  public final LinearLayout llNote;

  private ViewScheduleFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddSchedule, @NonNull LinearLayout llNote) {
    this.rootView = rootView;
    this.btnAddSchedule = btnAddSchedule;
    this.llNote = llNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScheduleFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScheduleFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens below by addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_schedule_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScheduleFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.btn_add_schedule;
      // The button is checked before the note area, so if both are absent the button's id is the
      // one reported.
      Button btnAddSchedule = rootView.findViewById(id);
      if (btnAddSchedule == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = rootView.findViewById(id);
      if (llNote == null) {
        break missingId;
      }

      // Here the root is cast to ConstraintLayout, not LinearLayout; a root of any other type
      // throws ClassCastException.
      return new ViewScheduleFooterBinding((ConstraintLayout) rootView, btnAddSchedule, llNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

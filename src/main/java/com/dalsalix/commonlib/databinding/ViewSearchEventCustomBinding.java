/*
 * Wraps a custom event-search layout: a LinearLayout root holding cancel and OK buttons plus start
 * and stop date and time buttons. bind looks up the six buttons one after another and stops at the
 * first that is absent; only when all six are found does it build the holder. Both inflate methods
 * inflate the layout and hand the root to bind.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalix.commonlib.R;

public final class ViewSearchEventCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final Button btnStartDate;

  @NonNull
  public final Button btnStartTime;

  @NonNull
  public final Button btnStopDate;

  @NonNull
  public final Button btnStopTime;

  /**
   * Private so that holders come only from bind, which has already checked every argument against
   * the layout.
   */
  private ViewSearchEventCustomBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOK, @NonNull Button btnStartDate, @NonNull Button btnStartTime,
      @NonNull Button btnStopDate, @NonNull Button btnStopTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.btnStartDate = btnStartDate;
    this.btnStartTime = btnStartTime;
    this.btnStopDate = btnStopDate;
    this.btnStopTime = btnStopTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchEventCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchEventCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by addView below, which fails
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_search_event_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchEventCustomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // The order of lookups sets which id is reported: if, say, both the OK and stop-time buttons
      // are absent, the break happens at btnOK and its name is the one thrown.
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = rootView.findViewById(id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.btnStartDate;
      Button btnStartDate = rootView.findViewById(id);
      if (btnStartDate == null) {
        break missingId;
      }

      id = R.id.btnStartTime;
      Button btnStartTime = rootView.findViewById(id);
      if (btnStartTime == null) {
        break missingId;
      }

      id = R.id.btnStopDate;
      Button btnStopDate = rootView.findViewById(id);
      if (btnStopDate == null) {
        break missingId;
      }

      // Reaching this check means the five earlier buttons were all found.
      id = R.id.btnStopTime;
      Button btnStopTime = rootView.findViewById(id);
      if (btnStopTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewSearchEventCustomBinding((LinearLayout) rootView, btnCancel, btnOK,
          btnStartDate, btnStartTime, btnStopDate, btnStopTime);
    }
    // id still holds the id of the lookup that failed, because each step assigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

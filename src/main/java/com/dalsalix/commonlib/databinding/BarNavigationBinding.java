/*
 * Binds the bar_navigation layout: a RelativeLayout root with three Buttons and a title TextView.
 * The inflate overloads funnel into bind, which finds each child by ID in a fixed order and builds
 * the binding only when all four exist, so callers get non-null fields or an exception.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalix.commonlib.R;

public final class BarNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnFinish2;

  @NonNull
  public final Button btnReturn;

  @NonNull
  public final TextView titleMiddle;

  private BarNavigationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFinish,
      @NonNull Button btnFinish2, @NonNull Button btnReturn, @NonNull TextView titleMiddle) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnFinish2 = btnFinish2;
    this.btnReturn = btnReturn;
    this.titleMiddle = titleMiddle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the bar's own root; a true attachToParent then
    // adds it with addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.bar_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return with id still set to the missing view's ID; for
    // example a layout lacking btn_return passes the two finish buttons, then breaks at the third
    // lookup.
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_finish2;
      Button btnFinish2 = rootView.findViewById(id);
      if (btnFinish2 == null) {
        break missingId;
      }

      id = R.id.btn_return;
      Button btnReturn = rootView.findViewById(id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.title_middle;
      TextView titleMiddle = rootView.findViewById(id);
      if (titleMiddle == null) {
        break missingId;
      }

      return new BarNavigationBinding((RelativeLayout) rootView, btnFinish, btnFinish2, btnReturn,
          titleMiddle);
    }
    // The resource name, not the raw integer, is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

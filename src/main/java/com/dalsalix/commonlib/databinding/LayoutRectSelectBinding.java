/*
 * Binds a rectangle-selection layout with a ConstraintLayout root. It exposes four FrameLayout
 * dots, a background ImageView and two RelativeLayouts as typed fields. Inflate builds the
 * hierarchy and hands the root to bind, which finds all seven children by ID in a fixed order.
 * Bind constructs the binding only when every lookup succeeds, so each public field is non-null
 * once an instance exists.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalsalix.commonlib.R;

public final class LayoutRectSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDot0;

  @NonNull
  public final FrameLayout flDot1;

  @NonNull
  public final FrameLayout flDot2;

  @NonNull
  public final FrameLayout flDot3;

  @NonNull
  public final ImageView imageGuardAreaBg;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlRec;

  /**
   * Private, so an instance can only come from bind after all seven lookups have passed their null
   * checks.
   */
  private LayoutRectSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDot0, @NonNull FrameLayout flDot1, @NonNull FrameLayout flDot2,
      @NonNull FrameLayout flDot3, @NonNull ImageView imageGuardAreaBg,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlRec) {
    this.rootView = rootView;
    this.flDot0 = flDot0;
    this.flDot1 = flDot1;
    this.flDot2 = flDot2;
    this.flDot3 = flDot3;
    this.imageGuardAreaBg = imageGuardAreaBg;
    this.rlContainer = rlContainer;
    this.rlRec = rlRec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRectSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is returned unattached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRectSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is done below by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rect_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRectSelectBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the view that failed, not the
    // last one in the list.
    int id;
    // Lookups stop at the first null. For example, if fl_dot2 is absent, fl_dot0 and fl_dot1 are
    // found, the break leaves id at R.id.fl_dot2, fl_dot3 and the later IDs are never searched,
    // and the message names fl_dot2.
    missingId: {
      id = R.id.fl_dot0;
      FrameLayout flDot0 = rootView.findViewById(id);
      if (flDot0 == null) {
        break missingId;
      }

      id = R.id.fl_dot1;
      FrameLayout flDot1 = rootView.findViewById(id);
      if (flDot1 == null) {
        break missingId;
      }

      id = R.id.fl_dot2;
      FrameLayout flDot2 = rootView.findViewById(id);
      if (flDot2 == null) {
        break missingId;
      }

      id = R.id.fl_dot3;
      FrameLayout flDot3 = rootView.findViewById(id);
      if (flDot3 == null) {
        break missingId;
      }

      // Each local's declared type works as a check: a view found under this ID that is not an
      // ImageView throws ClassCastException instead of reaching the null test.
      id = R.id.image_guard_area_bg;
      ImageView imageGuardAreaBg = rootView.findViewById(id);
      if (imageGuardAreaBg == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_rec;
      RelativeLayout rlRec = rootView.findViewById(id);
      if (rlRec == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutRectSelectBinding((ConstraintLayout) rootView, flDot0, flDot1, flDot2,
          flDot3, imageGuardAreaBg, rlContainer, rlRec);
    }
    // Reached only through a break, so id always holds an ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

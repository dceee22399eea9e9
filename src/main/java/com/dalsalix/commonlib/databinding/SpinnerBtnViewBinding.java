/*
 * Binds a layout that holds three buttons, a left, a centre and a right one, kept as public final
 * fields. inflate creates R.layout.spinner_btn_view and passes its root to bind. bind looks up
 * btn_center, btn_left and btn_right in that order and throws on the first one it cannot find, so
 * a returned binding always holds all three.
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

/**
 * 左右按钮Spiner的按钮视图.
 */
public final class SpinnerBtnViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCenter;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  /**
   * Private, so the only way in is bind, which has checked all three buttons for null.
   */
  private SpinnerBtnViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnCenter,
      @NonNull Button btnLeft, @NonNull Button btnRight) {
    this.rootView = rootView;
    this.btnCenter = btnCenter;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerBtnViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; the caller must add getRoot() to the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerBtnViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; addView attaches afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_btn_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerBtnViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being searched, so a break reports the first missing button; if
    // btn_left is absent, btn_center passes and the message names btn_left.
    missingId: {
      id = R.id.btn_center;
      Button btnCenter = rootView.findViewById(id);
      if (btnCenter == null) {
        break missingId;
      }

      id = R.id.btn_left;
      Button btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new SpinnerBtnViewBinding((LinearLayout) rootView, btnCenter, btnLeft, btnRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

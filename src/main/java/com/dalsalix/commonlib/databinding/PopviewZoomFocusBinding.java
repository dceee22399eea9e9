/*
 * Binds the zoom and focus control layout and exposes its four ImageView controls, two for focus
 * and two for zoom, as public final fields. inflate builds R.layout.popview_zoom_focus and passes
 * the root to bind. bind finds each control by ID in a fixed order and throws if any is absent, so
 * a returned binding has no null fields.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalix.commonlib.R;

/**
 * 聚焦与变倍控制布局文件.
 */
public final class PopviewZoomFocusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnFocusin;

  @NonNull
  public final ImageView btnFocusout;

  @NonNull
  public final ImageView btnZoomin;

  @NonNull
  public final ImageView btnZoomout;

  /**
   * Only bind calls this, after every control has been found.
   */
  private PopviewZoomFocusBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnFocusin,
      @NonNull ImageView btnFocusout, @NonNull ImageView btnZoomin, @NonNull ImageView btnZoomout) {
    this.rootView = rootView;
    this.btnFocusin = btnFocusin;
    this.btnFocusout = btnFocusout;
    this.btnZoomin = btnZoomin;
    this.btnZoomout = btnZoomout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopviewZoomFocusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopviewZoomFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popview_zoom_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopviewZoomFocusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so on a break it names the missing control. With btn_zoomin
    // absent, both focus lookups pass, the error names btn_zoomin, and btn_zoomout is never
    // searched.
    missingId: {
      id = R.id.btn_focusin;
      ImageView btnFocusin = rootView.findViewById(id);
      if (btnFocusin == null) {
        break missingId;
      }

      id = R.id.btn_focusout;
      ImageView btnFocusout = rootView.findViewById(id);
      if (btnFocusout == null) {
        break missingId;
      }

      id = R.id.btn_zoomin;
      ImageView btnZoomin = rootView.findViewById(id);
      if (btnZoomin == null) {
        break missingId;
      }

      id = R.id.btn_zoomout;
      ImageView btnZoomout = rootView.findViewById(id);
      if (btnZoomout == null) {
        break missingId;
      }

      // Reached only when all four controls were found; the cast fails with ClassCastException if
      // the given root is not a LinearLayout.
      return new PopviewZoomFocusBinding((LinearLayout) rootView, btnFocusin, btnFocusout, btnZoomin,
          btnZoomout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

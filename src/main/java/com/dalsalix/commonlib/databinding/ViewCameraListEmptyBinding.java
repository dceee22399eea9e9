/*
 * Inflates the view_camera_list_empty layout, or wraps an existing view tree, and holds typed
 * references to its LinearLayout root and four child views. Both inflate overloads end in bind,
 * which looks up each child by id and throws if one is missing, so a returned instance always has
 * every field set.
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

/**
 * A view binding class for the layout file view_camera_list_empty.xml. This class holds all the
 * View references for the input layout and provides type-safe access to them. It also provides a
 * method to inflate a new view hierarchy using the layout file.
 */
public final class ViewCameraListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFirstAddCamera;

  @NonNull
  public final Button btnScanSharedCamera;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final LinearLayout llBtns;

  private ViewCameraListEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFirstAddCamera, @NonNull Button btnScanSharedCamera,
      @NonNull ConstraintLayout clVideo, @NonNull LinearLayout llBtns) {
    this.rootView = rootView;
    this.btnFirstAddCamera = btnFirstAddCamera;
    this.btnScanSharedCamera = btnScanSharedCamera;
    this.clVideo = clVideo;
    this.llBtns = llBtns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCameraListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into layout params, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCameraListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand. The parent still supplies
    // layout params, but the call returns the layout's own root instead of the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.view_camera_list_empty, parent, false);
    // A null parent together with attachToParent true ends in a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCameraListEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. A break therefore leaves id holding the first missing
    // view's id, and falling through the block means all four views were found.
    missingId: {
      id = R.id.btn_first_add_camera;
      Button btnFirstAddCamera = rootView.findViewById(id);
      if (btnFirstAddCamera == null) {
        break missingId;
      }

      id = R.id.btn_scan_shared_camera;
      Button btnScanSharedCamera = rootView.findViewById(id);
      if (btnScanSharedCamera == null) {
        break missingId;
      }

      id = R.id.cl_video;
      ConstraintLayout clVideo = rootView.findViewById(id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.ll_btns;
      LinearLayout llBtns = rootView.findViewById(id);
      if (llBtns == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a view of another type fails here with a
      // ClassCastException.
      return new ViewCameraListEmptyBinding((LinearLayout) rootView, btnFirstAddCamera,
          btnScanSharedCamera, clVideo, llBtns);
    }
    // getResourceName turns the int id into its package:type/name form, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

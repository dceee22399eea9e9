/*
 * Binds the add_camera_menu layout, a RelativeLayout root with two LinearLayout children,
 * menu_add_camera and menu_scan_share. inflate passes the new tree to bind, which requires both
 * children and throws NullPointerException otherwise.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalix.commonlib.R;

public final class AddCameraMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout menuAddCamera;

  @NonNull
  public final LinearLayout menuScanShare;

  private AddCameraMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout menuAddCamera, @NonNull LinearLayout menuScanShare) {
    this.rootView = rootView;
    this.menuAddCamera = menuAddCamera;
    this.menuScanShare = menuScanShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCameraMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCameraMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; when attachToParent is true the view is added
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.add_camera_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCameraMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and leave the block at the first null result, so only the first
    // missing ID is reported.
    missingId: {
      id = R.id.menu_add_camera;
      LinearLayout menuAddCamera = rootView.findViewById(id);
      if (menuAddCamera == null) {
        break missingId;
      }

      id = R.id.menu_scan_share;
      LinearLayout menuScanShare = rootView.findViewById(id);
      if (menuScanShare == null) {
        break missingId;
      }

      return new AddCameraMenuBinding((RelativeLayout) rootView, menuAddCamera, menuScanShare);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

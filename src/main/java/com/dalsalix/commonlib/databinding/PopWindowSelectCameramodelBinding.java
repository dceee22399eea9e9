/*
 * Holds typed references to a layout made of a LinearLayout root and a grid view. bind fails fast
 * with the resource name if the grid view is missing, and inflate creates the tree and delegates
 * to bind.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalix.commonlib.R;

/**
 * This class contains references to views and binding logic for a single layout file.
 */
@SuppressWarnings("all")
public final class PopWindowSelectCameramodelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridviewItemList;

  private PopWindowSelectCameramodelBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gridviewItemList) {
    this.rootView = rootView;
    this.gridviewItemList = gridviewItemList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowSelectCameramodelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowSelectCameramodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is added to parent only when attachToParent is true, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.pop_window_select_cameramodel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowSelectCameramodelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The grid view is the only required child, so this is the only lookup that can fail.
      id = R.id.gridview_itemList;
      GridView gridviewItemList = rootView.findViewById(id);
      if (gridviewItemList == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PopWindowSelectCameramodelBinding((LinearLayout) rootView, gridviewItemList);
    }
    // getResourceName converts the failing id into its name, which the exception message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

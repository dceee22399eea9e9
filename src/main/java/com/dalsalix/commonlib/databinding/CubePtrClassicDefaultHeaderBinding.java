/*
 * Binds the cube_ptr_classic_default_header layout, a LinearLayout root whose five bound children
 * are an ImageView, two TextViews, a LinearLayout and a ProgressBar. inflate creates the tree and
 * passes it to bind, which resolves every child by ID in declaration order and builds the binding
 * only when all five are found; the fields are final and set once in the private constructor.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalix.commonlib.R;

public final class CubePtrClassicDefaultHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ptrClassicHeaderRotateView;

  @NonNull
  public final TextView ptrClassicHeaderRotateViewHeaderLastUpdate;

  @NonNull
  public final LinearLayout ptrClassicHeaderRotateViewHeaderText;

  @NonNull
  public final TextView ptrClassicHeaderRotateViewHeaderTitle;

  @NonNull
  public final ProgressBar ptrClassicHeaderRotateViewProgressbar;

  private CubePtrClassicDefaultHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ptrClassicHeaderRotateView,
      @NonNull TextView ptrClassicHeaderRotateViewHeaderLastUpdate,
      @NonNull LinearLayout ptrClassicHeaderRotateViewHeaderText,
      @NonNull TextView ptrClassicHeaderRotateViewHeaderTitle,
      @NonNull ProgressBar ptrClassicHeaderRotateViewProgressbar) {
    this.rootView = rootView;
    this.ptrClassicHeaderRotateView = ptrClassicHeaderRotateView;
    this.ptrClassicHeaderRotateViewHeaderLastUpdate = ptrClassicHeaderRotateViewHeaderLastUpdate;
    this.ptrClassicHeaderRotateViewHeaderText = ptrClassicHeaderRotateViewHeaderText;
    this.ptrClassicHeaderRotateViewHeaderTitle = ptrClassicHeaderRotateViewHeaderTitle;
    this.ptrClassicHeaderRotateViewProgressbar = ptrClassicHeaderRotateViewProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CubePtrClassicDefaultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CubePtrClassicDefaultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from the parent
    // while returning the root itself; with attachToParent true the root is added explicitly and
    // parent must not be null.
    View root = inflater.inflate(R.layout.cube_ptr_classic_default_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CubePtrClassicDefaultHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for nested ifs: any null lookup breaks out with id naming the
    // missing view, skipping the constructor call.
    missingId: {
      id = R.id.ptr_classic_header_rotate_view;
      ImageView ptrClassicHeaderRotateView = rootView.findViewById(id);
      if (ptrClassicHeaderRotateView == null) {
        break missingId;
      }

      id = R.id.ptr_classic_header_rotate_view_header_last_update;
      TextView ptrClassicHeaderRotateViewHeaderLastUpdate = rootView.findViewById(id);
      if (ptrClassicHeaderRotateViewHeaderLastUpdate == null) {
        break missingId;
      }

      id = R.id.ptr_classic_header_rotate_view_header_text;
      LinearLayout ptrClassicHeaderRotateViewHeaderText = rootView.findViewById(id);
      if (ptrClassicHeaderRotateViewHeaderText == null) {
        break missingId;
      }

      id = R.id.ptr_classic_header_rotate_view_header_title;
      TextView ptrClassicHeaderRotateViewHeaderTitle = rootView.findViewById(id);
      if (ptrClassicHeaderRotateViewHeaderTitle == null) {
        break missingId;
      }

      // The progress bar is the last lookup, so reaching the return means all five children exist.
      id = R.id.ptr_classic_header_rotate_view_progressbar;
      ProgressBar ptrClassicHeaderRotateViewProgressbar = rootView.findViewById(id);
      if (ptrClassicHeaderRotateViewProgressbar == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; another root type throws ClassCastException.
      return new CubePtrClassicDefaultHeaderBinding((LinearLayout) rootView,
          ptrClassicHeaderRotateView, ptrClassicHeaderRotateViewHeaderLastUpdate,
          ptrClassicHeaderRotateViewHeaderText, ptrClassicHeaderRotateViewHeaderTitle,
          ptrClassicHeaderRotateViewProgressbar);
    }
    // For example, if the last-update TextView is absent, id holds
    // ptr_classic_header_rotate_view_header_last_update here and getResourceName yields its
    // qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

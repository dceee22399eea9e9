/*
 * Holds direct references to the root, guide image, container and guide text of the first add
 * camera guide layer layout. Both inflate methods reach bind, which looks up each required view by
 * id in order and throws a NullPointerException naming the first id it cannot find.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalix.commonlib.R;

/**
 * A view binding class for the layout file R.layout.layer_guide_first_add_camera which provides
 * access to the views in the layout with direct references.
 */
public final class LayerGuideFirstAddCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeGd;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView txtGuideText;

  private LayerGuideFirstAddCameraBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeGd,
      @NonNull LinearLayout llContainer, @NonNull TextView txtGuideText) {
    this.rootView = rootView;
    this.homeGd = homeGd;
    this.llContainer = llContainer;
    this.txtGuideText = txtGuideText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerGuideFirstAddCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerGuideFirstAddCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind sees the layout's own root; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.layer_guide_first_add_camera, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerGuideFirstAddCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.home_gd;
      ImageView homeGd = rootView.findViewById(id);
      if (homeGd == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.txt_guide_text;
      TextView txtGuideText = rootView.findViewById(id);
      if (txtGuideText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has another type fails here with
      // a ClassCastException.
      return new LayerGuideFirstAddCameraBinding((LinearLayout) rootView, homeGd, llContainer,
          txtGuideText);
    }
    // Reached only through a break, with id holding the first missing view, whose resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the root and guide text of the first add camera LAN search guide
 * layer layout. Both inflate methods reach bind, which finds the one required text view by id and
 * throws a NullPointerException naming that id when it is missing.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalix.commonlib.R;

/**
 * A view binding class for the layout file R.layout.layer_guide_first_add_camera_lansearch which
 * provides access to the views in the layout with direct references.
 */
public final class LayerGuideFirstAddCameraLansearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtGuideText;

  private LayerGuideFirstAddCameraLansearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtGuideText) {
    this.rootView = rootView;
    this.txtGuideText = txtGuideText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerGuideFirstAddCameraLansearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerGuideFirstAddCameraLansearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.layer_guide_first_add_camera_lansearch, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerGuideFirstAddCameraLansearchBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the view that could not be found.
    int id;
    missingId: {
      id = R.id.txt_guide_text;
      TextView txtGuideText = rootView.findViewById(id);
      if (txtGuideText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast with a ClassCastException.
      return new LayerGuideFirstAddCameraLansearchBinding((LinearLayout) rootView, txtGuideText);
    }
    // Reached only when the guide text is missing; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

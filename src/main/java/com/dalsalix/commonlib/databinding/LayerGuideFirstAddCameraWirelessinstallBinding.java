/*
 * Binds a guide layout whose root is a LinearLayout and looks up the one text view it needs by ID.
 * The short inflate overload delegates to the long one, which inflates the layout and then hands
 * the root to bind. Bind validates the child and builds the instance through the private
 * constructor, so callers never see a partly filled binding.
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

public final class LayerGuideFirstAddCameraWirelessinstallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtGuideText;

  private LayerGuideFirstAddCameraWirelessinstallBinding(@NonNull LinearLayout rootView,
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
  public static LayerGuideFirstAddCameraWirelessinstallBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerGuideFirstAddCameraWirelessinstallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the view itself. When
    // attachment is requested it is done by addView on the next lines, which fails if parent is
    // null.
    View root = inflater.inflate(R.layout.layer_guide_first_add_camera_wirelessinstall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerGuideFirstAddCameraWirelessinstallBinding bind(@NonNull View rootView) {
    int id;
    // If findViewById returns null, the break jumps to the code after the block with id still set
    // to R.id.txt_guide_text.
    missingId: {
      id = R.id.txt_guide_text;
      TextView txtGuideText = rootView.findViewById(id);
      if (txtGuideText == null) {
        break missingId;
      }

      return new LayerGuideFirstAddCameraWirelessinstallBinding((LinearLayout) rootView,
          txtGuideText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated guide layout with a LinearLayout root and exposes its single text view as a
 * typed field. Both inflate overloads end in bind. Bind is the only caller of the private
 * constructor, so every instance holds non-null views.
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

public final class LayerGuideFirstAddCameraScanqrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtGuideText;

  private LayerGuideFirstAddCameraScanqrcodeBinding(@NonNull LinearLayout rootView,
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
  public static LayerGuideFirstAddCameraScanqrcodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so it gets no layout params from a container, and
    // it is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerGuideFirstAddCameraScanqrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching happens
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layer_guide_first_add_camera_scanqrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerGuideFirstAddCameraScanqrcodeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the return. Because id holds the last ID
    // searched, the exception names the view that was not found.
    missingId: {
      id = R.id.txt_guide_text;
      TextView txtGuideText = rootView.findViewById(id);
      if (txtGuideText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view NullPointerException.
      return new LayerGuideFirstAddCameraScanqrcodeBinding((LinearLayout) rootView, txtGuideText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

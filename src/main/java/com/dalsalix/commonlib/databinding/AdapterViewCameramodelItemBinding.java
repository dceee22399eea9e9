/*
 * Binds the adapter_view_cameramodel_item layout: a LinearLayout root holding an ImageView and a
 * TextView found by ID. inflate builds the view tree and hands it to bind, which looks up each
 * child and returns the binding only when both are present.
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

public final class AdapterViewCameramodelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final TextView txtTitle;

  private AdapterViewCameramodelItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPic, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterViewCameramodelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterViewCameramodelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the item root, so bind gets the
    // LinearLayout even when a parent is given.
    View root = inflater.inflate(R.layout.adapter_view_cameramodel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterViewCameramodelItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends at the first missing child via break; id still holds that child's ID,
    // so the error names it, e.g. a layout without txt_title fails at the second lookup.
    missingId: {
      id = R.id.img_pic;
      ImageView imgPic = rootView.findViewById(id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new AdapterViewCameramodelItemBinding((LinearLayout) rootView, imgPic, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

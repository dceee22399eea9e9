/*
 * Wraps the LinearLayout root of a guide layout and exposes no child views, since none are looked
 * up by ID. The inflate overloads inflate the layout, optionally attach it, and pass the root to
 * bind, which validates it and builds the binding.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalix.commonlib.R;

public final class LayerGuideFirstLiveviewLandPtzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayerGuideFirstLiveviewLandPtzBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerGuideFirstLiveviewLandPtzBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerGuideFirstLiveviewLandPtzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that bind always receives the layout's own
    // root, not the parent.
    View root = inflater.inflate(R.layout.layer_guide_first_liveview_land_ptz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerGuideFirstLiveviewLandPtzBinding bind(@NonNull View rootView) {
    // This is the only validation, because there are no child views to check. The message is the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    return new LayerGuideFirstLiveviewLandPtzBinding((LinearLayout) rootView);
  }
}

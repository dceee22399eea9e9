/*
 * Holds the LinearLayout root of a guide layout that has no ID-referenced children. Inflation runs
 * through the long inflate overload, which optionally attaches the root to a parent and then calls
 * bind, which wraps the root.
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

public final class LayerGuideFirstLiveviewLandDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayerGuideFirstLiveviewLandDefaultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerGuideFirstLiveviewLandDefaultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must add the returned
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerGuideFirstLiveviewLandDefaultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from the
    // parent without adding the view to it.
    View root = inflater.inflate(R.layout.layer_guide_first_liveview_land_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerGuideFirstLiveviewLandDefaultBinding bind(@NonNull View rootView) {
    // No findViewById calls follow, so a null root would otherwise only surface as a later
    // failure. This check rejects it up front.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or the cast throws.
    return new LayerGuideFirstLiveviewLandDefaultBinding((LinearLayout) rootView);
  }
}

/*
 * Binds a guide layout that has no child views referenced by ID, so the binding carries only its
 * LinearLayout root. The inflate overloads inflate the layout and then call bind, which checks and
 * casts the root before wrapping it.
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

public final class LayerGuideFirstLiveviewLandAudioZoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayerGuideFirstLiveviewLandAudioZoomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerGuideFirstLiveviewLandAudioZoomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload uses a null parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerGuideFirstLiveviewLandAudioZoomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layer_guide_first_liveview_land_audio_zoom, parent, false);
    // The inflater was told not to attach, so this addView is the only attachment, and it needs
    // parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerGuideFirstLiveviewLandAudioZoomBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only guard, and its message
    // carries just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any type other than a LinearLayout.
    return new LayerGuideFirstLiveviewLandAudioZoomBinding((LinearLayout) rootView);
  }
}

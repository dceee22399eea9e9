/*
 * Wraps the no-album-picture layout, which has a LinearLayout root and no child references. Both
 * inflate methods funnel into bind, which only checks for null and casts the root.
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

public final class ViewNoAlbumPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewNoAlbumPictureBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoAlbumPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoAlbumPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens afterwards, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_no_album_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoAlbumPictureBinding bind(@NonNull View rootView) {
    // Unlike the bind methods that look up children, this one has no ids to check, so only a null
    // root is rejected.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type makes this cast throw ClassCastException.
    return new ViewNoAlbumPictureBinding((LinearLayout) rootView);
  }
}

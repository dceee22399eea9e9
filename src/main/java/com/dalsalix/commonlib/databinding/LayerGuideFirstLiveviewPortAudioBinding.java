/*
 * Binds a guide layout with a LinearLayout root and exposes its GifView child as a typed field.
 * Inflate creates the view hierarchy and optionally attaches it. Bind then finds the GifView by ID
 * and passes both views to the private constructor, so the field is set once and never null.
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
import com.dalsalix.widget.imageview.GifView;

public final class LayerGuideFirstLiveviewPortAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifView gifLiveviewPortAudio;

  private LayerGuideFirstLiveviewPortAudioBinding(@NonNull LinearLayout rootView,
      @NonNull GifView gifLiveviewPortAudio) {
    this.rootView = rootView;
    // Set only here, from a lookup that bind has already checked for null.
    this.gifLiveviewPortAudio = gifLiveviewPortAudio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerGuideFirstLiveviewPortAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerGuideFirstLiveviewPortAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the layout's root. Attachment, if asked
    // for, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.layer_guide_first_liveview_port_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerGuideFirstLiveviewPortAudioBinding bind(@NonNull View rootView) {
    int id;
    // Exits to the exception path when the GifView lookup returns null, with id left at
    // R.id.gif_liveview_port_audio.
    missingId: {
      id = R.id.gif_liveview_port_audio;
      // The local is typed GifView, so a view with this ID of another class throws
      // ClassCastException at this assignment.
      GifView gifLiveviewPortAudio = rootView.findViewById(id);
      if (gifLiveviewPortAudio == null) {
        break missingId;
      }

      return new LayerGuideFirstLiveviewPortAudioBinding((LinearLayout) rootView,
          gifLiveviewPortAudio);
    }
    // Resolves the ID to its resource name so the message identifies the missing view, for example
    // one ending in gif_liveview_port_audio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

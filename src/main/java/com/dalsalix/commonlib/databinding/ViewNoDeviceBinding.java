/*
 * Wraps the no-device layout: a LinearLayout root and one text view, found by id in bind. Both
 * inflate paths end in bind, so a layout that lacks the text view fails at creation with a
 * NullPointerException naming the id, rather than later when the field is used.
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

public final class ViewNoDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtNocamera;

  private ViewNoDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView txtNocamera) {
    this.rootView = rootView;
    this.txtNocamera = txtNocamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root keeps whatever layout params its own attributes give it and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done separately below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_no_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.txt_nocamera;
      // findViewById searches the root and its descendants, so the text view may sit at any depth.
      TextView txtNocamera = rootView.findViewById(id);
      if (txtNocamera == null) {
        break missingId;
      }

      return new ViewNoDeviceBinding((LinearLayout) rootView, txtNocamera);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

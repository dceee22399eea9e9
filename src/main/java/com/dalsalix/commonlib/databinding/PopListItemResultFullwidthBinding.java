/*
 * Binds a full-width list item layout with a LinearLayout root and exposes its title text view as
 * a typed field. Both inflate overloads reach bind, which looks up the title by ID and only then
 * calls the private constructor, so txtTitle is never null.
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

public final class PopListItemResultFullwidthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTitle;

  private PopListItemResultFullwidthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopListItemResultFullwidthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopListItemResultFullwidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflater a context for layout params. Attachment, if requested, happens
    // next and requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_list_item_result_fullwidth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopListItemResultFullwidthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout binds only the title, so a single missing view is the one failure case, and
      // the message then names txt_title.
      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Both the cast of the root and the typed txtTitle local throw ClassCastException if the
      // actual view classes differ.
      return new PopListItemResultFullwidthBinding((LinearLayout) rootView, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

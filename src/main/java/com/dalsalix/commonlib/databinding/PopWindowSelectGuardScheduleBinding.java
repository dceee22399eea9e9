/*
 * Holds typed references to a layout made of a LinearLayout root and a list view. inflate builds
 * the tree and bind checks that the list view exists before creating the object, otherwise it
 * throws with the missing id's name.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalix.commonlib.R;

/**
 * This class contains references to views and binding logic for a single layout file.
 */
@SuppressWarnings("all")
public final class PopWindowSelectGuardScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listviewItemlist;

  private PopWindowSelectGuardScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listviewItemlist) {
    this.rootView = rootView;
    this.listviewItemlist = listviewItemlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowSelectGuardScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowSelectGuardScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, parent is required, since addView
    // on null throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_window_select_guard_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowSelectGuardScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing list view jumps past the constructor to the exception that names this id.
      id = R.id.listview_itemlist;
      ListView listviewItemlist = rootView.findViewById(id);
      if (listviewItemlist == null) {
        break missingId;
      }

      // The root is cast unchecked, so the layout's root must be a LinearLayout.
      return new PopWindowSelectGuardScheduleBinding((LinearLayout) rootView, listviewItemlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

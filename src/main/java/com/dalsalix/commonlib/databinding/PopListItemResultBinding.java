/*
 * Binds a list item layout whose LinearLayout root contains an inner LinearLayout and a title text
 * view. Inflate produces the view tree, optionally attaches it, and calls bind. Bind looks up the
 * two children in order and builds the binding through the private constructor only when both
 * exist.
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

public final class PopListItemResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llListItem;

  @NonNull
  public final TextView txtTitle;

  private PopListItemResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llListItem, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    // llListItem is a separate view found by ID inside the root, distinct from rootView, even
    // though both are LinearLayouts.
    this.llListItem = llListItem;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopListItemResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it lacks container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopListItemResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled after inflation rather than by the inflater, and it fails if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.pop_list_item_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopListItemResultBinding bind(@NonNull View rootView) {
    int id;
    // If ll_list_item is missing, the break fires with id still at R.id.ll_list_item and txt_title
    // is not searched.
    missingId: {
      id = R.id.ll_list_item;
      LinearLayout llListItem = rootView.findViewById(id);
      if (llListItem == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new PopListItemResultBinding((LinearLayout) rootView, llListItem, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

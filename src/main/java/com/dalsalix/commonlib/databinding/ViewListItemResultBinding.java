/*
 * Holds typed references to the view_list_item_result layout: a LinearLayout root with an
 * ImageView, an inner LinearLayout and a TextView. The inflate overloads inflate the layout and
 * pass it to bind. bind finds the three children by id and throws, naming the first one that is
 * absent, so instances always have all three.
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

/**
 * A view binding class for the layout file view_list_item_result.xml. This class holds all the
 * View references for the input layout and provides type-safe access to them. It also provides a
 * method to inflate a new view hierarchy using the layout file.
 */
public final class ViewListItemResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewSetted;

  @NonNull
  public final LinearLayout llListItem;

  @NonNull
  public final TextView txtTitle;

  private ViewListItemResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewSetted, @NonNull LinearLayout llListItem,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imageviewSetted = imageviewSetted;
    this.llListItem = llListItem;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller places the view, for example in a list
    // adapter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent size the root's layout
    // params, and the return value stays the item root.
    View root = inflater.inflate(R.layout.view_list_item_result, parent, false);
    // Requires a non-null parent when true; with null this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemResultBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned just before its lookup, so breaking out leaves id on the first view that
    // was not found.
    missingId: {
      id = R.id.imageview_setted;
      ImageView imageviewSetted = rootView.findViewById(id);
      if (imageviewSetted == null) {
        break missingId;
      }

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

      // All three children were found here. The root is cast to LinearLayout, which throws a
      // ClassCastException for any other root type.
      return new ViewListItemResultBinding((LinearLayout) rootView, imageviewSetted, llListItem,
          txtTitle);
    }
    // Looks up the resource name of the failing id so the NullPointerException message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

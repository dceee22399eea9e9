/*
 * Gives typed access to a list-item row layout. It either inflates pop_view_list_item_result or
 * wraps an existing root, and exposes the image, inner row and title views found by id. Both
 * inflate overloads end in bind. bind checks each required view in turn and throws, naming the
 * first id it cannot find.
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

public final class PopViewListItemResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewSetted;

  @NonNull
  public final LinearLayout llListItem;

  @NonNull
  public final TextView txtTitle;

  private PopViewListItemResultBinding(@NonNull LinearLayout rootView,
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
  public static PopViewListItemResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopViewListItemResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added below only on request. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_view_list_item_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopViewListItemResultBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Each failed lookup breaks out of this block with id still holding the view it was looking
    // for. For example, a missing txt_title leaves id as R.id.txt_title.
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

      // Assumes the layout root is a LinearLayout; any other root fails the cast.
      return new PopViewListItemResultBinding((LinearLayout) rootView, imageviewSetted, llListItem,
          txtTitle);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

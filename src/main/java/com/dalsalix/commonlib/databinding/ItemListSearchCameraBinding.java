/*
 * Gives typed access to the three views of the item_list_search_camera layout without any model or
 * rebinding. inflate creates the view tree and hands it to bind. bind looks up each required child
 * by id, and it either returns a binding holding all of them or throws naming the first id it
 * could not find.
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

public final class ItemListSearchCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ip;

  @NonNull
  public final LinearLayout llListItem;

  @NonNull
  public final TextView uid;

  private ItemListSearchCameraBinding(@NonNull LinearLayout rootView, @NonNull TextView ip,
      @NonNull LinearLayout llListItem, @NonNull TextView uid) {
    this.rootView = rootView;
    this.ip = ip;
    this.llListItem = llListItem;
    this.uid = uid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSearchCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSearchCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching is done by addView instead, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_search_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSearchCameraBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to one shared error path, with id already
    // holding the id that failed.
    missingId: {
      id = R.id.ip;
      TextView ip = rootView.findViewById(id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.ll_list_item;
      LinearLayout llListItem = rootView.findViewById(id);
      if (llListItem == null) {
        break missingId;
      }

      id = R.id.uid;
      TextView uid = rootView.findViewById(id);
      if (uid == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ItemListSearchCameraBinding((LinearLayout) rootView, ip, llListItem, uid);
    }
    // The exception message uses the resource name of the missing id, for example its
    // package-qualified name, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

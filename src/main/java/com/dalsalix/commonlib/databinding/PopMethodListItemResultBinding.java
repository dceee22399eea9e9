/*
 * Binds a list item layout with a LinearLayout root that holds an image view, an inner
 * LinearLayout and a title text view. Inflate creates the hierarchy, optionally attaches it, then
 * calls bind. Bind finds the three children by ID in a fixed order. It passes them to the private
 * constructor only if all are present, otherwise it throws naming the first one missing.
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

public final class PopMethodListItemResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewSetted;

  @NonNull
  public final LinearLayout llListItem;

  @NonNull
  public final TextView txtTitle;

  private PopMethodListItemResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewSetted, @NonNull LinearLayout llListItem,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    // Like the other fields, set once from a lookup bind has already checked, so it is non-null
    // for the binding's lifetime.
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
  public static PopMethodListItemResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMethodListItemResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The addView below is the only attachment path and dereferences
    // parent.
    View root = inflater.inflate(R.layout.pop_method_list_item_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMethodListItemResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run imageview_setted, then ll_list_item, then txt_title. If ll_list_item is missing,
    // for instance, id stays at R.id.ll_list_item and txt_title is skipped.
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

      // Arguments follow the constructor's parameter order. The cast fails with ClassCastException
      // for a non-LinearLayout root.
      return new PopMethodListItemResultBinding((LinearLayout) rootView, imageviewSetted,
          llListItem, txtTitle);
    }
    // Only a failed lookup reaches here, so getResourceName receives an ID that is defined as a
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

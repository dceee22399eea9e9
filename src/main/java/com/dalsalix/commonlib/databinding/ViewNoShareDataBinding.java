/*
 * Wraps the empty share-data layout: a LinearLayout root and its add-share button. bind looks up
 * the button by id and builds the holder only when it exists; both inflate methods reach it after
 * inflating, so callers get a holder whose button field is never null.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalix.commonlib.R;

public final class ViewNoShareDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddShare;

  private ViewNoShareDataBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddShare) {
    this.rootView = rootView;
    this.btnAddShare = btnAddShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoShareDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoShareDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params but inflation never attaches; addView below does
    // that and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_no_share_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoShareDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.btn_add_share;
      // Only one child is required, so a missing button is the only case that breaks out of the
      // block.
      Button btnAddShare = rootView.findViewById(id);
      if (btnAddShare == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ViewNoShareDataBinding((LinearLayout) rootView, btnAddShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

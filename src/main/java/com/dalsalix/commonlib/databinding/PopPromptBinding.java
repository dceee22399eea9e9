/*
 * Binds a prompt popup layout with a LinearLayout root. It exposes three LinearLayouts, two plain
 * TextViews and two AutoLinkStyleTextViews as typed fields. Inflate builds the view tree and
 * optionally attaches it, then bind looks up all seven children by ID in a fixed order. Bind
 * builds the binding through the private constructor only when every lookup succeeds, so callers
 * get either a fully populated binding or an exception.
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
import com.dalsalix.widget.textview.AutoLinkStyleTextView;

public final class PopPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCancle;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llOk;

  @NonNull
  public final TextView txtCancle;

  @NonNull
  public final AutoLinkStyleTextView txtContents;

  @NonNull
  public final TextView txtOk;

  @NonNull
  public final AutoLinkStyleTextView txtTitle;

  /**
   * Private, so the seven child fields can only be filled by bind after each one's lookup has
   * passed its null check.
   */
  private PopPromptBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCancle,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llOk, @NonNull TextView txtCancle,
      @NonNull AutoLinkStyleTextView txtContents, @NonNull TextView txtOk,
      @NonNull AutoLinkStyleTextView txtTitle) {
    this.rootView = rootView;
    this.llCancle = llCancle;
    this.llContainer = llContainer;
    this.llOk = llOk;
    this.txtCancle = txtCancle;
    this.txtContents = txtContents;
    this.txtOk = txtOk;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attachment. The returned root has no container
    // layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned root is the popup's own root. The
    // optional addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPromptBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching. The first null breaks out with that ID, and all
    // later views are left unsearched.
    missingId: {
      id = R.id.ll_cancle;
      LinearLayout llCancle = rootView.findViewById(id);
      if (llCancle == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_ok;
      LinearLayout llOk = rootView.findViewById(id);
      if (llOk == null) {
        break missingId;
      }

      id = R.id.txt_cancle;
      TextView txtCancle = rootView.findViewById(id);
      if (txtCancle == null) {
        break missingId;
      }

      id = R.id.txt_contents;
      // The typed local makes the assignment cast to AutoLinkStyleTextView, so a plain TextView
      // under txt_contents throws ClassCastException here, not the missing-view exception.
      AutoLinkStyleTextView txtContents = rootView.findViewById(id);
      if (txtContents == null) {
        break missingId;
      }

      // txt_ok is declared as a plain TextView, unlike txt_contents and txt_title, which must be
      // AutoLinkStyleTextView.
      id = R.id.txt_ok;
      TextView txtOk = rootView.findViewById(id);
      if (txtOk == null) {
        break missingId;
      }

      id = R.id.txt_title;
      // Last lookup. If only txt_title is missing, the six earlier views are found and the message
      // names txt_title.
      AutoLinkStyleTextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters exactly, since several share the
      // same type and a swap would still compile.
      return new PopPromptBinding((LinearLayout) rootView, llCancle, llContainer, llOk, txtCancle,
          txtContents, txtOk, txtTitle);
    }
    // Reached only by a break, with id naming the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

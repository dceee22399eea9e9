/*
 * Binds the vertical alert dialog layout, R.layout.view_alertdialog_vertical, exposing an icon, a
 * title, a MultilineTextView message, two LinearLayout containers and two TextViews as public
 * final fields. It uses the same seven IDs as ViewAlertdialogCustomBinding but inflates its own
 * layout file. inflate passes the new root to bind, which finds each ID in a fixed order and
 * throws on the first miss, so a returned binding has no null fields.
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
import com.dalsalix.widget.textview.MultilineTextView;

/**
 * 竖版alertdialog布局.
 */
public final class ViewAlertdialogVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogIcon;

  /**
   * Requires the dialog_message view in this layout to be a MultilineTextView; any other type
   * fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final MultilineTextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout llCancle;

  @NonNull
  public final LinearLayout llOk;

  @NonNull
  public final TextView txtCancle;

  @NonNull
  public final TextView txtOk;

  /**
   * Private; bind calls it only after all seven views were found.
   */
  private ViewAlertdialogVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogIcon, @NonNull MultilineTextView dialogMessage,
      @NonNull TextView dialogTitle, @NonNull LinearLayout llCancle, @NonNull LinearLayout llOk,
      @NonNull TextView txtCancle, @NonNull TextView txtOk) {
    this.rootView = rootView;
    this.dialogIcon = dialogIcon;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.llCancle = llCancle;
    this.llOk = llOk;
    this.txtCancle = txtCancle;
    this.txtOk = txtOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlertdialogVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot() to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlertdialogVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent, while addView attaches afterwards; a null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.view_alertdialog_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlertdialogVerticalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so on a break it holds the first missing ID. With dialog_title
    // absent, the icon and message are found, the message names dialog_title, and the four
    // remaining views are never searched.
    missingId: {
      id = R.id.dialog_icon;
      ImageView dialogIcon = rootView.findViewById(id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      // Assigning to MultilineTextView throws ClassCastException if the view under dialog_message
      // is of another type.
      MultilineTextView dialogMessage = rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.ll_cancle;
      LinearLayout llCancle = rootView.findViewById(id);
      if (llCancle == null) {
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

      id = R.id.txt_ok;
      TextView txtOk = rootView.findViewById(id);
      if (txtOk == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException at the cast.
      return new ViewAlertdialogVerticalBinding((LinearLayout) rootView, dialogIcon, dialogMessage,
          dialogTitle, llCancle, llOk, txtCancle, txtOk);
    }
    // Turns the numeric ID into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

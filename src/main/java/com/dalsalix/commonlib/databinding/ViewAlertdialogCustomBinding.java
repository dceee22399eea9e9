/*
 * Binds a custom alert dialog layout, R.layout.view_alertdialog_custom, holding an icon, a title,
 * a message view of the custom MultilineTextView type, two LinearLayout containers and two
 * TextViews, each in a public final field. inflate creates the layout and hands the root to bind.
 * bind searches seven IDs in a fixed order and throws on the first miss, so a returned binding has
 * every view set.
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
 * 自定义Alertdialog的view.
 */
public final class ViewAlertdialogCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogIcon;

  /**
   * Typed as MultilineTextView, so the view found under dialog_message must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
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
   * Private; reached only from bind once all seven views exist.
   */
  private ViewAlertdialogCustomBinding(@NonNull LinearLayout rootView,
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
  public static ViewAlertdialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() to a container or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlertdialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; attaching is done by addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_alertdialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlertdialogCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves the first missing ID in it. For example, if
    // ll_ok is absent, the icon, message, title and ll_cancle are found, the error names ll_ok,
    // and txt_cancle and txt_ok are never searched.
    missingId: {
      id = R.id.dialog_icon;
      ImageView dialogIcon = rootView.findViewById(id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      // The found view is assigned to a MultilineTextView, so a view of another type here throws
      // ClassCastException instead of breaking out.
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

      // Every view has been found when this runs; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ViewAlertdialogCustomBinding((LinearLayout) rootView, dialogIcon, dialogMessage,
          dialogTitle, llCancle, llOk, txtCancle, txtOk);
    }
    // Resolves the numeric ID to its resource name so the exception text identifies the view in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view_custom_alert_ads layout: its LinearLayout root plus an ImageView, five TextViews
 * and two LinearLayouts, all found by id. The inflate overloads pass the new tree to bind, which
 * stops at the first missing id and throws. Every public field of a returned instance is therefore
 * non-null.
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
 * A view binding class for the layout file view_custom_alert_ads.xml. This class holds all the View
 * references for the input layout and provides type-safe access to them. It also provides a method
 * to inflate a new view hierarchy using the layout file.
 */
public final class ViewCustomAlertAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final TextView dialogMessage;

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

  private ViewCustomAlertAdsBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogIcon,
      @NonNull TextView dialogMessage, @NonNull TextView dialogTitle,
      @NonNull LinearLayout llCancle, @NonNull LinearLayout llOk, @NonNull TextView txtCancle,
      @NonNull TextView txtOk) {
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
  public static ViewCustomAlertAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root's layout_* attributes are not applied, and the
    // caller must add the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomAlertAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root rather than the parent.
    // When attachment is wanted, it is done separately just below.
    View root = inflater.inflate(R.layout.view_custom_alert_ads, parent, false);
    // A null parent with attachToParent true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomAlertAdsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, each assigning id first. If dialog_icon is found but
    // dialog_message is not, the break leaves id at dialog_message, and the exception below names
    // that view.
    missingId: {
      id = R.id.dialog_icon;
      ImageView dialogIcon = rootView.findViewById(id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = rootView.findViewById(id);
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

      // Reached only after all seven lookups succeed. A root that is not a LinearLayout throws a
      // ClassCastException at this cast.
      return new ViewCustomAlertAdsBinding((LinearLayout) rootView, dialogIcon, dialogMessage,
          dialogTitle, llCancle, llOk, txtCancle, txtOk);
    }
    // The numeric id is turned into its full resource name, so the error message identifies the
    // missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

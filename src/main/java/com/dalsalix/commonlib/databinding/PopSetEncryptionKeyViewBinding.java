/*
 * Holds direct references to the thirteen child views of the pop_set_encryption_key_view layout,
 * plus its RelativeLayout root. Both inflate overloads inflate the layout and pass the result to
 * bind. bind finds each required view by id in a fixed order and builds the instance only if all
 * of them are present; otherwise it throws, naming the first missing id. The fields are final and
 * set once, so an instance stays tied to the view tree it was bound from.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.widget.textview.MultilineTextView;

public final class PopSetEncryptionKeyViewBinding implements ViewBinding {
  /**
   * This is the view passed to bind, and getRoot returns it; every other field is a view found
   * under it by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnPwdIsshow;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final MultilineTextView dialogMessage;

  @NonNull
  public final EditText edtKey;

  @NonNull
  public final LinearLayout llCancle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llErrorMsg;

  @NonNull
  public final LinearLayout llOk;

  @NonNull
  public final TextView txtCancle;

  @NonNull
  public final TextView txtErrorMsg;

  @NonNull
  public final TextView txtForgotKey;

  @NonNull
  public final TextView txtOk;

  @NonNull
  public final TextView txtPopTitle;

  private PopSetEncryptionKeyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnPwdIsshow, @NonNull ImageView dialogIcon,
      @NonNull MultilineTextView dialogMessage, @NonNull EditText edtKey,
      @NonNull LinearLayout llCancle, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llErrorMsg, @NonNull LinearLayout llOk, @NonNull TextView txtCancle,
      @NonNull TextView txtErrorMsg, @NonNull TextView txtForgotKey, @NonNull TextView txtOk,
      @NonNull TextView txtPopTitle) {
    this.rootView = rootView;
    this.btnPwdIsshow = btnPwdIsshow;
    this.dialogIcon = dialogIcon;
    this.dialogMessage = dialogMessage;
    this.edtKey = edtKey;
    this.llCancle = llCancle;
    this.llContent = llContent;
    this.llErrorMsg = llErrorMsg;
    this.llOk = llOk;
    this.txtCancle = txtCancle;
    this.txtErrorMsg = txtErrorMsg;
    this.txtForgotKey = txtForgotKey;
    this.txtOk = txtOk;
    this.txtPopTitle = txtPopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSetEncryptionKeyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSetEncryptionKeyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflater returns the layout's own
    // root rather than the parent, and bind receives the view it expects. A given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.pop_set_encryption_key_view, parent, false);
    if (attachToParent) {
      // The root is added only after inflating; parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSetEncryptionKeyViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be named in the exception
    int id;
    // Each lookup breaks out of this block on null and skips the constructor, so the lookups stop
    // at the first missing view and only that id is reported.
    missingId: {
      id = R.id.btn_pwd_isshow;
      ImageView btnPwdIsshow = rootView.findViewById(id);
      if (btnPwdIsshow == null) {
        break missingId;
      }

      id = R.id.dialog_icon;
      ImageView dialogIcon = rootView.findViewById(id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      MultilineTextView dialogMessage = rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.edt_key;
      EditText edtKey = rootView.findViewById(id);
      if (edtKey == null) {
        break missingId;
      }

      id = R.id.ll_cancle;
      LinearLayout llCancle = rootView.findViewById(id);
      if (llCancle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_error_msg;
      LinearLayout llErrorMsg = rootView.findViewById(id);
      if (llErrorMsg == null) {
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

      id = R.id.txt_error_msg;
      TextView txtErrorMsg = rootView.findViewById(id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      id = R.id.txt_forgot_key;
      TextView txtForgotKey = rootView.findViewById(id);
      if (txtForgotKey == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      TextView txtOk = rootView.findViewById(id);
      if (txtOk == null) {
        break missingId;
      }

      id = R.id.txt_pop_title;
      TextView txtPopTitle = rootView.findViewById(id);
      if (txtPopTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind accepts only a view of that type; any other
      // type throws ClassCastException.
      return new PopSetEncryptionKeyViewBinding((RelativeLayout) rootView, btnPwdIsshow, dialogIcon,
          dialogMessage, edtKey, llCancle, llContent, llErrorMsg, llOk, txtCancle, txtErrorMsg,
          txtForgotKey, txtOk, txtPopTitle);
    }
    // Converts the numeric id into its resource name for the message. Throwing here, rather than
    // returning null, keeps the @NonNull return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

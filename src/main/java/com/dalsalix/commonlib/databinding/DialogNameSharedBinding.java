/*
 * Holds typed references to the five child views of the dialog_name_shared layout: a
 * RelativeLayout root, two buttons, two text views and an edit text. Both inflate overloads
 * inflate that layout and pass the root to bind. bind looks up each child by id and builds an
 * instance only when all five are found. The constructor is private, so bind is the only way to
 * obtain an instance.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalix.commonlib.R;

public final class DialogNameSharedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPopCancle;

  @NonNull
  public final Button btnPopOk;

  @NonNull
  public final TextView txtPopMsg;

  @NonNull
  public final TextView txtPopTitle;

  @NonNull
  public final EditText txtShareName;

  private DialogNameSharedBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPopCancle,
      @NonNull Button btnPopOk, @NonNull TextView txtPopMsg, @NonNull TextView txtPopTitle,
      @NonNull EditText txtShareName) {
    this.rootView = rootView;
    this.btnPopCancle = btnPopCancle;
    this.btnPopOk = btnPopOk;
    this.txtPopMsg = txtPopMsg;
    this.txtPopTitle = txtPopTitle;
    this.txtShareName = txtShareName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNameSharedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNameSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so the method always returns the
    // inflated root. With attachToParent true and a null parent, the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_name_shared, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNameSharedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed. For example, if txt_pop_msg is absent, id equals R.id.txt_pop_msg and the exception
    // below names that resource.
    missingId: {
      id = R.id.btn_pop_cancle;
      Button btnPopCancle = rootView.findViewById(id);
      if (btnPopCancle == null) {
        break missingId;
      }

      id = R.id.btn_pop_ok;
      Button btnPopOk = rootView.findViewById(id);
      if (btnPopOk == null) {
        break missingId;
      }

      id = R.id.txt_pop_msg;
      TextView txtPopMsg = rootView.findViewById(id);
      if (txtPopMsg == null) {
        break missingId;
      }

      id = R.id.txt_pop_title;
      TextView txtPopTitle = rootView.findViewById(id);
      if (txtPopTitle == null) {
        break missingId;
      }

      id = R.id.txt_share_name;
      EditText txtShareName = rootView.findViewById(id);
      if (txtShareName == null) {
        break missingId;
      }

      // The cast requires the given root to be a RelativeLayout; any other view type throws
      // ClassCastException here.
      return new DialogNameSharedBinding((RelativeLayout) rootView, btnPopCancle, btnPopOk,
          txtPopMsg, txtPopTitle, txtShareName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

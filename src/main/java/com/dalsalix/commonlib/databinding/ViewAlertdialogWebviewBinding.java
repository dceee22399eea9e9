/*
 * Binds the alert dialog layout R.layout.view_alertdialog_webview that holds a web view of the
 * custom ProgressWebView type, kept in a public final field. inflate builds the layout and passes
 * its root to bind. bind finds baseweb_webview by ID and returns the binding, or throws a
 * NullPointerException naming that ID when it is absent.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.widget.web.ProgressWebView;

/**
 * 带网页视图的alertdialog布局.
 */
public final class ViewAlertdialogWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressWebView basewebWebview;

  /**
   * Private; bind calls it only after the web view has been found.
   */
  private ViewAlertdialogWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressWebView basewebWebview) {
    this.rootView = rootView;
    this.basewebWebview = basewebWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlertdialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() into the dialog or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlertdialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; when attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.view_alertdialog_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlertdialogWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, a break can only mean baseweb_webview was not found; a view of another type
    // under that ID throws ClassCastException at the assignment instead.
    missingId: {
      id = R.id.baseweb_webview;
      ProgressWebView basewebWebview = rootView.findViewById(id);
      if (basewebWebview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewAlertdialogWebviewBinding((LinearLayout) rootView, basewebWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to a layout whose root is a LinearLayout containing a tinted icon and a
 * list view. inflate builds the view tree and hands it to bind. bind looks up each required view
 * by id and fails with the missing view's resource name.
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
import com.dalsalix.widget.imageview.TwsTintImageView;
import com.dalsalix.widget.listview.TwsListView;

/**
 * This class contains references to views and binding logic for a single layout file.
 */
@SuppressWarnings("all")
public final class PopWindowConnectionMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TwsTintImageView imgIcon;

  @NonNull
  public final TwsListView listviewItemlist;

  @NonNull
  public final LinearLayout llBg;

  /**
   * Private: instances come only from bind, after every required view has been found.
   */
  private PopWindowConnectionMethodBinding(@NonNull LinearLayout rootView,
      @NonNull TwsTintImageView imgIcon, @NonNull TwsListView listviewItemlist,
      @NonNull LinearLayout llBg) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.listviewItemlist = listviewItemlist;
    this.llBg = llBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowConnectionMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowConnectionMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand. With attachToParent true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_window_connection_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowConnectionMethodBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still naming the missing view.
    // Only the first missing view is reported.
    missingId: {
      id = R.id.img_icon;
      TwsTintImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.listview_itemlist;
      TwsListView listviewItemlist = rootView.findViewById(id);
      if (listviewItemlist == null) {
        break missingId;
      }

      // llBg is the root itself, not a lookup. A root that is not a LinearLayout fails the cast
      // with ClassCastException.
      LinearLayout llBg = (LinearLayout) rootView;

      return new PopWindowConnectionMethodBinding((LinearLayout) rootView, imgIcon,
          listviewItemlist, llBg);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

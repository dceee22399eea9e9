/*
 * Inflates or wraps the view_header layout and exposes its RelativeLayout root with eight
 * children: three ImageViews, two LinearLayouts and three TextViews. Each inflate overload hands
 * the inflated root to bind, which looks up each child by id in turn. A missing child makes bind
 * throw a NullPointerException that names it, so no partly filled instance is ever returned.
 * Callers either inflate a fresh header or bind a tree that already contains these ids.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalix.commonlib.R;

/**
 * A view binding class for the layout file view_header.xml. This class holds all the View
 * references for the input layout and provides type-safe access to them. It also provides a method
 * to inflate a new view hierarchy using the layout file.
 */
public final class ViewHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHeaderLeftIcon;

  @NonNull
  public final ImageView imgHeaderRight1Icon;

  @NonNull
  public final ImageView imgHeaderRightIcon;

  @NonNull
  public final LinearLayout llHeadLeft;

  @NonNull
  public final LinearLayout llHeadRight;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtHeaderLeft;

  @NonNull
  public final TextView txtHeaderRight;

  private ViewHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgHeaderLeftIcon, @NonNull ImageView imgHeaderRight1Icon,
      @NonNull ImageView imgHeaderRightIcon, @NonNull LinearLayout llHeadLeft,
      @NonNull LinearLayout llHeadRight, @NonNull TextView txtHeader,
      @NonNull TextView txtHeaderLeft, @NonNull TextView txtHeaderRight) {
    this.rootView = rootView;
    this.imgHeaderLeftIcon = imgHeaderLeftIcon;
    this.imgHeaderRight1Icon = imgHeaderRight1Icon;
    this.imgHeaderRightIcon = imgHeaderRightIcon;
    this.llHeadLeft = llHeadLeft;
    this.llHeadRight = llHeadRight;
    this.txtHeader = txtHeader;
    this.txtHeaderLeft = txtHeaderLeft;
    this.txtHeaderRight = txtHeaderRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps no layout params from a container until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root's layout_* attributes be read
    // against that parent. The returned view is still the header root itself, which bind expects.
    View root = inflater.inflate(R.layout.view_header, parent, false);
    // Attaches only on request. A null parent here throws a NullPointerException instead of adding
    // the view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each findViewById, so on a break it holds the id that was not found.
    // For example, if only txt_header_right is absent, the first seven lookups pass and id ends as
    // that view's id.
    missingId: {
      id = R.id.img_header_left_icon;
      ImageView imgHeaderLeftIcon = rootView.findViewById(id);
      if (imgHeaderLeftIcon == null) {
        break missingId;
      }

      id = R.id.img_header_right1_icon;
      ImageView imgHeaderRight1Icon = rootView.findViewById(id);
      if (imgHeaderRight1Icon == null) {
        break missingId;
      }

      id = R.id.img_header_right_icon;
      ImageView imgHeaderRightIcon = rootView.findViewById(id);
      if (imgHeaderRightIcon == null) {
        break missingId;
      }

      id = R.id.ll_head_left;
      LinearLayout llHeadLeft = rootView.findViewById(id);
      if (llHeadLeft == null) {
        break missingId;
      }

      id = R.id.ll_head_right;
      LinearLayout llHeadRight = rootView.findViewById(id);
      if (llHeadRight == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = rootView.findViewById(id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txt_header_left;
      TextView txtHeaderLeft = rootView.findViewById(id);
      if (txtHeaderLeft == null) {
        break missingId;
      }

      id = R.id.txt_header_right;
      TextView txtHeaderRight = rootView.findViewById(id);
      if (txtHeaderRight == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws a
      // ClassCastException.
      return new ViewHeaderBinding((RelativeLayout) rootView, imgHeaderLeftIcon,
          imgHeaderRight1Icon, imgHeaderRightIcon, llHeadLeft, llHeadRight, txtHeader,
          txtHeaderLeft, txtHeaderRight);
    }
    // getResourceName gives the readable package:type/name of the missing id for the message. For
    // an id with no resource name it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_sharing_scanner layout: a LinearLayout root with four ImageViews, three
 * TextViews and a ZXingView. inflate builds the tree and passes it to bind, which fetches the
 * eight children by ID in a fixed order and returns a binding only when every one is found,
 * otherwise throwing NullPointerException with the missing ID's resource name.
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

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dalsalix.commonlib.R;

public final class ActivitySharingScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAlbum;

  @NonNull
  public final ImageView imageFlash;

  @NonNull
  public final ImageView imgHeaderLeftIcon;

  @NonNull
  public final ImageView imgTips;

  @NonNull
  public final TextView textFlash;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final ZXingView zbarview;

  /**
   * Only bind calls this constructor, after each lookup has returned non-null, so all public
   * fields are set and never null.
   */
  private ActivitySharingScannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAlbum, @NonNull ImageView imageFlash,
      @NonNull ImageView imgHeaderLeftIcon, @NonNull ImageView imgTips,
      @NonNull TextView textFlash, @NonNull TextView textTips, @NonNull TextView txtHeader,
      @NonNull ZXingView zbarview) {
    this.rootView = rootView;
    this.imageAlbum = imageAlbum;
    this.imageFlash = imageFlash;
    this.imgHeaderLeftIcon = imgHeaderLeftIcon;
    this.imgTips = imgTips;
    this.textFlash = textFlash;
    this.textTips = textTips;
    this.txtHeader = txtHeader;
    this.zbarview = zbarview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharingScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharingScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the scanner root itself is returned; if attachToParent is true the
    // root is added to parent, which then must be non-null.
    View root = inflater.inflate(R.layout.activity_sharing_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharingScannerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, on a break, it names the view that failed;
    // e.g. a missing text_flash leaves id equal to R.id.text_flash after four successful lookups.
    missingId: {
      id = R.id.image_album;
      ImageView imageAlbum = rootView.findViewById(id);
      if (imageAlbum == null) {
        break missingId;
      }

      id = R.id.image_flash;
      ImageView imageFlash = rootView.findViewById(id);
      if (imageFlash == null) {
        break missingId;
      }

      id = R.id.img_header_left_icon;
      ImageView imgHeaderLeftIcon = rootView.findViewById(id);
      if (imgHeaderLeftIcon == null) {
        break missingId;
      }

      id = R.id.img_tips;
      ImageView imgTips = rootView.findViewById(id);
      if (imgTips == null) {
        break missingId;
      }

      id = R.id.text_flash;
      TextView textFlash = rootView.findViewById(id);
      if (textFlash == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView textTips = rootView.findViewById(id);
      if (textTips == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = rootView.findViewById(id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.zbarview;
      // findViewById is generic, so the result is typed as ZXingView without an explicit cast.
      ZXingView zbarview = rootView.findViewById(id);
      if (zbarview == null) {
        break missingId;
      }

      return new ActivitySharingScannerBinding((LinearLayout) rootView, imageAlbum, imageFlash,
          imgHeaderLeftIcon, imgTips, textFlash, textTips, txtHeader, zbarview);
    }
    // Control reaches here only via break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

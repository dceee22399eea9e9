/*
 * Holds direct references to the views of the preset popup layout: three buttons, a radio group
 * and eight radio buttons, each kept in a public final field. Callers get an instance from
 * inflate, which builds R.layout.popview_preset, or from bind, which wraps a view tree that
 * already exists. Both paths end in bind, which finds every view by ID before calling the private
 * constructor. An instance never changes after construction, so it stays tied to the one view tree
 * it was built from.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalix.commonlib.R;

/**
 * 预置点分页控件布局.
 */
public final class PopviewPresetBinding implements ViewBinding {
  /**
   * The top LinearLayout of the bound tree, handed out only through getRoot; bind casts the view
   * it receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPresetCall;

  @NonNull
  public final Button btnPresetClear;

  @NonNull
  public final Button btnPresetSet;

  @NonNull
  public final RadioGroup radioGroupPreset;

  /**
   * The eight radioQuality fields, 0 to 7, match one-to-one the IDs radio_quality_0 to
   * radio_quality_7 that bind looks up.
   */
  @NonNull
  public final RadioButton radioQuality0;

  @NonNull
  public final RadioButton radioQuality1;

  @NonNull
  public final RadioButton radioQuality2;

  @NonNull
  public final RadioButton radioQuality3;

  @NonNull
  public final RadioButton radioQuality4;

  @NonNull
  public final RadioButton radioQuality5;

  @NonNull
  public final RadioButton radioQuality6;

  @NonNull
  public final RadioButton radioQuality7;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private PopviewPresetBinding(@NonNull LinearLayout rootView, @NonNull Button btnPresetCall,
      @NonNull Button btnPresetClear, @NonNull Button btnPresetSet,
      @NonNull RadioGroup radioGroupPreset, @NonNull RadioButton radioQuality0,
      @NonNull RadioButton radioQuality1, @NonNull RadioButton radioQuality2,
      @NonNull RadioButton radioQuality3, @NonNull RadioButton radioQuality4,
      @NonNull RadioButton radioQuality5, @NonNull RadioButton radioQuality6,
      @NonNull RadioButton radioQuality7) {
    this.rootView = rootView;
    this.btnPresetCall = btnPresetCall;
    this.btnPresetClear = btnPresetClear;
    this.btnPresetSet = btnPresetSet;
    this.radioGroupPreset = radioGroupPreset;
    this.radioQuality0 = radioQuality0;
    this.radioQuality1 = radioQuality1;
    this.radioQuality2 = radioQuality2;
    this.radioQuality3 = radioQuality3;
    this.radioQuality4 = radioQuality4;
    this.radioQuality5 = radioQuality5;
    this.radioQuality6 = radioQuality6;
    this.radioQuality7 = radioQuality7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopviewPresetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopviewPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that fit it, but attaching is left
    // to addView below; when attachToParent is true the parent must not be null, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.popview_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopviewPresetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves id naming the first view not found. For
    // example, if btn_preset_clear is absent, the call button is found, id becomes
    // R.id.btn_preset_clear, the exception reports that name, and the later lookups never run.
    missingId: {
      id = R.id.btn_preset_call;
      Button btnPresetCall = rootView.findViewById(id);
      if (btnPresetCall == null) {
        break missingId;
      }

      id = R.id.btn_preset_clear;
      Button btnPresetClear = rootView.findViewById(id);
      if (btnPresetClear == null) {
        break missingId;
      }

      id = R.id.btn_preset_set;
      Button btnPresetSet = rootView.findViewById(id);
      if (btnPresetSet == null) {
        break missingId;
      }

      id = R.id.radio_group_preset;
      RadioGroup radioGroupPreset = rootView.findViewById(id);
      if (radioGroupPreset == null) {
        break missingId;
      }

      id = R.id.radio_quality_0;
      RadioButton radioQuality0 = rootView.findViewById(id);
      if (radioQuality0 == null) {
        break missingId;
      }

      id = R.id.radio_quality_1;
      RadioButton radioQuality1 = rootView.findViewById(id);
      if (radioQuality1 == null) {
        break missingId;
      }

      id = R.id.radio_quality_2;
      RadioButton radioQuality2 = rootView.findViewById(id);
      if (radioQuality2 == null) {
        break missingId;
      }

      id = R.id.radio_quality_3;
      RadioButton radioQuality3 = rootView.findViewById(id);
      if (radioQuality3 == null) {
        break missingId;
      }

      id = R.id.radio_quality_4;
      RadioButton radioQuality4 = rootView.findViewById(id);
      if (radioQuality4 == null) {
        break missingId;
      }

      id = R.id.radio_quality_5;
      RadioButton radioQuality5 = rootView.findViewById(id);
      if (radioQuality5 == null) {
        break missingId;
      }

      id = R.id.radio_quality_6;
      RadioButton radioQuality6 = rootView.findViewById(id);
      if (radioQuality6 == null) {
        break missingId;
      }

      id = R.id.radio_quality_7;
      RadioButton radioQuality7 = rootView.findViewById(id);
      if (radioQuality7 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast throws ClassCastException if
      // the view passed in is not a LinearLayout.
      return new PopviewPresetBinding((LinearLayout) rootView, btnPresetCall, btnPresetClear,
          btnPresetSet, radioGroupPreset, radioQuality0, radioQuality1, radioQuality2, radioQuality3,
          radioQuality4, radioQuality5, radioQuality6, radioQuality7);
    }
    // Turns the numeric ID into its resource name so the message shows a readable layout ID; an
    // unchecked NullPointerException is thrown rather than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

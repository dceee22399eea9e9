/*
 * Holds typed references to a hidden EditText and six SquareTextView cells from the
 * item_list_checkcode layout, plus a nullable CheckCodeListItem model. It also offers static
 * factories that inflate that layout or bind an existing view to it. Overloads without a component
 * argument forward DataBindingUtil's default component to the component-taking ones, which call
 * ViewDataBinding with the layout id. Storing the model and updating views are left to a concrete
 * subclass through setModel.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.CheckCodeListItem;
import com.dalsalix.widget.textview.SquareTextView;

public abstract class ItemListCheckcodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtHide;

  @NonNull
  public final SquareTextView txt1;

  @NonNull
  public final SquareTextView txt2;

  @NonNull
  public final SquareTextView txt3;

  @NonNull
  public final SquareTextView txt4;

  @NonNull
  public final SquareTextView txt5;

  @NonNull
  public final SquareTextView txt6;

  /**
   * getModel returns exactly this field; it stays null until a subclass's setModel assigns it.
   */
  @Bindable
  protected CheckCodeListItem mModel;

  /**
   * The seven views arrive in the order edtHide, then txt1 to txt6, and are stored once. Because
   * the six cells share one type, swapping two arguments would silently attach a view to the wrong
   * name.
   */
  protected ItemListCheckcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtHide, SquareTextView txt1, SquareTextView txt2, SquareTextView txt3,
      SquareTextView txt4, SquareTextView txt5, SquareTextView txt6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtHide = edtHide;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
  }

  /**
   * An implementation has to write mModel itself, or getModel keeps returning the old value.
   */
  public abstract void setModel(@Nullable CheckCodeListItem model);

  @Nullable
  public CheckCodeListItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListCheckcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListCheckcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListCheckcodeBinding>inflateInternal(inflater, R.layout.item_list_checkcode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListCheckcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListCheckcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false leaves the new view without a parent, so the
    // caller places it.
    return ViewDataBinding.<ItemListCheckcodeBinding>inflateInternal(inflater, R.layout.item_list_checkcode, null, false, component);
  }

  @NonNull
  public static ItemListCheckcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListCheckcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the library returns for this layout id to this type.
    return (ItemListCheckcodeBinding)bind(component, view, R.layout.item_list_checkcode);
  }
}

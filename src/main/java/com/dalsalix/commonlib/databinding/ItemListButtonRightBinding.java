/*
 * Abstract binding for the item_list_button_right layout: it holds the @Bindable ListItem model
 * and five views as public final fields, set once in the constructor. Its static inflate and bind
 * methods resolve that layout id through ViewDataBinding and cast the result to this type, while
 * subclasses supply setModel.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;

/**
 * 右侧按钮列表项
 */
public abstract class ItemListButtonRightBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.dalsalix.view.bean.listItem.ListItem mModel;
    // views
    public final android.widget.LinearLayout llContainer;
    public final android.widget.ImageView tbValue;
    public final TextView tvTitle;
    public final TextView txtReverseLoading;
    public final TextView txtTipsNoSd1;
    // getters
    @Nullable
    public com.dalsalix.view.bean.listItem.ListItem getModel() {
        // Returns the model last stored by setModel, or null before one is set.
        return mModel;
    }
    // setters
    public abstract void setModel(@Nullable com.dalsalix.view.bean.listItem.ListItem Model);

    /**
     * View arguments are stored as given, so a subclass must pass the container, the image, the
     * title and the two other text views in this order.
     */
    protected ItemListButtonRightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llContainer
        , android.widget.ImageView tbValue
        , TextView tvTitle
        , TextView txtReverseLoading
        , TextView txtTipsNoSd1
    ) {
        // _localFieldCount tells the base how many observed slots the subclass uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.llContainer = llContainer;
        this.tbValue = tbValue;
        this.tvTitle = tvTitle;
        this.txtReverseLoading = txtReverseLoading;
        this.txtTipsNoSd1 = txtTipsNoSd1;
    }
    // static variable inflate methods
    @NonNull
    public static ItemListButtonRightBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // The three-argument form uses DataBindingUtil's default component.
        return inflate(inflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemListButtonRightBinding inflate(@Nullable LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated row is added to root.
        return (ItemListButtonRightBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_list_button_right, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemListButtonRightBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemListButtonRightBinding inflate(@Nullable LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the row is not attached.
        return (ItemListButtonRightBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_list_button_right, null, false, bindingComponent);
    }
    @NonNull
    public static ItemListButtonRightBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemListButtonRightBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view of this layout.
        return (ItemListButtonRightBinding)bind(bindingComponent, view, R.layout.item_list_button_right);
    }
}

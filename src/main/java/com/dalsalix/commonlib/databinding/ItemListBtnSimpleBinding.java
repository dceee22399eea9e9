/*
 * Abstract binding for the item_list_btn_simple layout: it holds the @Bindable ListItem model and
 * the layout's one TextView. Its static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or bind with that layout id, casting the result to this type;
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

public abstract class ItemListBtnSimpleBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.dalsalix.view.bean.listItem.ListItem mModel;
    // views
    public final TextView txtMusicHeardNot;
    // getters
    @Nullable
    public com.dalsalix.view.bean.listItem.ListItem getModel() {
        // Returns the model last stored by the subclass's setModel, or null before any is set.
        return mModel;
    }
    // setters
    public abstract void setModel(@Nullable com.dalsalix.view.bean.listItem.ListItem Model);

    protected ItemListBtnSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView txtMusicHeardNot
    ) {
        // _localFieldCount is the number of observed slots the subclass uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.txtMusicHeardNot = txtMusicHeardNot;
    }
    // static variable inflate methods
    @NonNull
    public static ItemListBtnSimpleBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemListBtnSimpleBinding inflate(@Nullable LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemListBtnSimpleBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_list_btn_simple, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemListBtnSimpleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemListBtnSimpleBinding inflate(@Nullable LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated with no parent, so the root is not attached anywhere.
        return (ItemListBtnSimpleBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_list_btn_simple, null, false, bindingComponent);
    }
    @NonNull
    public static ItemListBtnSimpleBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemListBtnSimpleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds for views inflated from this layout.
        return (ItemListBtnSimpleBinding)bind(bindingComponent, view, R.layout.item_list_btn_simple);
    }
}

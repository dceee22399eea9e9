/*
 * Holds the five view references and the bindable ListItem model for the item_list_togglebox row,
 * and provides static inflate and bind factories that return this type. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to their deprecated
 * counterparts. Those counterparts inflate or bind R.layout.item_list_togglebox and cast the
 * result. setModel is abstract, so pushing a model into the views is up to the concrete binding.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.ListItem;

public abstract class ItemListToggleboxBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgTitle;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView txtReverseLoading;
    @NonNull
    public final TextView txtTipsNoSd1;
    @Bindable
    protected ListItem mModel;

    protected ItemListToggleboxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgTitle
        , LinearLayout llContainer
        , TextView tvTitle
        , TextView txtReverseLoading
        , TextView txtTipsNoSd1
    ) {
        // _localFieldCount goes to ViewDataBinding as the number of observed fields; each view
        // reference is final and set once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgTitle = imgTitle;
        this.llContainer = llContainer;
        this.tvTitle = tvTitle;
        this.txtReverseLoading = txtReverseLoading;
        this.txtTipsNoSd1 = txtTipsNoSd1;
    }

    public abstract void setModel(@Nullable ListItem Model);

    @Nullable
    public ListItem getModel() {
        return mModel;
    }

    @NonNull
    public static ItemListToggleboxBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemListToggleboxBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The parent is handed to inflation, and whether the row is added to it follows
        // attachToParent.
        return (ItemListToggleboxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_list_togglebox, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemListToggleboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemListToggleboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false inflate the row detached from any view group.
        return (ItemListToggleboxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_list_togglebox, null, false, bindingComponent);
    }

    @NonNull
    public static ItemListToggleboxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemListToggleboxBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view; the cast relies on that view coming from
        // item_list_togglebox.
        return (ItemListToggleboxBinding)bind(bindingComponent, view, R.layout.item_list_togglebox);
    }
}

/*
 * Declares the binding for a list header row: one FrameLayout reference (llHeader), the bindable
 * ListItem model, and static factories that inflate or bind the item_list_header layout. All
 * factories go through ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id
 * and cast the result to this type. The model is applied by the subclass's setModel.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.ListItem;

public abstract class ItemListHeaderBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout llHeader;
    @Bindable
    protected ListItem mModel;

    /**
     * Only llHeader is exposed; the layout's other bound views stay private to the subclass.
     */
    protected ItemListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout llHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llHeader = llHeader;
    }

    public abstract void setModel(@Nullable ListItem model);

    @Nullable
    public ListItem getModel() {
        return mModel;
    }

    @NonNull
    public static ItemListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component. With attachToRoot false, root only supplies
        // layout params and the caller adds the header itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemListHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_list_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the header gets no layout params until it is added
        // somewhere.
        return (ItemListHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_list_header, null, false, bindingComponent);
    }

    public static ItemListHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemListHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an item_list_header layout for the cast to hold.
        return (ItemListHeaderBinding) bind(bindingComponent, view, R.layout.item_list_header);
    }
}

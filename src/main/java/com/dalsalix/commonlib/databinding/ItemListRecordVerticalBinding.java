/*
 * Declares the binding for the item_list_record_vertical layout: public final references to its
 * seven named views, a bindable model field, and static factories that either inflate the layout
 * or wrap a view that is already inflated. Subclasses implement setModel to store the model and
 * schedule a rebind, while getModel only returns the stored field. Each non-deprecated factory
 * forwards to its deprecated overload with the default DataBindingComponent.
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
import com.dalsalix.view.bean.listItem.RecordListItemVertical;

public abstract class ItemListRecordVerticalBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgEventImage;
    @NonNull
    public final ImageView imgPlay;
    @NonNull
    public final ImageView imgSelect;
    @NonNull
    public final LinearLayout llTime;
    @NonNull
    public final TextView txtEventTime;
    @NonNull
    public final TextView txtEventTitle;
    @NonNull
    public final TextView txtTime;
    /**
     * Written by the subclass's setModel; it stays null until a model is set.
     */
    @Bindable
    protected RecordListItemVertical mModel;

    /**
     * _localFieldCount is the number of observed fields the subclass registers; the view arguments
     * are taken from the subclass's bindings array.
     */
    protected ItemListRecordVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgEventImage
        , ImageView imgPlay
        , ImageView imgSelect
        , LinearLayout llTime
        , TextView txtEventTime
        , TextView txtEventTitle
        , TextView txtTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgEventImage = imgEventImage;
        this.imgPlay = imgPlay;
        this.imgSelect = imgSelect;
        this.llTime = llTime;
        this.txtEventTime = txtEventTime;
        this.txtEventTitle = txtEventTitle;
        this.txtTime = txtTime;
    }

    public abstract void setModel(@Nullable RecordListItemVertical Model);

    @Nullable
    public RecordListItemVertical getModel() {
        return mModel;
    }

    @NonNull
    public static ItemListRecordVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemListRecordVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates item_list_record_vertical through the base class and casts the result to this
        // type.
        return (ItemListRecordVerticalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_list_record_vertical, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemListRecordVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemListRecordVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (ItemListRecordVerticalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_list_record_vertical, null, false, bindingComponent);
    }

    @NonNull
    public static ItemListRecordVerticalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemListRecordVerticalBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from item_list_record_vertical instead of inflating a new
        // one.
        return (ItemListRecordVerticalBinding)bind(bindingComponent, view, R.layout.item_list_record_vertical);
    }

}

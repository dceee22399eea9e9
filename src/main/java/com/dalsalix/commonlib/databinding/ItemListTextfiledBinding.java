package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.FieldNormalListItem;

/**
 * Base for the item_list_textfiled layout. It exposes an EditText edtUID and a TextView txtUid and
 * holds a FieldNormalListItem model; the concrete subclass does the binding.
 */
public abstract class ItemListTextfiledBinding extends ViewDataBinding {

   public final EditText edtUID;
   public final TextView txtUid;

   @Bindable
   protected FieldNormalListItem mModel;

    /**
     * _localFieldCount is the number of observable fields the implementing subclass tracks.
     */
    protected ItemListTextfiledBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edtUID, TextView txtUid) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtUID = edtUID;
        this.txtUid = txtUid;
    }

    /**
     * Accepts null; implementations store the model and request a rebind.
     */
    public abstract void setModel(@Nullable FieldNormalListItem Model);

    @Nullable
    public FieldNormalListItem getModel() {
        return mModel;
    }

    /**
     * Uses the default component. With attachToRoot false, root only supplies layout parameters
     * and the view is not added to it.
     */
    @NonNull
    public static ItemListTextfiledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compatibility library is not set up. If you are using DataBindingComponent,
     * you should cast the received object to your type of DataBindingComponent.
     *
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemListTextfiledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemListTextfiledBinding)inflateInternal(inflater, R.layout.item_list_textfiled, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the view is neither attached nor given parent layout parameters.
     */
    @NonNull
    public static ItemListTextfiledBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compatibility library is not set up. If you are using DataBindingComponent,
     * you should cast the received object to your type of DataBindingComponent.
     *
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemListTextfiledBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemListTextfiledBinding)inflateInternal(inflater, R.layout.item_list_textfiled, null, false, component);
    }
    /**
     * view must be the root of an inflated item_list_textfiled layout.
     */
    public static ItemListTextfiledBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compatibility library is not set up. If you are using DataBindingComponent,
     * you should cast the received object to your type of DataBindingComponent.
     *
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ItemListTextfiledBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemListTextfiledBinding)bind(component, view, R.layout.item_list_textfiled);
    }
}

package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.ListItem;

/**
 * Base for the item_list_text_link layout. It holds the two id-bearing views and the ListItem
 * model; the concrete subclass does the binding.
 */
public abstract class ItemListTextLinkBinding extends ViewDataBinding {

   public final LinearLayout llModel;
   public final TextView txtCameraModel;

   @Bindable
   protected ListItem mModel;

    /**
     * _localFieldCount is the number of LiveData fields the subclass observes.
     */
    protected ItemListTextLinkBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llModel, TextView txtCameraModel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llModel = llModel;
        this.txtCameraModel = txtCameraModel;
    }

    /**
     * Null is allowed; implementations store the model and schedule a rebind.
     */
    public abstract void setModel(@Nullable ListItem Model);

    @Nullable
    public ListItem getModel() {
        return mModel;
    }

    /**
     * Uses the default component. With attachToRoot false, root only supplies layout parameters
     * and the view is not added to it.
     */
    @NonNull
    public static ItemListTextLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
    public static ItemListTextLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemListTextLinkBinding)inflateInternal(inflater, R.layout.item_list_text_link, root, attachToRoot, component);
    }
    @NonNull
    public static ItemListTextLinkBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is neither attached nor given parent layout parameters.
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
    public static ItemListTextLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemListTextLinkBinding)inflateInternal(inflater, R.layout.item_list_text_link, null, false, component);
    }
    /**
     * view must be the root of an inflated item_list_text_link layout.
     */
    public static ItemListTextLinkBinding bind(@NonNull View view) {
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
    public static ItemListTextLinkBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemListTextLinkBinding)bind(component, view, R.layout.item_list_text_link);
    }
}

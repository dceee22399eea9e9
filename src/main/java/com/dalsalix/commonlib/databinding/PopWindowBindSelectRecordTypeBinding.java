/*
 * Wraps the pop-up layout pop_window_bind_select_record_type as a typed binding. The static
 * inflate and bind factories build that layout, or attach to one already built, through
 * ViewDataBinding. The constructor then stores each view that has an id in a public final field.
 * The layout's expressions read a SelectRecordTypeViewBind held in mViewbind. A subclass
 * implements setViewbind so that assigning it triggers a rebind, and getViewbind hands back
 * whatever was last assigned. The three row layouts, their three indicator images and the
 * custom-time text are the views the bound object drives.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.viewbind.SelectRecordTypeViewBind;

public abstract class PopWindowBindSelectRecordTypeBinding extends ViewDataBinding {
    @NonNull
    public final TextView alldayDescTextview;
    @NonNull
    public final LinearLayout alldayRecordLl;
    @NonNull
    public final TextView alldayTitleTextview;
    @NonNull
    public final TextView customDescTextview;
    @NonNull
    public final TextView customTitleTextview;
    @NonNull
    public final ImageView img1;
    @NonNull
    public final ImageView img2;
    @NonNull
    public final ImageView img3;
    @NonNull
    public final LinearLayout manuallyRecordLl;
    @NonNull
    public final TextView noneDescTextview;
    @NonNull
    public final LinearLayout noneRecordLl;
    @NonNull
    public final TextView noneTitleTextview;
    @NonNull
    public final TextView txtCustomSettingTime;
    /**
     * Marked Bindable so a change to it can be announced through notifyPropertyChanged; it stays
     * null until setViewbind is called, and getViewbind returns it as is.
     */
    @Bindable
    protected SelectRecordTypeViewBind mViewbind;

    /**
     * Receives views already located by the subclass; _localFieldCount is the number of observable
     * values the subclass watches, passed up so ViewDataBinding can size its listener slots.
     */
    protected PopWindowBindSelectRecordTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView alldayDescTextview, LinearLayout alldayRecordLl, TextView alldayTitleTextview,
        TextView customDescTextview, TextView customTitleTextview, ImageView img1, ImageView img2, ImageView img3,
        LinearLayout manuallyRecordLl, TextView noneDescTextview, LinearLayout noneRecordLl, TextView noneTitleTextview,
        TextView txtCustomSettingTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alldayDescTextview = alldayDescTextview;
        this.alldayRecordLl = alldayRecordLl;
        this.alldayTitleTextview = alldayTitleTextview;
        this.customDescTextview = customDescTextview;
        this.customTitleTextview = customTitleTextview;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.manuallyRecordLl = manuallyRecordLl;
        this.noneDescTextview = noneDescTextview;
        this.noneRecordLl = noneRecordLl;
        this.noneTitleTextview = noneTitleTextview;
        this.txtCustomSettingTime = txtCustomSettingTime;
    }

    /**
     * Left abstract because storing the object must also mark bindings dirty and schedule a
     * rebind, which only the implementing subclass tracks.
     */
    public abstract void setViewbind(SelectRecordTypeViewBind viewbind);

    public SelectRecordTypeViewBind getViewbind() {
        return mViewbind;
    }

    public static PopWindowBindSelectRecordTypeBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopWindowBindSelectRecordTypeBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // returned unattached.
        return ViewDataBinding.<PopWindowBindSelectRecordTypeBinding>inflateInternal(inflater, R.layout.pop_window_bind_select_record_type, root, attachToRoot, bindingComponent);
    }

    public static PopWindowBindSelectRecordTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopWindowBindSelectRecordTypeBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent, so the root view gets no parent layout parameters.
        return ViewDataBinding.<PopWindowBindSelectRecordTypeBinding>inflateInternal(inflater, R.layout.pop_window_bind_select_record_type, null, false, bindingComponent);
    }

    public static PopWindowBindSelectRecordTypeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopWindowBindSelectRecordTypeBinding bind(View view, Object bindingComponent) {
        // Binds to a view that was inflated from this same layout, identified by its layout id.
        return (PopWindowBindSelectRecordTypeBinding)bind(bindingComponent, view, R.layout.pop_window_bind_select_record_type);
    }
}

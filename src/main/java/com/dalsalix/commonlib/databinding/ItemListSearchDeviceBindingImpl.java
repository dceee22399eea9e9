/*
 * Shows a SearchDeviceListItem in the search-device row: the model's ip and uid strings fill two
 * TextViews, the enable LiveData picks their text colors, and clicks on the row's root go to
 * doClick. setModel and the enable observer only set bits in mDirtyFlags and request a rebind.
 * executeBindings reads those bits once, recomputes what depends on them, and writes only the
 * affected view properties. Bit 0x1 is enable, 0x2 is the model, 0x4 is a full invalidation, and
 * 0x8 to 0x40 record which color branch was taken.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.SearchDeviceListItem;

public class ItemListSearchDeviceBindingImpl extends ItemListSearchDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ll_list_item has an id but no expression, so it is found by id at index 3, while the
        // views with expressions are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_list_item, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mModelDoClickAndroidViewViewOnClickListener;

    public ItemListSearchDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 is uid, 2 is ip, and 3 is ll_list_item, matching the casts
        // in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListSearchDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes the enable LiveData, and no other LiveData is observed.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.ip.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.uid.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x4, which is part of both masks 0x7 and
        // 0x6 and so refreshes every property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((SearchDeviceListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable SearchDeviceListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 falls in both 0x7 and 0x6, so a new model refreshes the texts, the colors
            // and the click target.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so every other id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEnable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEnable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelEnable, int fieldId) {
        // Only a BR._all notification marks enable dirty; returning true is what lets the rebind
        // follow.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during the view writes set new
            // bits instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchDeviceListItem Model = mModel;
        java.lang.String ModelUid = null;
        java.lang.String ModelIp = null;
        int modelEnableColorSearchDeviceColorEnableDescColorSearchDeviceColorDisable = 0;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelEnable = null;
        boolean modelEnableGetValueSafeUnbox = false;
        int modelEnableColorSearchDeviceColorEnableUidColorSearchDeviceColorDisable = 0;
        ItemListSearchDeviceBindingImpl.OnClickListenerImpl modelDoClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Because 0x7 covers enable, model and invalidate, the colors are recomputed on every
            // kind of change.
            if ((dirtyFlags & 0x7L) != 0) {

                    if (Model != null) {
                        // read Model.enable
                        ModelEnable = Model.getEnable();
                    }
                    // Points slot 0 at the current model's enable LiveData so later emissions
                    // arrive through onFieldChange.
                    updateLiveDataRegistration(0, ModelEnable);


                    if (ModelEnable != null) {
                        // read Model.enable.getValue()
                        modelEnableGetValueSafeUnbox = ViewDataBinding.safeUnbox(ModelEnable.getValue());
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    // The branch bits are OR-ed only into the local copy, marking per the flag
                    // mapping which color pair was chosen; mDirtyFlags is not changed.
                    if(modelEnableGetValueSafeUnbox) {
                            dirtyFlags |= 0x10L | 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L | 0x20L;
                    }
                }
                    // read ModelEnable.getValue() ? @color/search_device_color_enable_desc : @color/search_device_color_disable
                    modelEnableColorSearchDeviceColorEnableDescColorSearchDeviceColorDisable = (modelEnableGetValueSafeUnbox) ? (getColorFromResource(ip, R.color.search_device_color_enable_desc)) : (getColorFromResource(ip, R.color.search_device_color_disable));
                    // read ModelEnable.getValue() ? @color/search_device_color_enable_uid : @color/search_device_color_disable
                    modelEnableColorSearchDeviceColorEnableUidColorSearchDeviceColorDisable = (modelEnableGetValueSafeUnbox) ? (getColorFromResource(uid, R.color.search_device_color_enable_uid)) : (getColorFromResource(uid, R.color.search_device_color_disable));
            }
            // 0x6 leaves out the enable bit, so an emission from enable alone (0x1) recolors the
            // text but keeps the texts and the click listener.
            if ((dirtyFlags & 0x6L) != 0) {



                    // With a null model, the ip, uid and listener locals stay null, so the writes
                    // below clear both texts and remove the click listener.
                    if (Model != null) {
                        // read Model.uid
                        ModelUid = Model.getUid();
                        // read Model.ip
                        ModelIp = Model.getIp();
                        // read (Model::doClick)::doClick
                        modelDoClickAndroidViewViewOnClickListener = (((mModelDoClickAndroidViewViewOnClickListener == null) ? (mModelDoClickAndroidViewViewOnClickListener = new ItemListSearchDeviceBindingImpl.OnClickListenerImpl()) : mModelDoClickAndroidViewViewOnClickListener).setValue(Model));
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ip, ModelIp);
            // Clicks are attached to the root LinearLayout, so a tap anywhere on the row reaches
            // doClick.
            this.mboundView0.setOnClickListener(modelDoClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uid, ModelUid);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.ip.setTextColor(modelEnableColorSearchDeviceColorEnableDescColorSearchDeviceColorDisable);
            this.uid.setTextColor(modelEnableColorSearchDeviceColorEnableUidColorSearchDeviceColorDisable);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SearchDeviceListItem value;
        public OnClickListenerImpl setValue(SearchDeviceListItem value) {
            this.value = value;
            // Returning null for a null model makes the caller remove the click listener instead
            // of installing one that has nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the model bound at the last rebind, passing the view that was clicked.
            this.value.doClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model.enable
        flag 1 (0x2L): Model
        flag 2 (0x4L): null
        flags 3-6 (0x8L-0x40L): branches of the enable-dependent text colors
    flag mapping end*/
}

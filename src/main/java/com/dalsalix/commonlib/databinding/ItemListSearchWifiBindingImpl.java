/*
 * Fills a Wi-Fi search row from a SearchWiFiListItem: the signal icon, check mark visibility, SSID
 * colour and text, encryption label and the row's click handler. Model setters, the model's string
 * live data and invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings
 * then takes the bits and refreshes only the views those bits cover. Values read through getters
 * are refreshed only when the model is replaced or everything is invalidated. Slot 0 observes the
 * model's value live data, so a new SSID string updates txtSsid on its own.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;
import com.dalsalix.view.bean.listItem.SearchWiFiListItem;

public class ItemListSearchWifiBindingImpl extends ItemListSearchWifiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id; all five views are located through their binding tags.
        sViewsWithIds = null;
    }
    @Nullable
    private OnClickListenerImpl mModelDoClickAndroidViewViewOnClickListener;


    public ItemListSearchWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has five slots: 0 is the row LinearLayout, 1 imgChecked, 2 txtSsid, 3
        // txtEncrypt and 4 imageviewSignal.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemListSearchWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, for the model's value live data.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imageviewSignal.setTag(null);
        this.imgChecked.setTag(null);
        this.llListItem.setTag(null);
        this.txtEncrypt.setTag(null);
        this.txtSsid.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so the views are set on the first pass even when no model is
        // present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 means the value live data changed, 0x2 a new model, and 0x4 a full
                // refresh.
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
        // Returns false for any id this layout does not declare, and leaves state unchanged.
        if (BR.model == variableId) {
            setModel((SearchWiFiListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable SearchWiFiListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the binding's own model property, then defers all view work to
        // executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelValue((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelValue(androidx.lifecycle.MediatorLiveData<java.lang.String> ModelValue, int fieldId) {
        // Only a whole-object change sets 0x1. Returning true lets the base class schedule the
        // rebind.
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
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared in one locked step, so changes during this pass schedule
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelValueGetValue = null;
        com.dalsalix.view.bean.listItem.SearchWiFiListItem model = mModel;
        androidx.lifecycle.MediatorLiveData<java.lang.String> modelValue = null;
        int modelStatus = 0;
        boolean modelStatusInternalValue1 = false;
        int modelSsidTextColorSource = 0;
        int modelStatusInternalValue3 = 0;
        int modelTitleIconSource = 0;
        OnClickListenerImpl modelDoClickAndroidViewViewOnClickListener = null;
        int modelEncTypeTextSource = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            // Getter-derived values are recomputed only for a new model or a full refresh. With a
            // null model they keep their defaults of 0 and a null listener.
            if ((dirtyFlags & 0x6L) != 0) {

                if (model != null) {
                    // read model.getStatus()
                    modelStatus = model.getStatus();
                    // read model.getSsidTextColorSource()
                    modelSsidTextColorSource = model.getSsidTextColorSource();
                    // read model.getTitleIconSource()
                    modelTitleIconSource = model.getTitleIconSource();
                    // read model.getEncTypeTextSource()
                    modelEncTypeTextSource = model.getEncTypeTextSource();
                    // read model::doClick
                    modelDoClickAndroidViewViewOnClickListener = (((mModelDoClickAndroidViewViewOnClickListener == null) ? (mModelDoClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelDoClickAndroidViewViewOnClickListener).setValue(model));
                }


                // read model.getStatus() == 1
                modelStatusInternalValue1 = (modelStatus) == (1);
                if(modelStatusInternalValue1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }


                // read model.getStatus() == 1 ? View.VISIBLE : View.INVISIBLE
                modelStatusInternalValue3 = (modelStatusInternalValue1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
            }


                // The live data is looked up for any of the three bits, so a value change alone
                // still reads the current string.
                if (model != null) {
                    // read model.value
                    modelValue = model.getValue();
                }
                // Moves the observer to this model's value live data, or drops it when the model
                // or its value is null.
                updateLiveDataRegistration(0, modelValue);


                if (modelValue != null) {
                    // read model.value.getValue()
                    modelValueGetValue = modelValue.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // CUSTOM android:src
            com.dalsalix.view.activity.LayoutBinding.setSrc(this.imageviewSignal, modelTitleIconSource);
            // Status 1 shows the check mark. Any other status, including the 0 left by a null
            // model, makes it INVISIBLE, so it still keeps its space in the layout.
            this.imgChecked.setVisibility(modelStatusInternalValue3);
            // A null model yields a null listener here, which removes any click handler left over
            // from an earlier item.
            this.llListItem.setOnClickListener(modelDoClickAndroidViewViewOnClickListener);
            // CUSTOM setText
            com.dalsalix.view.activity.LayoutBinding.setText(this.txtEncrypt, modelEncTypeTextSource);
            // With a null model the colour passed here is 0.
            this.txtSsid.setTextColor(modelSsidTextColorSource);
        }
        // Example: the value live data posts a new SSID and onChangeModelValue sets 0x1. Here 0x1
        // & 0x7 is nonzero while 0x1 & 0x6 is zero, so only txtSsid's text is reset.
        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSsid, modelValueGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; setValue sets it before the listener is
         * attached.
         */
        private com.dalsalix.view.bean.listItem.SearchWiFiListItem value;
        public OnClickListenerImpl setValue(com.dalsalix.view.bean.listItem.SearchWiFiListItem value) {
            this.value = value;
            // Returning null for a null model means the row gets no listener at all. onClick
            // therefore only runs on an instance whose model was non-null when attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

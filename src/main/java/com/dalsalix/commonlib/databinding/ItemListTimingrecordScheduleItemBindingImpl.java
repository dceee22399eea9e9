/*
 * Binds a TimingRecordScheduleListItem to a schedule row. The checked LiveData switches img1
 * between VISIBLE and INVISIBLE, the titleString, descString and value LiveData fill three text
 * views, and the row container passes clicks to the model's doClick. Each LiveData has its own
 * observation slot (0 checked, 1 title, 2 desc, 3 value) and its own dirty bit (0x1, 0x2, 0x4,
 * 0x8). 0x10 marks a new model and 0x20 a full invalidation. executeBindings takes and clears the
 * bits under the lock and updates only the views whose masks overlap them, so one LiveData change
 * touches one view.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;
import com.dalsalix.view.bean.listItem.TimingRecordScheduleListItem;

public class ItemListTimingrecordScheduleItemBindingImpl extends ItemListTimingrecordScheduleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id table, mapBindings places all five views of the row without lookups by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    private OnClickListenerImpl mModelDoClickAndroidViewViewOnClickListener;

    public ItemListTimingrecordScheduleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemListTimingrecordScheduleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are observed, one per LiveData slot. Slot 0 of the bindings array is
        // the noneRecordLl container and slot 4 is the image.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.img1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.noneDescTextview.setTag(null);
        this.noneRecordLl.setTag(null);
        this.noneTitleTextview.setTag(null);
        setRootTag(root);
        // Marks every bit so the first pass fills all five views and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every mask (0x31, 0x32, 0x34, 0x38, 0x30), so a full invalidation
                // rebinds every view and the listener.
                mDirtyFlags = 0x20L;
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
            setModel((TimingRecordScheduleListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable TimingRecordScheduleListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 also lies in each mask, so a new model re-reads and re-registers all four
            // LiveData before any view is set.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings; an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelChecked((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelTitleString((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelDescString((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelValue((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelChecked(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ModelChecked, int fieldId) {
        // Only a whole-value change (BR._all) counts. 0x1 lies only in mask 0x31, so img1
        // visibility is the one view refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitleString(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ModelTitleString, int fieldId) {
        // 0x2 matches only mask 0x32, so only the title text is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescString(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ModelDescString, int fieldId) {
        // 0x4 matches only mask 0x34, so only the description text is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelValue(androidx.lifecycle.MediatorLiveData<java.lang.String> ModelValue, int fieldId) {
        // 0x8 matches only mask 0x38, so only mboundView3 is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen in one locked step, so changes that arrive during the view updates
        // set new bits and are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MediatorLiveData<java.lang.String> modelValue = null;
        java.lang.String modelTitleStringGetValue = null;
        com.dalsalix.commonlib.databinding.ItemListTimingrecordScheduleItemBindingImpl.OnClickListenerImpl modelDoClickAndroidViewViewOnClickListener = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> modelChecked = null;
        com.dalsalix.view.bean.listItem.TimingRecordScheduleListItem model = mModel;
        boolean modelCheckedGetValue = false;
        java.lang.String modelDescStringGetValue = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> modelTitleString = null;
        int modelCheckedBooleanBoxAndroidIdXThreeXXXImgVISIBLEXINVISIBLE = 0;
        java.lang.String modelValueGetValue1 = null;
        java.lang.Boolean modelCheckedGetValue1 = null;
        java.lang.String modelTitleStringGetValue1 = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> modelDescString = null;
        java.lang.String modelDescStringGetValue1 = null;

        // 0x3f covers all six input bits, so nothing outside this block needs reading.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: after a checked change the flags are 0x1. 0x1 & 0x31 is nonzero while its
            // overlap with 0x32, 0x34, 0x38 and 0x30 is zero, so only the visibility is
            // recomputed.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (model != null) {
                        // read model.checked
                        modelChecked = model.getChecked();
                    }
                    // Points slot 0 at the current model's checked LiveData; a null model or a
                    // null checked leaves nothing observed there.
                    updateLiveDataRegistration(0, modelChecked);


                    if (modelChecked != null) {
                        // read model.checked.getValue()
                        modelCheckedGetValue1 = modelChecked.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.checked.getValue())
                    modelCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelCheckedGetValue1);
                if ((dirtyFlags & 0x31L) != 0) {
                    if(modelCheckedGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.checked.getValue()) ? View.VISIBLE : View.INVISIBLE
                    modelCheckedBooleanBoxAndroidIdXThreeXXXImgVISIBLEXINVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(modelCheckedGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (model != null) {
                        // read model.titleString
                        modelTitleString = model.getTitleString();
                    }
                    updateLiveDataRegistration(1, modelTitleString);


                    if (modelTitleString != null) {
                        // read model.titleString.getValue()
                        modelTitleStringGetValue1 = modelTitleString.getValue();
                    }
                // A missing model or titleString leaves this null, which is what the title view
                // then receives.
                modelTitleStringGetValue = modelTitleStringGetValue1;
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (model != null) {
                        // read model.descString
                        modelDescString = model.getDescString();
                    }
                    updateLiveDataRegistration(2, modelDescString);


                    if (modelDescString != null) {
                        // read model.descString.getValue()
                        modelDescStringGetValue1 = modelDescString.getValue();
                    }
                modelDescStringGetValue = modelDescStringGetValue1;
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (model != null) {
                        // read model.value
                        modelValue = model.getValue();
                    }
                    // Points slot 3 at the current model's value LiveData, so only that instance
                    // triggers onChangeModelValue.
                    updateLiveDataRegistration(3, modelValue);


                    if (modelValue != null) {
                        // read model.value.getValue()
                        modelValueGetValue1 = modelValue.getValue();
                    }
            }
            // The listener depends only on the model, so LiveData changes never rebuild it; only
            // bits 0x10 and 0x20 reach this block.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (model != null) {
                        // read model.doClick(android.view.View)
                        {
                            modelDoClickAndroidViewViewOnClickListener = mModelDoClickAndroidViewViewOnClickListener;
                            if (modelDoClickAndroidViewViewOnClickListener == null) {
                                modelDoClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                                mModelDoClickAndroidViewViewOnClickListener = modelDoClickAndroidViewViewOnClickListener;
                            }
                            // Reuses one cached listener; with a null model this is skipped and
                            // the container's listener is set to null.
                            modelDoClickAndroidViewViewOnClickListener = modelDoClickAndroidViewViewOnClickListener.setValue(model);
                        }
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.img1.setVisibility(modelCheckedBooleanBoxAndroidIdXThreeXXXImgVISIBLEXINVISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The value string is shown as it is, with no placeholder when it is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelValueGetValue1);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noneDescTextview, modelDescStringGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.noneRecordLl.setOnClickListener(modelDoClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noneTitleTextview, modelTitleStringGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private TimingRecordScheduleListItem value;
        public OnClickListenerImpl setValue(TimingRecordScheduleListItem value) {
            this.value = value;
            // Returns null for a null model, so no listener is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes each click on noneRecordLl to the model's doClick, together with the clicked
            // view.
            this.value.doClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

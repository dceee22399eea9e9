/*
 * Binds the vertical record row to a RecordListItemVertical model: thumbnail, title, time,
 * duration, event type name, a select image and click handling on the root and on the inner layout
 * at index 1. Setters and observed LiveData changes only OR bits into mDirtyFlags and request a
 * rebind. executeBindings then consumes those bits and updates only the views they cover. The
 * select-mode, thumbnail-path and selected LiveData are watched through slots 0 to 2, and
 * onFieldChange turns each slot's change into its dirty bit.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.activity.LayoutBinding;
import com.dalsalix.view.bean.listItem.RecordListItemVertical;

public class ItemListRecordVerticalBindingImpl extends ItemListRecordVerticalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // img_play is found by id at index 9 of the bindings array and passed on as the second
        // image view; no binding expression writes to it.
        sViewsWithIds.put(R.id.img_play, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView6;
    // listeners
    @Nullable
    private OnClickListenerImpl mModelDoClickAndroidViewViewOnClickListener;

    /**
     * Input bits: 0x1 select mode, 0x2 thumbnail path, 0x4 selected, 0x8 model, 0x10 full
     * invalidate. Bits 0x20 to 0x400 appear only in executeBindings' local copy.
     */
    private long mDirtyFlags = -1L;
    public ItemListRecordVerticalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 covers view indexes 0 to 9; indexes 0, 1 and 6 are the views kept only in this
        // class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemListRecordVerticalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields, one for each slot handled in onFieldChange.
        super(bindingComponent, root, 3
            , (ImageView) bindings[2]
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
        );
        // Each bound view's tag is cleared after lookup, and setRootTag tags the root with this
        // binding.
        this.imgEventImage.setTag(null);
        this.imgSelect.setTag(null);
        this.llTime.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.txtEventTime.setTag(null);
        this.txtEventTitle.setTag(null);
        this.txtTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, even with no model set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x10, which matches every section mask.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.model returns false and changes nothing.
        if (BR.model == variableId) {
            setModel((RecordListItemVertical) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable RecordListItemVertical Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 is in every section mask, so a new model rebinds all views and re-registers all
            // three LiveData slots.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateLiveDataRegistration: 0 select mode, 1 thumbnail path, 2
        // selected; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSelectModeLiveData((TwsMutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeModelThumbPathLiveData((TwsMutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeModelSelectedLiveData((TwsMutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelSelectModeLiveData(TwsMutableLiveData<Boolean> ModelSelectModeLiveData, int fieldId) {
        // Only BR._all is treated as a change; true makes the base class schedule a rebind of the
        // select-image visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelThumbPathLiveData(TwsMutableLiveData<String> ModelThumbPathLiveData, int fieldId) {
        // Bit 0x2 limits the rebind to the thumbnail.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSelectedLiveData(TwsMutableLiveData<Boolean> ModelSelectedLiveData, int fieldId) {
        // Bit 0x4 reruns the downloaded check and the selected state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step keeps changes made during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecordListItemVertical model = mModel;
        int modelSelectModeVisibility = 0;
        int modelEndTimeModelStartTimeViewGONEViewVISIBLE = 0;
        String value_model_getEventTypeName = null;
        String value_model_getTitle = null;
        String value_model_getDurationText = null;
        String value_model_getTime = null;
        String modelThumbPathLiveDataValue = null;
        OnClickListenerImpl modelDoClick = null;
        boolean modelDownloaded = false;
        boolean imgSelectEnabled = false;
        boolean modelSelected = false;

        // 0x1f matches any input bit; the blocks below write separate locals, so their order does
        // not change the result.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                long modelStartTime = 0;
                long modelEndTime = 0;
                if (model != null) {
                    // read model.getEventTypeName()
                    value_model_getEventTypeName = model.getEventTypeName();
                    // read model.getStartTime()
                    modelStartTime = model.getStartTime();
                    // read model.getEndTime()
                    modelEndTime = model.getEndTime();
                    // read model.getTitle()
                    value_model_getTitle = model.getTitle();
                    // read model::doClick
                    if (mModelDoClickAndroidViewViewOnClickListener == null) {
                        mModelDoClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    modelDoClick = mModelDoClickAndroidViewViewOnClickListener.setValue(model);
                    // read model.getDurationText()
                    value_model_getDurationText = model.getDurationText();
                    // read model.getTime()
                    value_model_getTime = model.getTime();
                }

                // read model.getStartTime() == model.getEndTime()
                boolean modelEndTimeModelStartTimeEndTime = (modelStartTime == modelEndTime);
                if((dirtyFlags & 0x18L) != 0) {
                    if(modelEndTimeModelStartTimeEndTime) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // read model.getStartTime() == model.getEndTime() ? View.GONE : View.VISIBLE
                modelEndTimeModelStartTimeViewGONEViewVISIBLE = ((modelEndTimeModelStartTimeEndTime) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x19L) != 0) {
                TwsMutableLiveData<Boolean> modelSelectModeLiveData = null;
                if (model != null) {
                    // read model.selectModeLiveData
                    modelSelectModeLiveData = model.getSelectModeLiveData();
                }
                // Re-points slot 0 at the current select-mode LiveData, or clears it when there is
                // none.
                updateLiveDataRegistration(0, modelSelectModeLiveData);
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.selectModeLiveData.getValue())
                boolean value_model_selectMode = ViewDataBinding.safeUnbox(modelSelectModeLiveData != null
                        ? modelSelectModeLiveData.getValue() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(value_model_selectMode) {
                        // 0x400 and 0x200 only record the branch; nothing later tests them.
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.selectModeLiveData.getValue()) ? View.VISIBLE : View.GONE
                modelSelectModeVisibility = ((value_model_selectMode) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                TwsMutableLiveData<String> modelThumbPathLiveData = null;
                if (model != null) {
                    // read model.getThumbPathLiveData()
                    modelThumbPathLiveData = model.getThumbPathLiveData();
                }
                // Slot 1 follows the current thumbnail LiveData.
                updateLiveDataRegistration(1, modelThumbPathLiveData);
                if (modelThumbPathLiveData != null) {
                    // read model.getThumbPathLiveData().getValue()
                    modelThumbPathLiveDataValue = modelThumbPathLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.getDownloadedLiveData())
                modelDownloaded = ViewDataBinding.safeUnbox(model != null ? model.getDownloadedLiveData() : null);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(modelDownloaded) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // Outside 0x18 it is set to false, but it is only applied inside the 0x18 view
                // block, so that value is never used.
                imgSelectEnabled = (dirtyFlags & 0x18L) != 0 ? !modelDownloaded : false;
            }
        }
        // the selected state is only read when the record is not downloaded
        if ((dirtyFlags & 0x20L) != 0) {
            TwsMutableLiveData<Boolean> modelSelectedLiveData = null;
            if (model != null) {
                // read model.getSelectedLiveData()
                modelSelectedLiveData = model.getSelectedLiveData();
            }
            // Skipped for downloaded records, so slot 2 then keeps its earlier registration.
            updateLiveDataRegistration(2, modelSelectedLiveData);
            // read androidx.databinding.ViewDataBinding.safeUnbox(model.getSelectedLiveData().getValue())
            modelSelected = ViewDataBinding.safeUnbox(modelSelectedLiveData != null
                    ? modelSelectedLiveData.getValue() : null);
        }
        // Example: downloaded true gives selected true; downloaded false with selected false gives
        // false.
        boolean imgSelectSelected = (dirtyFlags & 0x1cL) != 0 ? (modelDownloaded ? true : modelSelected) : false;
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // Handed to LayoutBinding.device_record_thumb with the path and the model.
            LayoutBinding.device_record_thumb(this.imgEventImage, modelThumbPathLiveDataValue, model);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.imgSelect.setVisibility(modelSelectModeVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            LayoutBinding.setEnable(this.imgSelect, imgSelectEnabled);
            this.llTime.setVisibility(modelEndTimeModelStartTimeViewGONEViewVISIBLE);
            // The root and the inner layout at index 1 both get the same listener, which forwards
            // to model.doClick; a null model sets none on either.
            this.mboundView0.setOnClickListener(modelDoClick);
            this.mboundView1.setOnClickListener(modelDoClick);
            // Shows the event type name, or clears it when the model is null.
            TextViewBindingAdapter.setText(this.mboundView6, value_model_getEventTypeName);
            TextViewBindingAdapter.setText(this.txtEventTime, value_model_getTime);
            TextViewBindingAdapter.setText(this.txtEventTitle, value_model_getTitle);
            TextViewBindingAdapter.setText(this.txtTime, value_model_getDurationText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.imgSelect.setSelected(imgSelectSelected);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private RecordListItemVertical value;
        public OnClickListenerImpl setValue(RecordListItemVertical value) {
            this.value = value;
            // A null model yields a null listener, so the views get no click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Calls doClick on the model from the latest setValue.
            this.value.doClick(view);
        }
    }
}

/*
 * Keeps a date group header row in step with its DeviceRecordGroupHeaderListItem model. It
 * observes the model's date, checked and select-mode LiveData in three slots. A change in any of
 * them, or a new model, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits under the lock. If any bit was set, it rewrites the title text, the
 * check box selection, the check box visibility and its click handler from the current values.
 * Every read and write of the flags goes through synchronized(this).
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

/**
 * Binds a date group header of the event list: the date, and the group check box shown in select mode.
 */
public class ItemListDeviceRecordGroupHeaderBindingImpl extends ItemListDeviceRecordGroupHeaderBinding {

    /**
     * No included layouts in this row, so null is handed to mapBindings for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the three
        // ids take slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_group_check, 1);
        sViewsWithIds.put(R.id.ll_title, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemListDeviceRecordGroupHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three id-mapped views, which the private constructor casts
        // to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListDeviceRecordGroupHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per observed LiveData; this count matches the slots 0 to 2 used
        // by updateLiveDataRegistration and accepted in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the row dirty so the first pass binds even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with flag 4 alone; executeBindings rebinds every view on any
                // nonzero value, so one bit is enough.
                mDirtyFlags = 0x10L;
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
            setModel((com.dalsalix.view.bean.listItem.DeviceRecordGroupHeaderListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dalsalix.view.bean.listItem.DeviceRecordGroupHeaderListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 3 records the new model; the rebind that follows re-reads all three LiveData
            // from it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed LiveData marks its own bit; a change always arrives as BR._all.
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == BR._all) {
            synchronized(this) {
                // For example, a change from the checked LiveData in slot 1 sets 1L << 1 = 0x2.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the bits in one locked step, so a change arriving during this pass
            // sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.view.bean.listItem.DeviceRecordGroupHeaderListItem model = mModel;

        if (dirtyFlags != 0) {
            com.dalsalix.data.TwsMutableLiveData<String> date = model == null ? null : model.getDateLiveData();
            com.dalsalix.data.TwsMutableLiveData<Boolean> checked = model == null ? null : model.getCheckedLiveData();
            com.dalsalix.data.TwsMutableLiveData<Boolean> selectMode = model == null ? null : model.getSelectModeLiveData();
            // Moves each slot's observer onto the model's LiveData; with a null model, null is
            // passed and the old observer is dropped.
            updateLiveDataRegistration(0, date);
            updateLiveDataRegistration(1, checked);
            updateLiveDataRegistration(2, selectMode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, date == null ? null : date.getValue());
            // safeUnbox turns a missing value into false, so with no model or no value the box
            // shows unselected, and on the next line hidden.
            this.imgGroupCheck.setSelected(androidx.databinding.ViewDataBinding.safeUnbox(checked == null ? null : checked.getValue()));
            this.imgGroupCheck.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(selectMode == null ? null : selectMode.getValue()) ? android.view.View.VISIBLE : android.view.View.GONE);
            // The listener holds this pass's model; a later rebind replaces it, and a null model
            // clears it.
            this.imgGroupCheck.setOnClickListener(model == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    model.clickCheckGroupAll(v);
                }
            });
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.dateLiveData
        flag 1 (0x2L): model.checkedLiveData
        flag 2 (0x4L): model.selectModeLiveData
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Keeps a settings section header's title in step with its ListItem model. The model's integer
 * title source LiveData is observed in one slot. A new model sets flag 1 and a LiveData change
 * sets flag 0, each under the lock. executeBindings clears the flags and pushes the current value
 * to the title through LayoutBinding.setText.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

/**
 * Binds a settings section header: its title string resource follows the model.
 */
public class ItemListDeviceSettingHeaderBindingImpl extends ItemListDeviceSettingHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title is mapped: slot 0 is the root, the title takes slot 1.
        sViewsWithIds.put(R.id.txt_title, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemListDeviceSettingHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemListDeviceSettingHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the single title-source LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 alone forces the first full bind.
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
            setModel((com.dalsalix.view.bean.listItem.ListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dalsalix.view.bean.listItem.ListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 1 records the new model; the rebind re-reads its title source.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed LiveData marks its own bit; a change always arrives as BR._all.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
            synchronized(this) {
                // With one slot, only localFieldId 0 is accepted, setting 0x1.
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
            // Take and clear under the lock, so a change during this pass schedules another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.view.bean.listItem.ListItem model = mModel;

        if (dirtyFlags != 0) {
            com.dalsalix.data.TwsMutableLiveData<Integer> titleSource = model == null ? null : model.getTitleTextSource();
            // Moves the observer to the new model's LiveData, or drops it when there is no model.
            updateLiveDataRegistration(0, titleSource);
            // safeUnbox gives 0 when the model or its value is missing, so LayoutBinding.setText
            // then receives 0.
            com.dalsalix.view.activity.LayoutBinding.setText(this.txtTitle, androidx.databinding.ViewDataBinding.safeUnbox(titleSource == null ? null : titleSource.getValue()));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.titleTextSource
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}

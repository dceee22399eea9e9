/*
 * Keeps one event row in step with its DeviceRecordGroupItemListItem model. The model's thumbnail
 * path, checked state and select mode are observed as LiveData in three slots. setModel and
 * LiveData changes mark bits in mDirtyFlags, and executeBindings takes and clears them under the
 * lock. On any set bit it redraws the thumbnail, the time text and the check mark. It also
 * rebuilds the click handler: in select mode a click toggles selection, otherwise it acts on the
 * event. A long click is handed to the model itself.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

/**
 * Binds one recorded event: thumbnail file, start time, check mark in select mode; a click plays or selects, a long click starts select mode.
 */
public class ItemListDeviceRecordGroupItemBindingImpl extends ItemListDeviceRecordGroupItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root LinearLayout, which also receives the click and long-click listeners,
        // so the three ids take slots 1 to 3.
        sViewsWithIds.put(R.id.img_check, 1);
        sViewsWithIds.put(R.id.img_thumb, 2);
        sViewsWithIds.put(R.id.txt_time, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemListDeviceRecordGroupItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in all: the root and three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListDeviceRecordGroupItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, matching the LiveData slots 0 to 2 below.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 alone forces a full rebind; no other bit is needed, since any nonzero
                // value rebinds everything.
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
            setModel((com.dalsalix.view.bean.listItem.DeviceRecordGroupItemListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dalsalix.view.bean.listItem.DeviceRecordGroupItemListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 3 records the new model; the rebind re-reads its three LiveData and reattaches
            // the listeners.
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
                // For example, a select-mode change in slot 2 sets 1L << 2 = 0x4 and triggers a
                // pass that also swaps the click listener.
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
            // Snapshot and clear under the lock, so bits set during this pass lead to another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.view.bean.listItem.DeviceRecordGroupItemListItem model = mModel;

        // The flag value only decides whether to rebind; every view is rewritten whatever bit was
        // set.
        if (dirtyFlags != 0) {
            com.dalsalix.data.TwsMutableLiveData<String> thumb = model == null ? null : model.getThumbPath();
            com.dalsalix.data.TwsMutableLiveData<Boolean> checked = model == null ? null : model.getCheckedLiveData();
            com.dalsalix.data.TwsMutableLiveData<Boolean> selectMode = model == null ? null : model.getSelectModeLiveData();
            // Each call moves the slot's observer to the model's LiveData, or drops it when the
            // model is null.
            updateLiveDataRegistration(0, thumb);
            updateLiveDataRegistration(1, checked);
            updateLiveDataRegistration(2, selectMode);
            // Read once and captured by the click listener; a missing value counts as false, and a
            // later change reaches the listener only through the next rebind.
            final boolean inSelectMode = androidx.databinding.ViewDataBinding.safeUnbox(selectMode == null ? null : selectMode.getValue());
            // The path value goes to LayoutBinding.device_snapshot for imgThumb; it is null when
            // there is no model or no value.
            com.dalsalix.view.activity.LayoutBinding.device_snapshot(this.imgThumb, thumb == null ? null : thumb.getValue());
            // The text is null when there is no model or the model has no event info; otherwise it
            // is getFileFullName().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTime, model == null || model.getEventInfo() == null ? null : model.getFileFullName());
            this.imgCheck.setSelected(androidx.databinding.ViewDataBinding.safeUnbox(checked == null ? null : checked.getValue()));
            // The check mark shows only while select mode is true; when it is false or missing,
            // the check mark is GONE.
            this.imgCheck.setVisibility(inSelectMode ? android.view.View.VISIBLE : android.view.View.GONE);
            // A final copy so the anonymous listener can hold this pass's model.
            final com.dalsalix.view.bean.listItem.DeviceRecordGroupItemListItem item = model;
            this.mboundView0.setOnClickListener(item == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    // Branches on the select-mode value captured at bind time: true selects the
                    // row, false or missing runs the model's normal click.
                    if (inSelectMode) {
                        item.clickSelect(v);
                    } else {
                        item.doClick(v);
                    }
                }
            });
            // The model itself is the long-click listener, set only when both the model and its
            // select-mode LiveData exist; otherwise the listener is cleared.
            this.mboundView0.setOnLongClickListener(item != null && selectMode != null ? item : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.thumbPath
        flag 1 (0x2L): model.checkedLiveData
        flag 2 (0x4L): model.selectModeLiveData
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Binds a DeviceAlbumGroupListItem to a group row. The model's date LiveData drives the title
 * text, and its checked LiveData drives the selected state of the check image. The model itself
 * supplies the check image's click handler and the source for the sub-item list. Changes are
 * recorded as bits in mDirtyFlags (0x1 date, 0x2 checked, 0x4 model, 0x8 full refresh);
 * executeBindings later reads and clears them and touches only the views whose mask overlaps. The
 * two LiveData objects are watched in observer slots 0 and 1, and onFieldChange maps a callback on
 * either slot back to its bit.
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

public class ItemListDeviceAlbumGroupBindingImpl extends ItemListDeviceAlbumGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ll_title has no binding expressions, so it is found by its id and placed in slot 4 of
        // the mapped array.
        sViewsWithIds.put(R.id.ll_title, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mModelClickCheckGroupAllAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemListDeviceAlbumGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the five views of the layout into an array: indices 0 to 3 hold the tagged views
        // and index 4 holds the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemListDeviceAlbumGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed-field slots, one per LiveData read in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Tags used for mapping are cleared so they do not stay on the views.
        this.imgGroupCheck.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcySubItemList.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Forces a first full bind so the views reflect the initial model, which may be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of OR-ing it in is enough, because every mask tested in
                // executeBindings includes 0x8.
                mDirtyFlags = 0x8L;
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
        // Only the model variable is known here; any other id returns false and leaves state
        // unchanged.
        if (BR.model == variableId) {
            setModel((com.dalsalix.view.bean.listItem.DeviceAlbumGroupListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dalsalix.view.bean.listItem.DeviceAlbumGroupListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that its model property changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelDateLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelCheckedLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelDateLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ModelDateLiveData, int fieldId) {
        // Any property change on the LiveData (BR._all) sets only the title bit, so the next pass
        // re-reads the date and leaves the other views alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCheckedLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ModelCheckedLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change flagged while views are
            // being updated sets fresh bits and is handled by a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean ModelCheckedLiveDataGetValue = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> ModelDateLiveData = null;
        java.lang.String ModelDateLiveDataGetValue = null;
        com.dalsalix.view.bean.listItem.DeviceAlbumGroupListItem NewModel = mModel;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ModelCheckedLiveData = null;
        OnClickListenerImpl ModelClickCheckGroupAllAndroidViewViewOnClickListener = null;

        // Worked case: a date change alone gives 0x1. Then 0x1 & 0xd is nonzero, while 0x1 & 0xe
        // and 0x1 & 0xc are zero, so only the title is refreshed.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (NewModel != null) {
                    // read Model.dateLiveData
                    ModelDateLiveData = NewModel.getDateLiveData();
                }
                // Runs even when the model is null, so the slot 0 observer moves to the current
                // LiveData, or to none, and a replaced model stops driving this row.
                updateLiveDataRegistration(0, ModelDateLiveData);

                if (ModelDateLiveData != null) {
                    // read Model.dateLiveData.getValue()
                    ModelDateLiveDataGetValue = ModelDateLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (NewModel != null) {
                    // read Model.checkedLiveData
                    ModelCheckedLiveData = NewModel.getCheckedLiveData();
                }
                updateLiveDataRegistration(1, ModelCheckedLiveData);

                if (ModelCheckedLiveData != null) {
                    // read Model.checkedLiveData.getValue()
                    ModelCheckedLiveDataGetValue = ModelCheckedLiveData.getValue();
                }
            }
            // The listener object is created once and reused across rebinds; only the model it
            // forwards to changes.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (NewModel != null) {
                        // read Model::clickCheckGroupAll
                        if (mModelClickCheckGroupAllAndroidViewViewOnClickListener == null) {
                            mModelClickCheckGroupAllAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // If the model is null this block is skipped and the local stays null,
                        // which clears the check image's listener below.
                        ModelClickCheckGroupAllAndroidViewViewOnClickListener = mModelClickCheckGroupAllAndroidViewViewOnClickListener.setValue(NewModel);
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.imgGroupCheck.setOnClickListener(ModelClickCheckGroupAllAndroidViewViewOnClickListener);
            // Passes the RecyclerView and the whole model to the model class's static setSource;
            // it runs again only on a model change or a full refresh.
            com.dalsalix.view.bean.listItem.DeviceAlbumGroupListItem.setSource(this.rcySubItemList, NewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null value, from a null model or an unset LiveData, is passed on as is.
            com.dalsalix.view.activity.LayoutBinding.setSelected(this.imgGroupCheck, ModelCheckedLiveDataGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, ModelDateLiveDataGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is replaced on each rebind through setValue.
         */
        private com.dalsalix.view.bean.listItem.DeviceAlbumGroupListItem value;
        public OnClickListenerImpl setValue(com.dalsalix.view.bean.listItem.DeviceAlbumGroupListItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickCheckGroupAll(arg0); 
        }
    }
}

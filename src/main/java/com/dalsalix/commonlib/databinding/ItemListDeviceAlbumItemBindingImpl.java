/*
 * Binds a DeviceAlbumItemListItem to an album cell. The model's type hides or shows one image, and
 * its file name goes to a type-image adapter. Its select-mode LiveData shows or hides the
 * selection overlay, and its checked LiveData sets the enabled state of the check image. Bits in
 * mDirtyFlags record what changed (0x1 select mode, 0x2 checked, 0x4 model, 0x8 full refresh);
 * executeBindings snapshots and clears them, then refreshes only the views whose mask overlaps.
 * The two LiveData objects are watched in observer slots 0 and 1, and the model's clickSelect and
 * doClick handlers are forwarded through two reusable listener objects.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;

public class ItemListDeviceAlbumItemBindingImpl extends ItemListDeviceAlbumItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, so all six bound views are found through their layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    @Nullable
    private OnClickListenerImpl1 mModelDoClickAndroidViewViewOnClickListener;
    /**
     * Created the first time a model is bound and kept for later rebinds; only its model reference
     * changes.
     */
    @Nullable
    private OnClickListenerImpl mModelClickSelectAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemListDeviceAlbumItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the ConstraintLayout root and indices 1 to 5 are the tagged
        // children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemListDeviceAlbumItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed-field slots, matching the select-mode and checked LiveData objects read in
        // executeBindings.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask checked in executeBindings includes 0x8, so this bit alone refreshes
                // all views.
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
        if (BR.model == variableId) {
            setModel((com.dalsalix.view.bean.listItem.DeviceAlbumItemListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dalsalix.view.bean.listItem.DeviceAlbumItemListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is in all three masks (0xc, 0xd, 0xe), so a new model refreshes every view and
            // re-registers both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelSelectModeLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelCheckedLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSelectModeLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ModelSelectModeLiveData, int fieldId) {
        // Sets only the select-mode bit. A change gives 0x1, and 0x1 & 0xd is nonzero while 0x1 &
        // 0xc and 0x1 & 0xe are zero, so only the overlay's visibility is recomputed.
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
            // Clearing under the lock lets changes that arrive during this pass set new bits for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int AndroidViewVisibilityMboundView2AndroidViewVisibilityGONE = 0;
        int ModelSelectModeLiveDataGetValueViewVisibilityMboundView4AndroidViewVisibilityVISIBLEViewVisibilityGONE = 0;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ModelSelectModeLiveData = null;
        java.lang.String ModelFileFullName = null;
        boolean ModelCheckedLiveDataGetValueEnable = false;
        com.dalsalix.view.bean.listItem.DeviceAlbumItemListItem NewModel = mModel;
        boolean ModelSelectModeLiveDataGetValue = false;
        boolean ModelTypeInt0 = false;
        int ModelType = 0;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ModelCheckedLiveData = null;
        OnClickListenerImpl ModelClickSelectAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 ModelDoClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Type, file name and both handlers are read straight from the model and are not
            // observed, so they are recomputed only on a model change or a full refresh.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (NewModel != null) {
                        // read Model::clickSelect
                        if (mModelClickSelectAndroidViewViewOnClickListener == null) {
                            mModelClickSelectAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        ModelClickSelectAndroidViewViewOnClickListener = mModelClickSelectAndroidViewViewOnClickListener.setValue(NewModel);
                        // read Model.fileFullName
                        ModelFileFullName = NewModel.getFileFullName();
                        // read Model.type
                        ModelType = NewModel.getType();
                        // read Model::doClick
                        if (mModelDoClickAndroidViewViewOnClickListener == null) {
                            mModelDoClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        ModelDoClickAndroidViewViewOnClickListener = mModelDoClickAndroidViewViewOnClickListener.setValue(NewModel);
                    }

                    // read Model.type == 0
                    ModelTypeInt0 = (ModelType) == (0);
                    if((dirtyFlags & 0xcL) != 0) {
                        if(ModelTypeInt0) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                    // read Model.type == 0 ? View.GONE : View.VISIBLE
                    AndroidViewVisibilityMboundView2AndroidViewVisibilityGONE = ((ModelTypeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (NewModel != null) {
                    // read Model.selectModeLiveData
                    ModelSelectModeLiveData = NewModel.getSelectModeLiveData();
                }
                // Runs with a null LiveData too, so the slot 0 observer follows the current model
                // or is dropped.
                updateLiveDataRegistration(0, ModelSelectModeLiveData);

                // read Model.selectModeLiveData.getValue()
                ModelSelectModeLiveDataGetValue = ViewDataBinding.safeUnbox(ModelSelectModeLiveData != null ? ModelSelectModeLiveData.getValue() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(ModelSelectModeLiveDataGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read SelectModeLiveData.getValue() ? View.VISIBLE : View.GONE
                ModelSelectModeLiveDataGetValueViewVisibilityMboundView4AndroidViewVisibilityVISIBLEViewVisibilityGONE = ((ModelSelectModeLiveDataGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (NewModel != null) {
                    // read Model.checkedLiveData
                    ModelCheckedLiveData = NewModel.getCheckedLiveData();
                }
                // Slot 1 now tracks the current model's checked LiveData, so toggling it triggers
                // onFieldChange case 1.
                updateLiveDataRegistration(1, ModelCheckedLiveData);

                // read Model.checkedLiveData.getValue() == true
                ModelCheckedLiveDataGetValueEnable = (ModelCheckedLiveData != null ? ModelCheckedLiveData.getValue() : null) == java.lang.Boolean.TRUE;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null model the listener locals stay null, so both click listeners are cleared
            // here.
            this.mboundView0.setOnClickListener(ModelDoClickAndroidViewViewOnClickListener);
            // Static adapters on the model class receive the root view and the thumbnail image
            // along with the whole model; they run again only when a 0xc bit is set.
            com.dalsalix.view.bean.listItem.DeviceAlbumItemListItem.album_longclick(this.mboundView0, NewModel);
            com.dalsalix.view.bean.listItem.DeviceAlbumItemListItem.device_album_thumb(this.mboundView1, NewModel);
            // Worked case: type 0, or a null model where ModelType stays 0, gives GONE; any other
            // type, such as 2, gives VISIBLE.
            this.mboundView2.setVisibility(AndroidViewVisibilityMboundView2AndroidViewVisibilityGONE);
            // The file name is null when the model is null and is passed on unchanged.
            com.dalsalix.view.activity.LayoutBinding.album_record_type_image(this.mboundView3, ModelFileFullName);
            this.mboundView4.setOnClickListener(ModelClickSelectAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A true select-mode value gives VISIBLE. False, null or a missing LiveData unboxes to
            // false through safeUnbox and gives GONE.
            this.mboundView4.setVisibility(ModelSelectModeLiveDataGetValueViewVisibilityMboundView4AndroidViewVisibilityVISIBLEViewVisibilityGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Receives true only when the checked value is Boolean.TRUE; a null value or a missing
            // LiveData passes false.
            com.dalsalix.view.activity.LayoutBinding.setEnable(this.mboundView5, ModelCheckedLiveDataGetValueEnable);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalsalix.view.bean.listItem.DeviceAlbumItemListItem value;
        /**
         * Returns null for a null model so the caller installs no listener; otherwise it returns
         * itself for reuse.
         */
        public OnClickListenerImpl setValue(com.dalsalix.view.bean.listItem.DeviceAlbumItemListItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickSelect(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalsalix.view.bean.listItem.DeviceAlbumItemListItem value;
        /**
         * Same contract as OnClickListenerImpl.setValue, but clicks go to the model's doClick.
         */
        public OnClickListenerImpl1 setValue(com.dalsalix.view.bean.listItem.DeviceAlbumItemListItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doClick(arg0); 
        }
    }
}

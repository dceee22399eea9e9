/*
 * Binds an AlbumListItem to an album row. The name and count texts follow two observed LiveData
 * sources, while the snapshot image and the click handler on the inner layout follow the model's
 * uid and the model itself. setModel, invalidateAll and each LiveData change OR a bit into
 * mDirtyFlags and request a rebind; executeBindings takes and clears the bits under the lock and
 * refreshes only the views tied to them. Bit 0x1 is the title LiveData, 0x2 the description
 * LiveData, 0x4 a new model and 0x8 a full invalidation.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.bean.listItem.AlbumListItem;

public class ItemListLocalAlbumBindingImpl extends ItemListLocalAlbumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final android.widget.LinearLayout llItem;
    // variables
    @Nullable
    private OnClickListenerImpl mModelDoClickAndroidViewViewOnClickListener;

    // runtime flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemListLocalAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five view slots: 0 is the root layout, 1 the clickable item layout, 2 the snapshot
        // image, 3 the name text and 4 the count text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemListLocalAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: the title and description LiveData, registered under ids 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.imgSnap.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.llItem = (android.widget.LinearLayout) bindings[1];
        this.llItem.setTag(null);
        this.txtCount.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough because every group mask in executeBindings includes it.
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
            setModel((com.dalsalix.view.bean.listItem.AlbumListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dalsalix.view.bean.listItem.AlbumListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is in every group mask, so a new model refreshes the snapshot, the click handler
            // and both texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match updateLiveDataRegistration: 0 is the title shown in txtName, and 1 is the
        // description shown in txtCount.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitleLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelDescValue((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitleLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ModelTitleLiveData, int fieldId) {
        // Only a whole-object change marks the bit; other field ids leave the flags as they are
        // and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescValue(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ModelDescValue, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change that arrives during the view updates set bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        AlbumListItem model = mModel;
        java.lang.String modelUid = null;
        java.lang.String ModelTitleLiveDataGetValue = null;
        java.lang.String ModelDescValueGetValue = null;
        OnClickListenerImpl modelDoClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // With a null model the uid and the listener stay null, so the image adapter gets a
            // null uid and the item layout loses its click handler.
            if ((dirtyFlags & 0xcL) != 0 && model != null) {
                    // read model.uid
                    modelUid = model.getUid();
                    // Created once and reused; setValue retargets it to the current model.
                    if (mModelDoClickAndroidViewViewOnClickListener == null) {
                        mModelDoClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    modelDoClickListener = mModelDoClickAndroidViewViewOnClickListener.setValue(model);
            }
            if ((dirtyFlags & 0xdL) != 0) {
                    // read model.titleLiveData
                    TwsMutableLiveData<String> modelTitleLiveData = (model != null) ? model.getTitleLiveData() : null;
                    // Observing the title under id 0 means a later title change calls
                    // onFieldChange with 0 and marks bit 0x1.
                    updateLiveDataRegistration(0, modelTitleLiveData);

                    // read model.titleLiveData.getValue()
                    ModelTitleLiveDataGetValue = (((modelTitleLiveData) != null) ? (modelTitleLiveData).getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    // read model.descValue
                    TwsMutableLiveData<String> modelDescValue = (model != null) ? model.getDescValue() : null;
                    updateLiveDataRegistration(1, modelDescValue);

                    // read model.descValue.getValue()
                    ModelDescValueGetValue = (((modelDescValue) != null) ? (modelDescValue).getValue() : null);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.dalsalix.view.activity.LayoutBinding.device_snapshot(this.imgSnap, modelUid);
            // The click handler goes on the inner item layout, not on the root layout.
            this.llItem.setOnClickListener(modelDoClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCount, ModelDescValueGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, ModelTitleLiveDataGetValue);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalsalix.view.bean.listItem.AlbumListItem value;
        public OnClickListenerImpl setValue(com.dalsalix.view.bean.listItem.AlbumListItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the bound item's doClick.
            this.value.doClick(arg0); 
        }
    }
}

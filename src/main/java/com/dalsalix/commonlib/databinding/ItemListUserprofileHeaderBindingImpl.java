/*
 * Binds a ListItem model to the user profile header: the email text follows the model's value
 * LiveData, while the head image and the email row both send clicks to the model's doClick, and
 * the image is also handed the model through LayoutBinding.user_profile_picture. setModel and
 * changes to the observed value only mark bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, re-registers the LiveData under slot 0, and
 * updates only the views whose group bits are set.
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
import androidx.lifecycle.MediatorLiveData;

import com.dalsalix.commonlib.BR;
import com.dalsalix.view.activity.LayoutBinding;
import com.dalsalix.view.bean.listItem.ListItem;

public class ItemListUserprofileHeaderBindingImpl extends ItemListUserprofileHeaderBinding  {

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
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mModelDoClickAndroidViewViewOnClickListener;

    public ItemListUserprofileHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of bound views, indexes 0 to 3: root, image, email row and email text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListUserprofileHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of local LiveData slots; only the model's value is observed, under slot
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the layout tags that mapBindings used to find each view, now that the references
        // are kept.
        this.imgHead.setTag(null);
        this.llEmail.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtEmail.setTag(null);
        setRootTag(root);
        // Must come last so the first executeBindings sees the invalidate bit and fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks used in executeBindings (0x7 and 0x6), so it refreshes
                // every view.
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

    @Override
    public void setModel(@Nullable com.dalsalix.view.bean.listItem.ListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 is also in both masks, so a new model, even null, rewrites the text, listeners
            // and picture.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one registered in executeBindings; any other slot returns false
                // and causes no rebind.
                return onChangeModelValue((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelValue(androidx.lifecycle.MediatorLiveData<java.lang.String> ModelValue, int fieldId) {
        // LiveData changes arrive as BR._all; other field ids are ignored.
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
            // Copying and clearing under the lock lets a change that arrives during binding set
            // new bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.view.bean.listItem.ListItem model = mModel;
        java.lang.String modelValueGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> modelValue = null;
        java.lang.String modelValueGetValue1 = null;
        android.view.View.OnClickListener modelDoClickAndroidViewViewOnClickListener = null;

        // 0x7 covers a change to the value, a new model or a full invalidate; any of them re-reads
        // the email text.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read model != null ? model.value : null
                    modelValue = ((model != null) ? (model.getValue()) : (null));


                    // Moves the slot 0 observer to the current model's value, or drops it when
                    // that is null, so an old model's changes no longer reach this binding.
                    updateLiveDataRegistration(0, modelValue);


                    if (modelValue != null) {
                        // read model.value.getValue()
                        modelValueGetValue1 = modelValue.getValue();
                    }
                    // With a null model or a null LiveData the text stays null and is passed to
                    // setText as such.
                    modelValueGetValue = modelValueGetValue1;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null model the listener stays null, and both click listeners below are
                // cleared.
                if (model != null) {
                    // read model::doClick
                    modelDoClickAndroidViewViewOnClickListener = (((mModelDoClickAndroidViewViewOnClickListener == null) ? (mModelDoClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelDoClickAndroidViewViewOnClickListener).setValue(model));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The image and the email row share one listener, so both forward to the same model's
            // doClick.
            this.imgHead.setOnClickListener(modelDoClickAndroidViewViewOnClickListener);
            com.dalsalix.view.activity.LayoutBinding.user_profile_picture(this.imgHead, model);
            this.llEmail.setOnClickListener(modelDoClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEmail, modelValueGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalsalix.view.bean.listItem.ListItem value;
        public OnClickListenerImpl setValue(com.dalsalix.view.bean.listItem.ListItem value) {
            this.value = value;
            // Returns null for a null model, so views get no listener rather than one that would
            // call doClick on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view, image or email row, to the stored model.
            this.value.doClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: model.value
        0x2L: model
        0x4L: invalidate all
    flag mapping end*/
}

/*
 * Binds the connecting item: the model's progress LiveData feeds mboundView1, and its descSource
 * LiveData chooses the text of txtNote1. Each source has its own dirty bit (0x1 progress, 0x2
 * descSource), with 0x4 for a new model and 0x8 for a full invalidate. executeBindings recomputes
 * only the groups whose bits are set: mask 0xd for progress and 0xe for the note. Two extra bits,
 * 0x10 and 0x20, live only in the local copy and record which branch of the note's condition was
 * taken.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

public class ItemListAddCameraConnectingBindingImpl extends ItemListAddCameraConnectingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rl_ripple and txt_note2 get fixed slots 3 and 4; slots 0 to 2 are filled from view tags.
        sViewsWithIds.put(R.id.rl_ripple, 3);
        sViewsWithIds.put(R.id.txt_note2, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemListAddCameraConnectingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemListAddCameraConnectingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: index 0 for the progress LiveData and index 1 for the descSource
        // LiveData.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.relativeLayout1.setTag(null);
        this.txtNote1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits inside both 0xd and 0xe, so an invalidate refreshes both texts.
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
        // Ids other than BR.model are not handled; the method returns false for them.
        if (BR.model == variableId) {
            setModel((com.dalsalix.view.bean.listItem.AddCameraConnectingListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dalsalix.view.bean.listItem.AddCameraConnectingListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelProgress((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelDescSource((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelProgress(com.dalsalix.data.TwsMutableLiveData<java.lang.String> Model_progress, int fieldId) {
        // Only BR._all marks bit 0x1; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescSource(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> Model_descSource, int fieldId) {
        // Only BR._all marks bit 0x2, which falls in the 0xe group and so refreshes only txtNote1.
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
            // The mask is swapped for zero under the lock, so bits set during this pass survive
            // for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String modelProgressGetValue = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> modelProgress = null;
        boolean modelDescSourceGetValueInt0 = false;
        int modelDescSourceGetValueUnboxed = 0;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> modelDescSource = null;
        com.dalsalix.view.bean.listItem.AddCameraConnectingListItem model = mModel;
        java.lang.String modelDescSourceGetValueInt0AppGetResourceString = null;
        java.lang.String appGetResourceStringModelDescSourceGetValue = null;
        java.lang.Integer modelDescSourceGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a change to progress alone sets 0x1; 0x1 & 0xd is nonzero but 0x1 & 0xe is
            // zero, so only mboundView1 is updated.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (model != null) {
                        // read model.progress
                        modelProgress = model.getProgress();
                    }
                    // Registering on every pass moves the observer to a new model's LiveData, or
                    // drops it when the model or its progress is null.
                    updateLiveDataRegistration(0, modelProgress);


                    if (modelProgress != null) {
                        // read model.progress.getValue()
                        modelProgressGetValue = modelProgress.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.descSource
                        modelDescSource = model.getDescSource();
                    }
                    // A null model or descSource leaves modelDescSource null, which unregisters
                    // slot 1 and leads to a note value of 0.
                    updateLiveDataRegistration(1, modelDescSource);


                    if (modelDescSource != null) {
                        // read model.descSource.getValue()
                        modelDescSourceGetValue = modelDescSource.getValue();
                    }


                    // safeUnbox turns a null Integer into 0, so a missing value takes the
                    // empty-text branch instead of throwing.
                    modelDescSourceGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modelDescSourceGetValue);
                    // read (model.descSource.getValue()) > (0)
                    modelDescSourceGetValueInt0 = (modelDescSourceGetValueUnboxed) > (0);
                // Records the branch in local bits: 0x20 when the value is above zero, 0x10
                // otherwise; zero and negative values both pick 0x10.
                if((dirtyFlags & 0xeL) != 0) {
                    if(modelDescSourceGetValueInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
        }

        // App.getResourceString is called only on the positive branch, so it never receives 0 or a
        // negative number.
        if ((dirtyFlags & 0x20L) != 0) {
                // read App.getResourceString(model.descSource.getValue())
                appGetResourceStringModelDescSourceGetValue = com.dalsalix.app.App.getResourceString(modelDescSourceGetValueUnboxed);
        }

        // Example: a value of 5 sets 0x20, so the note shows App.getResourceString(5); a value of
        // 0 or null shows "".
        if ((dirtyFlags & 0xeL) != 0) {
                // read ((model.descSource.getValue()) > (0)) ? (App.getResourceString(model.descSource.getValue())) : ("")
                modelDescSourceGetValueInt0AppGetResourceString = ((modelDescSourceGetValueInt0) ? (appGetResourceStringModelDescSourceGetValue) : (""));
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelProgressGetValue);
        }
        // txtNote1 is written only in the 0xe group, so a progress-only change leaves the note
        // untouched.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNote1, modelDescSourceGetValueInt0AppGetResourceString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.progress
        flag 1 (0x2L): model.descSource
        flag 2 (0x4L): model
        flag 3 (0x8L): null
        flag 4 (0x10L): ((model.descSource.getValue()) > (0)) ? (App.getResourceString(model.descSource.getValue())) : ("")
        flag 5 (0x20L): ((model.descSource.getValue()) > (0)) ? (App.getResourceString(model.descSource.getValue())) : ("")
    flag mapping end*/
}

/*
 * Keeps a list-item button layout in sync with a ListItem model: a root LinearLayout that holds
 * one Button. Callers hand over the model through setModel or setVariable, which marks it dirty
 * and asks for a rebind. Four LiveData values on the model are watched in slots 0 to 3, and
 * onFieldChange turns each change into its own bit in mDirtyFlags. executeBindings takes and
 * clears those bits under the object lock, re-reads only the values whose masks match, and then
 * writes the selected state, text, background, click listener and visibility to the views.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;

public class ItemListBtnBindingImpl extends ItemListBtnBinding {

    /**
     * Both tables are null, so mapBindings finds the two views only by their binding tags, with no
     * included layouts and no extra ids.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mModelDoClickAndroidViewViewOnClickListener;

    /**
     * mapBindings with a count of 2 fills a two-slot array: slot 0 is the root LinearLayout and
     * slot 1 is the Button that the private constructor hands to the superclass.
     */
    public ItemListBtnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemListBtnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local field slots, one for each LiveData registered by
        // updateLiveDataRegistration with ids 0 to 3 in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[1]
            );
        // Clearing the tags that mapBindings used to find the views keeps those markers out of the
        // app's own view tags.
        this.btnConfirm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flags start with every bit set, and invalidateAll replaces them with 0x20, so the
        // first executeBindings fills in every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit, and every mask in executeBindings contains it;
                // plain assignment drops any finer bits, because they are implied.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including the 0x20 set at construction, means executeBindings has work
        // still to do.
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
            // 0x10 means the model was replaced, and every section mask (0x31, 0x32, 0x30, 0x34,
            // 0x38) contains it, so a new model, null included, re-reads every value.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 enable, 1
        // titleTextSource, 2 backgroundSource, 3 visible. A true return marks that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEnable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelTitleTextSource((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelBackgroundSource((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeModelVisible((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEnable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelEnable, int fieldId) {
        // Only BR._all, the id reported for a LiveData change, sets the bit; any other fieldId is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitleTextSource(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelTitleTextSource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBackgroundSource(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelBackgroundSource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVisible(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ModelVisible, int fieldId) {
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
        // Taking and clearing the flags together under the lock means a change that arrives during
        // binding sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelEnableInvGetValue = false;
        int modelTitleTextSourceGetValue = 0;
        android.view.View.OnClickListener modelDoClickAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> modelEnable = null;
        int modelBackgroundSourceGetValue = 0;
        boolean modelVisibleGetValue = false;
        java.lang.Integer modelTitleTextSourceGetValue1 = null;
        com.dalsalix.view.bean.listItem.ListItem model = mModel;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> modelVisible = null;
        boolean modelEnableGetValue = false;
        java.lang.Integer modelBackgroundSourceGetValue1 = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> modelBackgroundSource = null;
        java.lang.Boolean modelVisibleGetValue1 = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> modelTitleTextSource1 = null;

        // 0x3f covers the six change bits (0x1 to 0x20), so with nothing dirty no model getter is
        // called.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is enable changed, model replaced or all invalidated. For example, with only
            // 0x2 set (title changed), this block is skipped and the selected state is left as it
            // is.
            if ((dirtyFlags & 0x31L) != 0) {

                        if (model != null) {
                            // read model.enable
                            modelEnable = model.getEnable();
                        }
                        // The registration is redone on each pass, so slot 0 follows whichever
                        // LiveData the current model returns, or null when there is no model.
                        updateLiveDataRegistration(0, modelEnable);


                        // With no model, no LiveData or a null value, safeUnbox gives false, so
                        // the inverted value used for setSelected is true.
                        if (modelEnable != null) {
                            // read safeUnbox(model.enable.getValue())
                            modelEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelEnable.getValue());
                        }


                        // read !model.enable.getValue()
                        modelEnableInvGetValue = !modelEnableGetValue;
            }
            // 0x32 is title changed, model replaced or all; a missing LiveData or null value
            // unboxes to 0, and 0 is what setText receives.
            if ((dirtyFlags & 0x32L) != 0) {

                        if (model != null) {
                            // read model.titleTextSource
                            modelTitleTextSource1 = model.getTitleTextSource();
                        }
                        updateLiveDataRegistration(1, modelTitleTextSource1);


                        if (modelTitleTextSource1 != null) {
                            // read model.titleTextSource.getValue()
                            modelTitleTextSourceGetValue1 = modelTitleTextSource1.getValue();
                        }


                        // read safeUnbox(model.titleTextSource.getValue())
                        modelTitleTextSourceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelTitleTextSourceGetValue1);
            }
            // The listener wraps the model itself, not a LiveData, so only a new model (0x10) or
            // invalidate-all (0x20) refreshes it.
            if ((dirtyFlags & 0x30L) != 0) {



                        // One OnClickListenerImpl is made lazily and reused, and setValue points
                        // it at the current model; with a null model the local stays null and the
                        // button's listener is cleared.
                        if (model != null) {
                            // read (model)::doClick
                            modelDoClickAndroidViewViewOnClickListener = (((mModelDoClickAndroidViewViewOnClickListener == null) ? (mModelDoClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelDoClickAndroidViewViewOnClickListener).setValue(model));
                        }
            }
            // 0x34 is background changed, model replaced or all; a null source unboxes to 0 before
            // it goes to setBackgroundSource.
            if ((dirtyFlags & 0x34L) != 0) {

                        if (model != null) {
                            // read model.backgroundSource
                            modelBackgroundSource = model.getBackgroundSource();
                        }
                        updateLiveDataRegistration(2, modelBackgroundSource);


                        if (modelBackgroundSource != null) {
                            // read model.backgroundSource.getValue()
                            modelBackgroundSourceGetValue1 = modelBackgroundSource.getValue();
                        }


                        // read safeUnbox(model.backgroundSource.getValue())
                        modelBackgroundSourceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelBackgroundSourceGetValue1);
            }
            // 0x38 is visible changed, model replaced or all; a null model, LiveData or value
            // unboxes to false, which hides the root.
            if ((dirtyFlags & 0x38L) != 0) {

                        if (model != null) {
                            // read model.visible
                            modelVisible = model.getVisible();
                        }
                        updateLiveDataRegistration(3, modelVisible);


                        if (modelVisible != null) {
                            // read model.visible.getValue()
                            modelVisibleGetValue1 = modelVisible.getValue();
                        }


                        // read safeUnbox(model.visible.getValue())
                        modelVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelVisibleGetValue1);
                if((dirtyFlags & 0x38L) != 0) {
                    if(modelVisibleGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }

        // Writing to the views uses the same masks as the reads, so each setter runs only when its
        // value was re-read in this pass.
        if ((dirtyFlags & 0x30L) != 0) {

            this.btnConfirm.setOnClickListener(modelDoClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The button is marked selected when enable is false: enable true gives
            // setSelected(false), and enable false or absent gives setSelected(true).
            com.dalsalix.view.activity.LayoutBinding.setSelected(this.btnConfirm, modelEnableInvGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.dalsalix.view.activity.LayoutBinding.setText(this.btnConfirm, modelTitleTextSourceGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.dalsalix.view.bean.listItem.BindingAdapter.setBackgroundSource(this.btnConfirm, modelBackgroundSourceGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The whole row is affected, not just the button: true gives VISIBLE, while false or
            // absent gives GONE, which also frees its layout space.
            this.mboundView0.setVisibility(((modelVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This holds the model that clicks are forwarded to; it is reset on each model bind.
         */
        private com.dalsalix.view.bean.listItem.ListItem value;
        public OnClickListenerImpl setValue(com.dalsalix.view.bean.listItem.ListItem value) {
            this.value = value;
            // Returning null for a null model clears the view's listener instead of installing one
            // with no model to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The click goes to the model's doClick along with the clicked view.
            this.value.doClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a delete-button list item to a ListItem model: a Button inside a LinearLayout container.
 * setModel stores the model, sets dirty bit 0x2 and requests a rebind, and a change to the model's
 * titleTextSource LiveData (slot 0) sets bit 0x1 through onFieldChange. executeBindings takes and
 * clears the flags under the lock, then re-reads the click target and container background on a
 * model change or a full invalidate, and the title on any change.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;

public class ItemListBtnDeleteBindingImpl extends ItemListBtnDeleteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    @Nullable
    private OnClickListenerImpl mModelDoClickAndroidViewViewOnClickListener;

    public ItemListBtnDeleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings with 2 fills slot 0 with the LinearLayout container and slot 1 with the
        // Button, matching the order the private constructor hands them to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemListBtnDeleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used by the single LiveData registration for titleTextSource.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.btnDel.setTag(null);
        this.llContainer.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting flags with 0x4, so the first pass sets
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, and both section masks, 0x6 and 0x7, include it.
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
        // Only BR.model is taken, and other ids return false; a value that is not a ListItem fails
        // the cast.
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
            // 0x2 marks a new model; it is in both masks, so the listener, background and title
            // are all read again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the titleTextSource LiveData, the only observed field; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitleTextSource((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitleTextSource(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelTitleTextSource, int fieldId) {
        // Only BR._all, the id reported for a LiveData change, sets 0x1.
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
        // Taking and clearing the flags together means changes that arrive during this pass set
        // bits for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelTitleTextSourceGetValue = 0;
        int modelLayoutParametersBackgroundColorSourceGetValue = 0;
        java.lang.Integer modelTitleTextSourceGetValue1 = null;
        com.dalsalix.view.bean.listItem.ListItem model = mModel;
        android.view.View.OnClickListener modelDoClickAndroidViewViewOnClickListener = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> modelTitleTextSource = null;
        java.lang.Integer modelLayoutParametersBackgroundColorSourceGetValue1 = null;
        com.dalsalix.view.bean.listItem.LayoutParameters modelLayoutParameters = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x6 is model replaced or all. layoutParameters is a plain value, not LiveData, so a
            // change inside it shows up only after setModel or invalidateAll.
            if ((dirtyFlags & 0x6L) != 0) {

                        // The listener object is made once and reused; with a null model both the
                        // listener and layoutParameters stay null.
                        if (model != null) {
                            // read (model)::doClick
                            modelDoClickAndroidViewViewOnClickListener = (((mModelDoClickAndroidViewViewOnClickListener == null) ? (mModelDoClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelDoClickAndroidViewViewOnClickListener).setValue(model));
                            // read model.layoutParameters
                            modelLayoutParameters = model.getLayoutParameters();
                        }
                // A missing layoutParameters or color source unboxes to 0, and
                // setBackgroundResource(0) removes the container's background.
                if (modelLayoutParameters != null) {
                    // read model.layoutParameters.backgroundColorSource
                    modelLayoutParametersBackgroundColorSourceGetValue1 = modelLayoutParameters.getBackgroundColorSource();
                }


                        // read safeUnbox(model.layoutParameters.backgroundColorSource)
                        modelLayoutParametersBackgroundColorSourceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelLayoutParametersBackgroundColorSourceGetValue1);
            }
            // 0x7 is title changed, model replaced or all. Registering slot 0 again keeps the
            // observation on the current model's LiveData, and a null value gives 0 to setText.
            if ((dirtyFlags & 0x7L) != 0) {

                        if (model != null) {
                            // read model.titleTextSource
                            modelTitleTextSource = model.getTitleTextSource();
                        }
                        updateLiveDataRegistration(0, modelTitleTextSource);


                        if (modelTitleTextSource != null) {
                            // read model.titleTextSource.getValue()
                            modelTitleTextSourceGetValue1 = modelTitleTextSource.getValue();
                        }


                        // read safeUnbox(model.titleTextSource.getValue())
                        modelTitleTextSourceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelTitleTextSourceGetValue1);
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // A null listener clears the click handler, so with no model the delete button does
            // nothing on click.
            this.btnDel.setOnClickListener(modelDoClickAndroidViewViewOnClickListener);
            this.llContainer.setBackgroundResource(modelLayoutParametersBackgroundColorSourceGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.dalsalix.view.activity.LayoutBinding.setText(this.btnDel, modelTitleTextSourceGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalsalix.view.bean.listItem.ListItem value;
        public OnClickListenerImpl setValue(com.dalsalix.view.bean.listItem.ListItem value) {
            this.value = value;
            // A null model yields null, so no listener is installed without a target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks go to the model's doClick with the clicked view.
            this.value.doClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a ListItem to a ConstraintLayout root holding one ImageView. The root is shown or gone
 * depending on model.visible, the image gets the model's click handler, and
 * LayoutBinding.setCustomImageQRCode receives model.value and model.descValue together. Setters
 * and LiveData callbacks set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings takes and clears those bits and runs only the view updates whose mask matches.
 * Observer slots 0, 1 and 2 track model.value, model.descValue and model.visible.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;
import com.dalsalix.view.bean.listItem.ListItem;

public class ItemListCustomImageBindingImpl extends ItemListCustomImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id, so mapBindings finds both views through their binding tags: the root
        // at index 0 and the image at index 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    private OnClickListenerImpl mModelDoClickAndroidViewViewOnClickListener;

    public ItemListCustomImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemListCustomImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves one observer slot for each LiveData the bindings watch.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask executeBindings tests (0x1b, 0x18, 0x1c), so this
                // single bit refreshes all views and re-registers all three observers.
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
            setModel((ListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 also lies inside all three masks, so a new model re-reads every value and
            // replaces the click handler.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids come from the updateLiveDataRegistration calls: 0 is value, 1 is descValue and
        // 2 is visible; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelValue((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelDescValue((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelVisible((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelValue(androidx.lifecycle.MediatorLiveData<java.lang.String> ModelValue, int fieldId) {
        // Only a BR._all change counts. It sets bit 0x1, which falls in mask 0x1b and so re-runs
        // the image adapter.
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
    private boolean onChangeModelVisible(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ModelVisible, int fieldId) {
        // Bit 0x4 falls only in mask 0x1c, so a visibility change updates the root's visibility
        // and nothing else.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock lets a change that lands mid-pass set new
            // bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelValueValue = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> modelDescValue = null;
        java.lang.String modelDescValue1 = null;
        boolean modelVisibleValue = false;
        android.view.View.OnClickListener modelDoClickAndroidViewViewOnClickListener = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> modelVisible = null;
        int modelVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MediatorLiveData<java.lang.String> modelValue = null;
        com.dalsalix.view.bean.listItem.ListItem model = mModel;


        if ((dirtyFlags & 0x1fL) != 0) {


                // value and descValue are read together because one adapter call takes both. For
                // example, when only descValue changes, bit 0x2 still matches 0x1b, so the current
                // value is re-read and passed beside the new descValue.
                if ((dirtyFlags & 0x1bL) != 0) {
                        if (model != null) {
                            // read model.value
                            modelValue = model.getValue();
                            // read model.descValue
                            modelDescValue = model.getDescValue();
                        }
                        // Each call re-points its slot at the current LiveData and drops the
                        // observer on any previous one; a null LiveData leaves the slot
                        // unobserved.
                        updateLiveDataRegistration(0, modelValue);
                        updateLiveDataRegistration(1, modelDescValue);


                        // Strings are passed through unchanged, so a missing model, LiveData or
                        // value reaches the adapter as null.
                        if (modelValue != null) {
                            // read model.value.getValue()
                            modelValueValue = modelValue.getValue();
                        }
                        if (modelDescValue != null) {
                            // read model.descValue.getValue()
                            modelDescValue1 = modelDescValue.getValue();
                        }
                }
                if ((dirtyFlags & 0x18L) != 0) {



                        if (model != null) {
                            // read model::doClick
                        if (mModelDoClickAndroidViewViewOnClickListener == null) {
                            mModelDoClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            }
                            // The listener instance is kept and only its model is replaced. With a
                            // null model this block is skipped and the local stays null, which
                            // clears the image's click handler below.
                            modelDoClickAndroidViewViewOnClickListener = mModelDoClickAndroidViewViewOnClickListener.setValue(model);
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (model != null) {
                            // read model.visible
                            modelVisible = model.getVisible();
                        }
                        updateLiveDataRegistration(2, modelVisible);


                        // A null model, null LiveData or null Boolean all end as false, which sets
                        // the root to GONE rather than INVISIBLE, so it takes no layout space.
                        if (modelVisible != null) {
                            // read model.visible.getValue()
                            modelVisibleValue = ViewDataBinding.safeUnbox(modelVisible.getValue());
                        }
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(modelVisibleValue) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read modelVisible.getValue() ? View.VISIBLE : View.GONE
                        modelVisibleViewVISIBLEViewGONE = ((modelVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView0.setVisibility(modelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Runs only for mask 0x18, that is, a new model or a full invalidate, because the
            // handler depends on nothing else.
            this.mboundView1.setOnClickListener(modelDoClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // Called with both strings whenever either LiveData or the model changes, and on the
            // first pass even if both are null.
            com.dalsalix.view.activity.LayoutBinding.setCustomImageQRCode(this.mboundView1, modelValueValue, modelDescValue1);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalsalix.view.bean.listItem.ListItem value;
        public OnClickListenerImpl setValue(com.dalsalix.view.bean.listItem.ListItem value) {
            this.value = value;
            // Returns null for a null model, so the caller clears the view's listener rather than
            // keeping one bound to an old model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only reachable after setValue returned this, so value is non-null at click time.
            this.value.doClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.value
        flag 1 (0x2L): model.descValue
        flag 2 (0x4L): model.visible
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Binds a ListItem model onto a linear layout holding one text view. The row shows the model's
 * string value and is hidden when that value is null. setModel, and changes to the observed value
 * live data, set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits under the lock, reads the model, and writes the padding, visibility and text. Bit 0x1 is
 * the value, 0x2 the model and 0x4 a full refresh.
 */
package com.dalsalix.commonlib.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;

public class ItemListErrorBindingImpl extends ItemListErrorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemListErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 2 sizes the bindings array for the layout root at index 0 and the text view at index
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemListErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local observable slot, slot 0, used for the model's value live data.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-refresh bit, so the first pass writes
        // both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.model is accepted. Other ids return false with no effect.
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
        // The model is stored before the 0x2 bit is set, so the scheduled pass reads the new one.
        // Null is allowed.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 matches the slot passed to updateLiveDataRegistration. Other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelValue((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelValue(androidx.lifecycle.MediatorLiveData<java.lang.String> ModelValue, int fieldId) {
        // Only a change reported as BR._all marks the value bit and returns true.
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
        // Taking and clearing the flags under the lock keeps any changes that arrive during the
        // view writes for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int visibility = 0;
        androidx.lifecycle.MediatorLiveData<java.lang.String> modelValue = null;
        java.lang.String modelValueGetValue = null;
        int safeUnboxLayoutParametersPaddingLeft = 0;
        int safeUnboxLayoutParametersPaddingRight = 0;
        com.dalsalix.view.bean.listItem.ListItem model = mModel;
        java.lang.Integer layoutParametersPaddingLeft = null;
        com.dalsalix.view.bean.listItem.LayoutParameters modelLayoutParameters = null;
        java.lang.Integer layoutParametersPaddingRight = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // 0x6 covers a new model or a full refresh. A value change alone (0x1) leaves the
                // padding untouched.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (model != null) {
                            // read model.layoutParameters
                            modelLayoutParameters = model.getLayoutParameters();
                        }

                        // A null model or null layout parameters leave both paddings null, which
                        // safeUnbox turns into 0.
                        if (modelLayoutParameters != null) {
                            // read model.layoutParameters.paddingLeft
                            layoutParametersPaddingLeft = modelLayoutParameters.getPaddingLeft();
                            // read model.layoutParameters.paddingRight
                            layoutParametersPaddingRight = modelLayoutParameters.getPaddingRight();
                        }

                        // read safeUnbox(model.layoutParameters.paddingLeft)
                        safeUnboxLayoutParametersPaddingLeft = androidx.databinding.ViewDataBinding.safeUnbox(layoutParametersPaddingLeft);
                        // read safeUnbox(model.layoutParameters.paddingRight)
                        safeUnboxLayoutParametersPaddingRight = androidx.databinding.ViewDataBinding.safeUnbox(layoutParametersPaddingRight);
                }


                        // This read runs whenever any bit of 0x7 is set. A value change therefore
                        // re-reads the source and re-registers slot 0 to it, or clears the slot
                        // when there is none.
                        if (model != null) {
                            // read model.value
                            modelValue = model.getValue();
                        }
                        updateLiveDataRegistration(0, modelValue);


                        if (modelValue != null) {
                            // read model.value.getValue()
                            modelValueGetValue = modelValue.getValue();
                        }


                        // read model.value.getValue() == null
                        boolean javaLangStringModelValueGetValueNull0 = false;


                        // A null model, a null source and a source holding null all end up as null
                        // here. Each of them gives View.INVISIBLE, which keeps the row's space in
                        // the layout; any string, even an empty one, gives View.VISIBLE.
                        javaLangStringModelValueGetValueNull0 = (modelValueGetValue) == (null);
                if((dirtyFlags & 0x7L) != 0) {
                    if(javaLangStringModelValueGetValueNull0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                        // read model.value.getValue() == null ? View.INVISIBLE : View.VISIBLE
                        visibility = ((javaLangStringModelValueGetValueNull0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // The padding goes on the root layout, and only when the model or a full refresh is dirty.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.mboundView0, safeUnboxLayoutParametersPaddingLeft);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.mboundView0, safeUnboxLayoutParametersPaddingRight);
        }
        // Visibility and text share the 0x7 mask, so they are written on every pass. A null string
        // is passed to the text adapter as it is.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setVisibility(visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelValueGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.value
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Keeps a list row in step with a ListItem model. The text view shows the model's value LiveData,
 * or a loading string while that value is null. The row container gets the model's left and right
 * padding and a click listener that calls the model's doClick. setModel and LiveData callbacks
 * through onFieldChange only set bits in mDirtyFlags and ask for a rebind; executeBindings later
 * takes and clears those bits under the object lock and refreshes only the views whose masks
 * match. Bit 0x1 marks a value change, 0x2 a new model and 0x4 a full invalidation.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.ListItem;

public class ItemListTextviewBtnBindingImpl extends ItemListTextviewBtnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // R.id.txt_time is mapped to slot 2 of the bindings array, which the constructor casts to
        // a TextView and passes second to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_time, 2);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    private OnClickListenerImpl mModelDoClickAndroidViewViewOnClickListener;

    public ItemListTextviewBtnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the root view tree, and txt_time is placed by
        // its id through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemListTextviewBtnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields: the model's value LiveData, watched as
        // field 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // The tags on the mapped views are cleared once their references are held, and setRootTag
        // links the root view to this binding.
        this.llTimeAjust.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x7 and 0x6 masks in executeBindings, so a full
                // invalidation refreshes the text, the padding and the listener. Assigning instead
                // of OR-ing drops older bits that 0x4 already covers.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a change until executeBindings clears mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id leaves the state untouched and returns false.
        if (BR.model == variableId) {
            setModel((ListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ListItem Model) {
        // The model is stored before bit 0x2 is set, so the next executeBindings reads the new
        // model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the value LiveData registered in executeBindings; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelValue((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelValue(androidx.lifecycle.MediatorLiveData<java.lang.String> ModelValue, int fieldId) {
        // LiveData changes arrive as BR._all. Setting 0x1 and returning true reports that only the
        // text needs rebinding, because 0x1 lies outside the 0x6 padding and listener mask.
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
        // Flags are copied and cleared in one locked step, so a change made while the views update
        // sets fresh bits and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.view.bean.listItem.ListItem model = mModel;
        java.lang.String modelValueGetValueLoading = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelLayoutParametersPaddingLeft = 0;
        java.lang.Integer modelLayoutParametersPaddingLeft = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> modelValue = null;
        com.dalsalix.view.bean.listItem.LayoutParameters modelLayoutParameters = null;
        java.lang.String modelValueGetValue = null;
        java.lang.String modelValueGetValueLoading1 = null;
        boolean modelValueGetValueJavaLangObjectNull = false;
        com.dalsalix.commonlib.databinding.ItemListTextviewBtnBindingImpl.OnClickListenerImpl modelDoClickAndroidViewViewOnClickListener = null;
        java.lang.Integer modelLayoutParametersPaddingRight = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelLayoutParametersPaddingRight = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // Example: after setModel the flags are 0x2, and 0x2 & 0x6 is nonzero, so the layout
            // parameters and the listener are read again. A value-only change (0x1) skips this
            // block.
            if ((dirtyFlags & 0x6L) != 0) {

                if (model != null) {
                    // read model.layoutParameters
                    modelLayoutParameters = model.getLayoutParameters();
                    // read model.doClick(android.view.View)
                    {
                        modelDoClickAndroidViewViewOnClickListener = mModelDoClickAndroidViewViewOnClickListener;
                        if (modelDoClickAndroidViewViewOnClickListener == null) {
                            modelDoClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            mModelDoClickAndroidViewViewOnClickListener = modelDoClickAndroidViewViewOnClickListener;
                        }
                        // One listener object is cached and pointed at the current model. With a
                        // null model this block is skipped, the variable stays null, and the
                        // container's click listener is cleared.
                        modelDoClickAndroidViewViewOnClickListener = modelDoClickAndroidViewViewOnClickListener.setValue(model);
                    }
                }


                if (modelLayoutParameters != null) {
                    // read model.layoutParameters.paddingLeft
                    modelLayoutParametersPaddingLeft = modelLayoutParameters.getPaddingLeft();
                    // read model.layoutParameters.paddingRight
                    modelLayoutParametersPaddingRight = modelLayoutParameters.getPaddingRight();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.layoutParameters.paddingLeft)
                androidxDatabindingViewDataBindingSafeUnboxModelLayoutParametersPaddingLeft = androidx.databinding.ViewDataBinding.safeUnbox(modelLayoutParametersPaddingLeft);


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.layoutParameters.paddingRight)
                androidxDatabindingViewDataBindingSafeUnboxModelLayoutParametersPaddingRight = androidx.databinding.ViewDataBinding.safeUnbox(modelLayoutParametersPaddingRight);
            }
            if (model != null) {
                // read model.value
                modelValue = model.getValue();
            }
            // Points observation slot 0 at the current model's value LiveData, so after a model
            // swap only the new one triggers updates.
            updateLiveDataRegistration(0, modelValue);


            if (modelValue != null) {
                // read model.value.getValue()
                modelValueGetValue = modelValue.getValue();
            }


            // read model.value.getValue() == null
            modelValueGetValueJavaLangObjectNull = (modelValueGetValue) == (null);
            // The branch bits pick which operand of the null check is needed: 0x10 when the value
            // is null and 0x8 otherwise. This way the loading string is read only when it will be
            // shown.
            if((dirtyFlags & 0x7L) != 0) {
                if(modelValueGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // read @string/loading
            modelValueGetValueLoading = com.dalsalix.app.App.getResourceString(R.string.loading);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // read model.value.getValue() == null ? @string/loading : model.value.getValue()
            modelValueGetValueLoading1 = ((modelValueGetValueJavaLangObjectNull) ? (modelValueGetValueLoading) : (modelValueGetValue));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only for a new model or a full invalidation; a null model gives a null listener
            // and 0 padding on both sides.
            this.llTimeAjust.setOnClickListener(modelDoClickAndroidViewViewOnClickListener);
            ViewBindingAdapter.setPaddingLeft(this.llTimeAjust, androidxDatabindingViewDataBindingSafeUnboxModelLayoutParametersPaddingLeft);
            ViewBindingAdapter.setPaddingRight(this.llTimeAjust, androidxDatabindingViewDataBindingSafeUnboxModelLayoutParametersPaddingRight);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelValueGetValueLoading1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ListItem value;
        public OnClickListenerImpl setValue(ListItem value) {
            this.value = value;
            // Returns null instead of this when given null, so no listener is installed for a
            // missing model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click on the container to the model's doClick, together with the
            // clicked view.
            this.value.doClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

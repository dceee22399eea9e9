/*
 * Binds an AddCameraStepListItem to a LinearLayout row showing the current step and the total
 * step. The current and total step texts are plain getters, refreshed only when the model is
 * replaced or everything is invalidated. The visible LiveData is observed and can refresh the
 * row's visibility on its own. executeBindings copies and clears the dirty bits, then updates only
 * the views those bits cover.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalix.commonlib.BR;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.bean.listItem.AddCameraStepListItem;

public class ItemListStepAddCameraBindingImpl extends ItemListStepAddCameraBinding  {

    /**
     * Both are null, so mapBindings only collects the tagged views.
     */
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
    private final LinearLayout mboundView0;

    /**
     * Dirty bits are 0x1 visible, 0x2 model and 0x4 full invalidate. The field starts at -1, so
     * everything is pending until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemListStepAddCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 views are collected: bindings[0] is the root LinearLayout, [1] txtPercent and [2]
        // txtTotalStep.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemListStepAddCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, which holds the model's visible LiveData.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtPercent.setTag(null);
        this.txtTotalStep.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both the 0x6 and the 0x7 masks, so a full invalidate refreshes the
                // texts and the visibility.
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
        // Only the model variable is known here; any other id returns false.
        if (BR.model == variableId) {
            setModel((AddCameraStepListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable AddCameraStepListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 is in both masks, so a new model rereads its texts and moves the visible
            // observer to the new LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the only field registered, through updateLiveDataRegistration(0, ...).
        switch (localFieldId) {
            case 0 :
                return onChangeModelVisible((TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelVisible(TwsMutableLiveData<java.lang.Boolean> ModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A visible change sets only 0x1, which the 0x6 text mask excludes, so just
                    // the row's visibility is updated.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that arrive during this pass set new
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelVisibleJavaLangObjectGONEVISIBLE = 0;
        AddCameraStepListItem model = mModel;
        java.lang.CharSequence modelCurrentStep = null;
        java.lang.CharSequence modelTotalStep = null;
        java.lang.Boolean modelVisibleGetValue = null;
        boolean modelVisibleValue = false;
        TwsMutableLiveData<java.lang.Boolean> modelVisible = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Example: a visible-only change gives dirtyFlags 0x1, so this block is skipped and
            // both texts stay null and are not written.
            if (((dirtyFlags & 0x6L) != 0)) {


                if (model != null) {
                    // read model.currentStep
                    modelCurrentStep = model.getCurrentStep();
                    // read model.totalStep
                    modelTotalStep = model.getTotalStep();
                }
            }

            if (((dirtyFlags & 0x7L) != 0)) {

                    // read model.visible
                    modelVisible = null;

                    if (model != null) {
                        // read model.visible
                        modelVisible = model.getVisible();
                    }
                    // Registering the current LiveData, or null, moves observation away from any
                    // previous model's LiveData.
                    updateLiveDataRegistration(0, modelVisible);


                    // read model.visible.getValue()
                    modelVisibleGetValue = (modelVisible != null) ? modelVisible.getValue() : null;

                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.visible.getValue())
                    modelVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(modelVisibleGetValue);
                if (((dirtyFlags & 0x7L) != 0)) {
                    if (modelVisibleValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.visible.getValue()) ? VISIBLE : GONE
                    modelVisibleJavaLangObjectGONEVISIBLE = ((modelVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView0.setVisibility(modelVisibleJavaLangObjectGONEVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The current step goes to txtPercent, and the total step goes to txtTotalStep.
            TextViewBindingAdapter.setText(this.txtPercent, modelCurrentStep);
            TextViewBindingAdapter.setText(this.txtTotalStep, modelTotalStep);
        }
    }
}

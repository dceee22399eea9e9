/*
 * Connects a SpinnerListItem to the item_list_spinner views: the title, the spinner's source and
 * selected index, the row's horizontal padding and visibility, and whether txtReverseLoading
 * shows. setModel, invalidateAll and the LiveData change handlers only OR bits into mDirtyFlags
 * and request a rebind. executeBindings takes and clears the bits under the lock, reads the dirty
 * model fields, then writes the matching views. Four LiveData values are observed in slots 0–3,
 * while source and layout parameters are read once per model.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

public class ItemListSpinnerBindingImpl extends ItemListSpinnerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ll_container carries no expressions, so it is listed at index 5 and found by its id, not
        // by a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 5);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * The inner row whose left and right padding and visibility are bound.
     */
    @NonNull
    private final LinearLayout mboundView1;

    /**
     * mapBindings fills six slots: 0 the root frame, 1 the row, 2 the title, 3 txtReverseLoading,
     * 4 the spinner and 5 the container.
     */
    public ItemListSpinnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemListSpinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots, matching ids 0–3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // llContainer's tag is left alone because no binding tag was set on it.
        this.spn.setTag(null);
        this.tvTitle.setTag(null);
        this.txtReverseLoading.setTag(null);
        setRootTag(root);
        // Queues the first full pass so every view group is written once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: bit 0x20 is in every group mask, so it alone
                // refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view still lags the model, including a rebind that is queued
            // but has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares only the model variable; any other id returns false so the caller
        // knows nothing was applied.
        if (BR.model == variableId) {
            setModel((com.dalsalix.view.bean.listItem.SpinnerListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dalsalix.view.bean.listItem.SpinnerListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x10 is in every group mask, so a new model re-reads all fields and re-registers
            // the four LiveData slots.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 enable, a MediatorLiveData unlike the others, 1 titleTextSource, 2 visible, 3
        // index. The cast must match the type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEnable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelTitleTextSource((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelVisible((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelIndex((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notice marks the flag; returning true lets the base class schedule a rebind,
     * and any other field id returns false.
     */
    private boolean onChangeModelEnable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelEnable, int fieldId) {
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
    private boolean onChangeModelVisible(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 falls under mask 0x38 and reapplies only the spinner selection.
     */
    private boolean onChangeModelIndex(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelIndex, int fieldId) {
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
        // Taking and clearing the flags under the lock means changes that arrive during this pass
        // queue another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> modelVisible = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelIndexValue = 0;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> modelTitleTextSource = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelTitleTextSourceValue = 0;
        com.dalsalix.view.bean.listItem.LayoutParameters modelLayoutParameters = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> modelEnable = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelSource = 0;
        com.dalsalix.view.bean.listItem.SpinnerListItem model = mModel;
        java.lang.Boolean modelEnableValue = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> modelIndex = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelVisibleValue = false;
        java.lang.Integer modelIndexValue = null;
        java.lang.Integer modelSource = null;
        java.lang.Integer modelTitleTextSourceValue = null;
        boolean modelEnableValueJavaLangObjectNull = false;
        int modelVisibleJavaLangObjectNullInt11 = 0;
        java.lang.Integer modelPaddingRight = null;
        java.lang.Boolean modelVisibleValue = null;
        int modelEnableValueJavaLangObjectNullInt1 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxModelPaddingLeft = 0;
        int androidxDatabindingViewDataBindingSafeUnboxModelPaddingRight = 0;
        java.lang.Integer modelPaddingLeft = null;
        boolean modelJavaLangObjectNull = false;
        boolean modelLayoutParametersJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 is enable changed, a new model, or a full rebind.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read model != null
                    modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    modelEnable = model.getEnable();
                }


                    // Passing null when the model is missing unregisters slot 0, so the old
                    // model's enable LiveData stops triggering rebinds.
                    updateLiveDataRegistration(0, modelEnable);


                // Only a null enable value gives 0 (View.VISIBLE) for txtReverseLoading; true and
                // false both give 8 (View.GONE), and a missing model counts as null, so the text
                // shows.
                if (modelEnable != null) {
                    // read model.enable.value
                    modelEnableValue = modelEnable.getValue();
                }
                    // read model.enable.value == null
                    modelEnableValueJavaLangObjectNull = (modelEnableValue) == (null);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (modelEnableValueJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read model.enable.value == null ? 0 : 8
                    modelEnableValueJavaLangObjectNullInt1 = ((modelEnableValueJavaLangObjectNull) ? (0) : (8));
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read model != null
                    modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    modelTitleTextSource = model.getTitleTextSource();
                }


                    updateLiveDataRegistration(1, modelTitleTextSource);


                if (modelTitleTextSource != null) {
                    // read model.titleTextSource.value
                    modelTitleTextSourceValue = modelTitleTextSource.getValue();
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.titleTextSource.value)
                    androidxDatabindingViewDataBindingSafeUnboxModelTitleTextSourceValue = androidx.databinding.ViewDataBinding.safeUnbox(modelTitleTextSourceValue);
            }
            // Visibility of the row: only a true value gives 0; false, null or no model unbox to
            // false and give 8, so the row is hidden.
            if ((dirtyFlags & 0x34L) != 0) {
                    // read model != null
                    modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    modelVisible = model.getVisible();
                }


                    updateLiveDataRegistration(2, modelVisible);


                if (modelVisible != null) {
                    // read model.visible.value
                    modelVisibleValue = modelVisible.getValue();
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.visible.value)
                    androidxDatabindingViewDataBindingSafeUnboxModelVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(modelVisibleValue);
                if ((dirtyFlags & 0x34L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxModelVisibleValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }



                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.visible.value) ? 0 : 8
                    modelVisibleJavaLangObjectNullInt11 = ((androidxDatabindingViewDataBindingSafeUnboxModelVisibleValue) ? (0) : (8));
            }
            // Mask 0x38: a null index or no model unboxes to 0, so the first position is selected.
            if ((dirtyFlags & 0x38L) != 0) {
                    // read model != null
                    modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    modelIndex = model.getIndex();
                }


                    updateLiveDataRegistration(3, modelIndex);


                if (modelIndex != null) {
                    // read model.index.value
                    modelIndexValue = modelIndex.getValue();
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.index.value)
                    androidxDatabindingViewDataBindingSafeUnboxModelIndexValue = androidx.databinding.ViewDataBinding.safeUnbox(modelIndexValue);
            }
            // Source and layoutParameters are plain getters, read again only on a new model or a
            // full rebind. Only left and right padding are bound, so top and bottom keep their
            // layout values.
            if ((dirtyFlags & 0x30L) != 0) {
                    // read model != null
                    modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                        // read model.layoutParameters
                    modelLayoutParameters = model.getLayoutParameters();
                    modelSource = model.getSource();
                }


                        // read model.layoutParameters != null
                    modelLayoutParametersJavaLangObjectNull = (modelLayoutParameters) != (null);
                if (modelLayoutParametersJavaLangObjectNull) {


                    modelPaddingLeft = modelLayoutParameters.getPaddingLeft();
                    modelPaddingRight = modelLayoutParameters.getPaddingRight();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.source)
                    androidxDatabindingViewDataBindingSafeUnboxModelSource = androidx.databinding.ViewDataBinding.safeUnbox(modelSource);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.layoutParameters.paddingLeft)
                    androidxDatabindingViewDataBindingSafeUnboxModelPaddingLeft = androidx.databinding.ViewDataBinding.safeUnbox(modelPaddingLeft);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.layoutParameters.paddingRight)
                    androidxDatabindingViewDataBindingSafeUnboxModelPaddingRight = androidx.databinding.ViewDataBinding.safeUnbox(modelPaddingRight);
            }
        }
        // Each write block tests the same mask as its read block, so it uses only values computed
        // in this pass.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingAdapter.setPaddingLeft(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxModelPaddingLeft);
            ViewBindingAdapter.setPaddingRight(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxModelPaddingRight);
            // When both groups are dirty, as with a new model, setSource runs before setSelect
            // below.
            com.dalsalix.view.activity.LayoutBinding.setSource(this.spn, androidxDatabindingViewDataBindingSafeUnboxModelSource);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Applies the 0 or 8 derived from model.visible to the whole row, title and spinner
            // included.
            this.mboundView1.setVisibility(modelVisibleJavaLangObjectNullInt11);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            com.dalsalix.view.activity.LayoutBinding.setSelect(this.spn, androidxDatabindingViewDataBindingSafeUnboxModelIndexValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The unboxed title Integer goes to LayoutBinding.setText as an int, and null becomes
            // 0.
            com.dalsalix.view.activity.LayoutBinding.setText(this.tvTitle, androidxDatabindingViewDataBindingSafeUnboxModelTitleTextSourceValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Applies the 0 or 8 derived from whether enable's value is null.
            this.txtReverseLoading.setVisibility(modelEnableValueJavaLangObjectNullInt1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.enable
        flag 1 (0x2L): model.titleTextSource
        flag 2 (0x4L): model.visible
        flag 3 (0x8L): model.index
        flag 4 (0x10L): model
        flag 5 (0x20L): null
        flag 6 (0x40L): model.enable.value != null
        flag 7 (0x80L): model.enable.value == null
        flag 8 (0x100L): !model.visible.value
        flag 9 (0x200L): model.visible.value
    flag mapping end*/
}

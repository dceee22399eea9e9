/*
 * Binds a SpinnerListItem to a row holding a title, a spinner and a secondary text view. Each
 * model value the row reads is a LiveData with its own dirty bit, and replacing the model or
 * invalidating sets bits that every update mask includes. executeBindings copies and clears the
 * bits, reads only the values whose bits are set, re-registers observers on the current model's
 * LiveData, and then writes to the views. Selection flows both ways: model.index drives the
 * spinner, and the inverse listener writes the spinner's selection back into model.index.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;

import com.dalsalix.commonlib.BR;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.activity.LayoutBinding;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.SpinnerListItem;
import com.dalsalix.widget.button.SpinnerButton;

public class ItemListSpinnerHorizontalBindingImpl extends ItemListSpinnerHorizontalBinding  {

    /**
     * Both are null, so mapBindings only collects the tagged views, with no included layouts and
     * no id-only views.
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
    private final ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener spnselectAttrChanged = new InverseBindingListener() {
        // Runs when the spinner reports a new selection: it reads the index from the view and
        // writes it into model.index. It does nothing if the model or its index LiveData is null.
        @Override
        public void onChange() {
            // Inverse of model.index.value
            int modelIndexValue = LayoutBinding.getSelect(spn);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.index != null
            boolean modelIndexJavaLangObjectNull = false;
            // model
            com.dalsalix.view.bean.listItem.SpinnerListItem model = mModel;
            // model.index
            com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> modelIndex = null;
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelIndex = model.getIndex();

                // model.index != null
                modelIndexJavaLangObjectNull = (modelIndex) != (null);
                if (modelIndexJavaLangObjectNull) {




                    modelIndex.setValue(((int) (modelIndexValue)));
                }
            }
        }
    };

    /**
     * Dirty bits are 0x1 enable, 0x2 titleTextSource, 0x4 visible, 0x8 index, 0x10 model and 0x20
     * full invalidate. The field starts at -1 so that everything counts as pending until the
     * constructor's invalidateAll sets it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ItemListSpinnerHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of views to collect: bindings[0] is the root, [1] tvTitle, [2]
        // txtReverseLoading and [3] spn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListSpinnerHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 4 is the number of observed local fields, ids 0 to 3, the same ids used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (SpinnerButton) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, once the views have been
        // captured.
        this.mboundView0.setTag(null);
        this.spn.setTag(null);
        this.tvTitle.setTag(null);
        this.txtReverseLoading.setTag(null);
        setRootTag(root);
        // Queues a first full bind, so the views show defaults even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, yet every mask tested in executeBindings contains 0x20. As a
                // result every block runs, and this bit alone attaches the inverse listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including one set after the last pass, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable belongs to this layout; other ids return false so the caller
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
            // Bit 0x10 appears in every mask of executeBindings, so a new model rereads all of its
            // values and moves every observer to the new model's LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id given to updateLiveDataRegistration: 0 enable, 1
        // titleTextSource, 2 visible, 3 index. Returning true lets ViewDataBinding schedule a
        // rebind.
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
    private boolean onChangeModelEnable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelEnable, int fieldId) {
        // A LiveData change arrives as BR._all. It marks only the enable bit, so the next pass
        // updates txtReverseLoading alone.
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
                    // Bit 0x2 only reaches the 0x32 mask, so just tvTitle's text is refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVisible(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 only reaches the 0x34 mask, which sets the root's visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIndex(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 only reaches the 0x38 mask, which sets the spinner selection.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while the views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelEnableJavaLangObjectGONEVISIBLE = 0;
        int modelTitleTextSourceValue = 0;
        int modelVisibleVISIBLEGONE = 0;
        int modelSourceValue = 0;
        int modelLayoutParPaddingLeftValue = 0;
        int modelLayoutParPaddingRightValue = 0;
        // model.enable.getValue() == null
        boolean modelEnableJavaLangObjectNull = false;
        boolean modelVisibleValue = false;
        java.lang.Integer modelIndexGetValue = null;
        java.lang.Integer modelSource = null;
        java.lang.Integer modelLayoutParPaddingLeft = null;
        java.lang.Integer modelLayoutParPaddingRight = null;
        LayoutParameters modelLayoutPar = null;
        MediatorLiveData<java.lang.Boolean> modelEnable = null;
        TwsMutableLiveData<java.lang.Integer> modelTitleTextSource = null;
        TwsMutableLiveData<java.lang.Boolean> modelVisible = null;
        TwsMutableLiveData<java.lang.Integer> modelIndex = null;
        // The model is read once into a local, so every block in this pass uses the same instance.
        SpinnerListItem model = mModel;

        // 0x3f covers every input bit. Example: if only index changed, dirtyFlags is 0x8, so only
        // the 0x38 block reads a value and only setSelect runs.
        if ((dirtyFlags & 0x3fL) != 0) {


            if (((dirtyFlags & 0x31L) != 0)) {

                    if (model != null) {
                        // read model.enable
                        modelEnable = model.getEnable();
                    }
                    // Registering again, with null too, moves observation from a previous model's
                    // LiveData to the current one, so the old model stops causing rebinds.
                    updateLiveDataRegistration(0, modelEnable);

                    // read model.enable.getValue() == null
                    modelEnableJavaLangObjectNull = ((modelEnable != null) ? modelEnable.getValue() : null) == null;
                if (((dirtyFlags & 0x31L) != 0)) {
                    if (modelEnableJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read model.enable.getValue() == null ? VISIBLE : GONE
                    modelEnableJavaLangObjectGONEVISIBLE = ((modelEnableJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            }

            if (((dirtyFlags & 0x32L) != 0)) {

                    if (model != null) {
                        // read model.titleTextSource
                        modelTitleTextSource = model.getTitleTextSource();
                    }
                    updateLiveDataRegistration(1, modelTitleTextSource);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.titleTextSource.getValue())
                    modelTitleTextSourceValue = ViewDataBinding.safeUnbox((modelTitleTextSource != null) ? modelTitleTextSource.getValue() : null);
            }

            if (((dirtyFlags & 0x34L) != 0)) {

                    if (model != null) {
                        // read model.visible
                        modelVisible = model.getVisible();
                    }
                    updateLiveDataRegistration(2, modelVisible);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.visible.getValue())
                    modelVisibleValue = ViewDataBinding.safeUnbox((modelVisible != null) ? modelVisible.getValue() : null);
                if (((dirtyFlags & 0x34L) != 0)) {
                    if (modelVisibleValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.visible.getValue()) ? VISIBLE : GONE
                    modelVisibleVISIBLEGONE = ((modelVisibleValue) ? (View.VISIBLE) : (View.GONE));
            }

            if (((dirtyFlags & 0x38L) != 0)) {

                    if (model != null) {
                        // read model.index
                        modelIndex = model.getIndex();
                    }
                    updateLiveDataRegistration(3, modelIndex);

                    // read model.index.getValue()
                    modelIndexGetValue = (modelIndex != null) ? modelIndex.getValue() : null;
            }

            // Padding and source come from plain getters, not LiveData, so they are reread only
            // when the model is replaced or everything is invalidated.
            if (((dirtyFlags & 0x30L) != 0)) {

                    if (model != null) {
                        // read model.layoutParameters
                        modelLayoutPar = model.getLayoutParameters();
                        // read model.source
                        modelSource = model.getSource();
                    }

                    if (modelLayoutPar != null) {
                        // read model.layoutParameters.paddingLeft
                        modelLayoutParPaddingLeft = modelLayoutPar.getPaddingLeft();
                        // read model.layoutParameters.paddingRight
                        modelLayoutParPaddingRight = modelLayoutPar.getPaddingRight();
                    }

                    // A null getter result or missing layout parameters give 0. Example:
                    // paddingLeft 16 and paddingRight null give left 16 and right 0.
                    modelSourceValue = ViewDataBinding.safeUnbox(modelSource);
                    modelLayoutParPaddingLeftValue = ViewDataBinding.safeUnbox(modelLayoutParPaddingLeft);
                    modelLayoutParPaddingRightValue = ViewDataBinding.safeUnbox(modelLayoutParPaddingRight);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingAdapter.setPaddingLeft(this.mboundView0, modelLayoutParPaddingLeftValue);
            ViewBindingAdapter.setPaddingRight(this.mboundView0, modelLayoutParPaddingRightValue);
            LayoutBinding.setSource(this.spn, modelSourceValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView0.setVisibility(modelVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // In the first pass the selection is applied before the listener below is attached.
            LayoutBinding.setSelect(this.spn, modelIndexGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener does not depend on the model, so setModel never attaches it again; only
            // a full invalidate does.
            LayoutBinding.setSelectAttrChanged(this.spn, spnselectAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            LayoutBinding.setText(this.tvTitle, modelTitleTextSourceValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.txtReverseLoading.setVisibility(modelEnableJavaLangObjectGONEVISIBLE);
        }
    }
}

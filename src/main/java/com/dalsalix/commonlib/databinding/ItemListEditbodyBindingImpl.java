/*
 * Binds an EditBodyListItem model onto a row made of a frame, a padded linear layout, a title text
 * view and an edit text. setModel, or a change to either of the model's two observed live values,
 * sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the lock, re-reads only the parts of the model those bits cover, and pushes the
 * results into the views. Bit 0x1 tracks titleTextSource, 0x2 tracks visible, 0x4 tracks the model
 * itself and 0x8 a full refresh, so each view write is gated by the mask of the inputs it depends
 * on.
 */
package com.dalsalix.commonlib.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;

public class ItemListEditbodyBindingImpl extends ItemListEditbodyBinding  {

    /**
     * No included layouts and no views mapped by id alone, so mapBindings only locates the bound
     * views listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * The 4 sizes the bindings array. Indices 0 to 3 are the frame, the linear layout, the text
     * view and the edit text that the private constructor reads.
     */
    public ItemListEditbodyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListEditbodyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the count of local observable slots. It matches slot 0 (titleTextSource) and
        // slot 1 (visible), which are used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[3]
            );
        // Clearing each bound view's tag removes the marker that mapBindings used to find it.
        this.mailboxSettingMessageEdt.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones from its initializer. invalidateAll narrows it to the
        // full-refresh bit, so the first pass of executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 overlaps every update mask (0xc, 0xd, 0xe), so this one bit forces all three
                // groups of views to rebind.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted. Any other id leaves the binding unchanged and
        // returns false, so the caller can tell it was not handled.
        if (BR.model == variableId) {
            setModel((com.dalsalix.view.bean.listItem.EditBodyListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dalsalix.view.bean.listItem.EditBodyListItem Model) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // model. A null model is allowed and renders default values.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slot indices given to updateLiveDataRegistration in
        // executeBindings. An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitleTextSource((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelVisible((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitleTextSource(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelTitleTextSource, int fieldId) {
        // Only a whole-value change (BR._all) marks the title dirty and returns true. Other field
        // ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVisible(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ModelVisible, int fieldId) {
        // Same rule as the title handler, but for the visible flag's 0x2 bit.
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
        // Copying and zeroing the flags under the lock means that changes arriving while the views
        // are being updated set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelVisibleViewVISIBLEViewGONE = 0;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> modelTitleTextSource = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> modelVisible = null;
        java.lang.Boolean modelVisibleGetValue = null;
        java.lang.Integer modelTitleTextSourceGetValue = null;
        com.dalsalix.view.bean.listItem.EditBodyListItem model = mModel;
        boolean safeUnboxModelVisibleGetValue = false;
        int modelPlaceHolderSource = 0;
        com.dalsalix.view.bean.listItem.LayoutParameters modelLayoutParameters = null;
        java.lang.Integer layoutParametersPaddingLeft = null;
        java.lang.Integer layoutParametersPaddingRight = null;
        int safeUnboxLayoutParametersPaddingLeft = 0;
        int safeUnboxLayoutParametersPaddingRight = 0;
        int safeUnboxModelTitleTextSourceGetValue = 0;

        // 0xf is the union of all four bits. With none set, nothing is read and no view is
        // touched.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xc covers a new model or a full refresh, the only inputs behind the hint and
                // the padding. A title or visibility change alone skips this block.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (model != null) {
                            // read model.placeHolderSource
                            modelPlaceHolderSource = model.getPlaceHolderSource();
                            // read model.layoutParameters
                            modelLayoutParameters = model.getLayoutParameters();
                        }

                        // A missing model or missing layoutParameters leaves both paddings null,
                        // and safeUnbox turns them into 0. The layout then gets zero side padding
                        // rather than failing.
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
                // 0xd adds the title bit to 0xc. Re-registering slot 0 on each pass moves the
                // observer to the current model's title source, or drops it when the model or the
                // source is null.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (model != null) {
                            // read model.titleTextSource
                            modelTitleTextSource = model.getTitleTextSource();
                        }
                        updateLiveDataRegistration(0, modelTitleTextSource);

                        if (modelTitleTextSource != null) {
                            // read model.titleTextSource.getValue()
                            modelTitleTextSourceGetValue = modelTitleTextSource.getValue();
                        }

                        // read safeUnbox(model.titleTextSource.getValue())
                        safeUnboxModelTitleTextSourceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelTitleTextSourceGetValue);
                }
                // 0xe adds the visible bit to 0xc. Slot 1 is re-registered the same way for the
                // visible source.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (model != null) {
                            // read model.visible
                            modelVisible = model.getVisible();
                        }
                        updateLiveDataRegistration(1, modelVisible);

                        if (modelVisible != null) {
                            // read model.visible.getValue()
                            modelVisibleGetValue = modelVisible.getValue();
                        }

                        // read safeUnbox(model.visible.getValue())
                        safeUnboxModelVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelVisibleGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(safeUnboxModelVisibleGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read model.visible.getValue() ? View.VISIBLE : View.GONE
                    modelVisibleViewVISIBLEViewGONE = ((safeUnboxModelVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Each view write repeats the mask of the values it uses. For example, flags equal to 0x1
        // update only the title text.
        if ((dirtyFlags & 0xcL) != 0) {

            // The hint and both paddings come from the same 0xc read, so they are always written
            // together.
            com.dalsalix.view.activity.LayoutBinding.setHint(this.mailboxSettingMessageEdt, modelPlaceHolderSource);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.mboundView1, safeUnboxLayoutParametersPaddingLeft);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.mboundView1, safeUnboxLayoutParametersPaddingRight);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setVisibility(modelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.dalsalix.view.activity.LayoutBinding.setText(this.mboundView2, safeUnboxModelTitleTextSourceGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.titleTextSource
        flag 1 (0x2L): model.visible
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}

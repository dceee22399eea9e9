/*
 * Binds a ShareUserListItem to a share-user row: nickname and create-time texts, a selection
 * checkbox, an edit icon, and the container's click handler and vertical padding. setModel,
 * invalidateAll and four LiveData callbacks set bits in mDirtyFlags. executeBindings takes and
 * clears those bits, recomputes only the sections whose masks match, and then applies the results.
 * The edit-mode flag switches between showing the checkbox and the edit icon. LiveData slots 0 to
 * 3 hold value, editMode, descValue and selected, and onFieldChange maps each slot back to its
 * dirty bit.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

public class ItemListShareUserBindingImpl extends ItemListShareUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * ll_head has no binding expression, so mapBindings locates it by id and stores it at index 5
     * of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_head, 5);
    }

    /**
     * One listener is reused across rebinds; only its target item changes.
     */
    private OnClickListenerImpl mModelDoClickAndroidViewViewOnClickListener;
    /**
     * Bit legend: 0x1 value, 0x2 editMode, 0x4 descValue, 0x8 selected, 0x10 model replaced, 0x20
     * full invalidation. Starting at -1 sets every bit until the constructor's invalidateAll
     * narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ItemListShareUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are collected: llContainer as the root at index 0, then txtNickname 1,
        // txtCreateTime 2, checkbox 3, ivEdit 4 and llHead 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemListShareUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 4 is the number of observed LiveData slots, not of views.
        super(bindingComponent, root, 4
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.checkbox.setTag(null);
        this.ivEdit.setTag(null);
        this.llContainer.setTag(null);
        this.txtCreateTime.setTag(null);
        this.txtNickname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies inside every mask in executeBindings (0x3f, 0x31, 0x32, 0x30, 0x38, 0x34),
            // so a full invalidation recomputes every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model is the only variable accepted; other ids return false and leave the binding
        // unchanged.
        if (BR.model == variableId) {
            setModel((com.dalsalix.view.bean.listItem.ShareUserListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dalsalix.view.bean.listItem.ShareUserListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 is also inside every section mask, since every displayed value is read through
            // the model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration calls: 0 value, 1 editMode, 2
        // descValue, 3 selected. executeBindings visits them in a different order.
        switch (localFieldId) {
            case 0 :
                return onChangeModelValue((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelEditMode((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelDescValue((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelSelected((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelValue(androidx.lifecycle.MediatorLiveData<java.lang.String> ModelValue, int fieldId) {
        // As in the other callbacks, only BR._all marks the bit and returns true; any other field
        // id returns false and requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEditMode(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ModelEditMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescValue(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ModelDescValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSelected(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ModelSelected, int fieldId) {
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
        // The bits are copied and cleared under the lock, so callbacks that fire during this pass
        // leave their bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MediatorLiveData<java.lang.String> modelValue = null;
        int ivEditAndroidViewViewVISIBLEViewGONE = 0;
        int checkboxAndroidViewViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener Model1 = null;
        java.lang.Integer modelLayoutParametersGetPaddingBottom = null;
        int modelLayoutParametersGetPaddingTopInt0 = 0;
        boolean modelSelectedBooleanTrueModelSelectedValue = false;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> modelDescValue = null;
        int modelLayoutParametersGetPaddingBottomInt0 = 0;
        java.lang.Integer modelLayoutParametersGetPaddingTop = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> modelSelected = null;
        java.lang.String txtCreateTimeAndroidStringTextModelDescValueValue = null;
        com.dalsalix.view.bean.listItem.LayoutParameters modelLayoutParameters = null;
        com.dalsalix.view.bean.listItem.ShareUserListItem model = mModel;
        java.lang.String txtNicknameAndroidStringTextModelValueValue = null;
        boolean modelEditModeValue = false;
        boolean modelSelectedValue = false;
        java.lang.Boolean modelSelectedGetValue = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> modelEditMode = null;
        java.lang.Boolean modelEditModeGetValue = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 means full invalidation, model replaced, or value changed.
            if ((dirtyFlags & 0x31L) != 0) {
                if (model != null) {
                    // read model.value
                    modelValue = model.getValue();
                }
                // With a null model or a null LiveData the slot is emptied, and the nickname is
                // set to null below.
                updateLiveDataRegistration(0, modelValue);


                if (modelValue != null) {
                    // read model.value.getValue()
                    txtNicknameAndroidStringTextModelValueValue = modelValue.getValue();
                }
            }
            // 0x32 covers the edit-mode section.
            if ((dirtyFlags & 0x32L) != 0) {
                if (model != null) {
                    // read model.editMode
                    modelEditMode = model.getEditMode();
                }
                updateLiveDataRegistration(1, modelEditMode);


                if (modelEditMode != null) {
                    // read model.editMode.getValue()
                    modelEditModeGetValue = modelEditMode.getValue();
                }

                // A null edit mode unboxes to false. Example: true gives checkbox VISIBLE and
                // ivEdit GONE; false or null gives checkbox GONE and ivEdit VISIBLE, so exactly
                // one of the two is shown.
                modelEditModeValue = androidx.databinding.ViewDataBinding.safeUnbox(modelEditModeGetValue);
                // 0x40 to 0x200 record the outcome in the local snapshot only and are never stored
                // in mDirtyFlags.
                if((dirtyFlags & 0x32L) != 0) {
                    if(modelEditModeValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }



                // read model.editMode.getValue() ? View.GONE : View.VISIBLE
                ivEditAndroidViewViewVISIBLEViewGONE = ((modelEditModeValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read model.editMode.getValue() ? View.VISIBLE : View.GONE
                checkboxAndroidViewViewGONEViewVISIBLE = ((modelEditModeValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // This runs only on model replacement or full invalidation. LayoutParameters is not
            // observed, so a change to its paddings shows only after setModel or invalidateAll.
            if ((dirtyFlags & 0x30L) != 0) {
                if (model != null) {
                    // read model.layoutParameters
                    modelLayoutParameters = model.getLayoutParameters();
                }
                    // read model != null
                    boolean modelNull1 = false;


                    modelNull1 = (model) != (null);
                if ((dirtyFlags & 0x30L) != 0) {
                    // A null model leaves Model1 null, which clears the container's listener
                    // below.
                    if (modelNull1) {
                        // read model::doClick
                        if (mModelDoClickAndroidViewViewOnClickListener == null) {
                            mModelDoClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        mModelDoClickAndroidViewViewOnClickListener.setValue(model);
                        Model1 = mModelDoClickAndroidViewViewOnClickListener;
                    }
                }

                // Missing layout parameters leave both Integers null, and they unbox to 0 padding.
                if (modelLayoutParameters != null) {
                    // read model.layoutParameters.paddingBottom
                    modelLayoutParametersGetPaddingBottom = modelLayoutParameters.getPaddingBottom();
                    // read model.layoutParameters.paddingTop
                    modelLayoutParametersGetPaddingTop = modelLayoutParameters.getPaddingTop();
                }


                // unbox model.layoutParameters.paddingTop
                modelLayoutParametersGetPaddingTopInt0 = androidx.databinding.ViewDataBinding.safeUnbox(modelLayoutParametersGetPaddingTop);
                // unbox model.layoutParameters.paddingBottom
                modelLayoutParametersGetPaddingBottomInt0 = androidx.databinding.ViewDataBinding.safeUnbox(modelLayoutParametersGetPaddingBottom);
            }

            // 0x38 means selected changed, model replaced, or full invalidation. A null selected
            // unboxes to false, so the checkbox shows unchecked.
            if ((dirtyFlags & 0x38L) != 0) {
                if (model != null) {
                    // read model.selected
                    modelSelected = model.getSelected();
                }
                updateLiveDataRegistration(3, modelSelected);


                if (modelSelected != null) {
                    // read model.selected.getValue()
                    modelSelectedGetValue = modelSelected.getValue();
                }

                modelSelectedValue = androidx.databinding.ViewDataBinding.safeUnbox(modelSelectedGetValue);
                // read (model.selected.getValue())
                modelSelectedBooleanTrueModelSelectedValue = (modelSelectedValue);
            }



            // 0x34 covers descValue; when the model or the LiveData is null, the create-time text
            // is set to null.
            if ((dirtyFlags & 0x34L) != 0) {
                if (model != null) {
                    // read model.descValue
                    modelDescValue = model.getDescValue();
                }
                updateLiveDataRegistration(2, modelDescValue);


                if (modelDescValue != null) {
                    // read model.descValue.getValue()
                    txtCreateTimeAndroidStringTextModelDescValueValue = modelDescValue.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkbox, modelSelectedBooleanTrueModelSelectedValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.checkbox.setVisibility(checkboxAndroidViewViewGONEViewVISIBLE);
            this.ivEdit.setVisibility(ivEditAndroidViewViewVISIBLEViewGONE);
        }
        // Only top and bottom padding of llContainer are set by this binding.
        if ((dirtyFlags & 0x30L) != 0) {
            this.llContainer.setOnClickListener(Model1);
            ViewBindingAdapter.setPaddingTop(this.llContainer, modelLayoutParametersGetPaddingTopInt0);
            ViewBindingAdapter.setPaddingBottom(this.llContainer, modelLayoutParametersGetPaddingBottomInt0);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCreateTime, txtCreateTimeAndroidStringTextModelDescValueValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNickname, txtNicknameAndroidStringTextModelValueValue);
        }
    }
    /**
     * Forwards clicks to the stored item's doClick. It is handed to llContainer only after
     * setValue received a non-null model, since onClick uses value without a null check.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalsalix.view.bean.listItem.ShareUserListItem value;
        public OnClickListenerImpl setValue(com.dalsalix.view.bean.listItem.ShareUserListItem value) {
            this.value = value;
            // Returns null for a null item and this otherwise; the call in executeBindings ignores
            // the result.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doClick(arg0); 
        }
    }
}

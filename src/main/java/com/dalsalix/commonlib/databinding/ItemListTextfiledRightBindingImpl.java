/*
 * Binds a FieldNormalListItem to a row holding a title TextView and an EditText, and keeps the
 * EditText's text in step with the model's value LiveData in both directions. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, re-reads just the model parts whose bits are set, re-registers
 * their LiveData observers and then pushes the values to the views. Text typed into the EditText
 * flows back through edtUIDandroidTextAttrChanged into model.value. Input bits are 0x1 enable, 0x2
 * titleTextSource, 0x4 value, 0x8 visible, 0x10 model replaced and 0x20 full invalidation.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalix.commonlib.BR;
import com.dalsalix.view.activity.LayoutBinding;
import com.dalsalix.view.bean.listItem.FieldNormalListItem;

public class ItemListTextfiledRightBindingImpl extends ItemListTextfiledRightBinding {

    /**
     * Both tables are null because the layout has no included layouts and no extra id-only views,
     * so mapBindings collects just the four bound views.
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
    private final android.widget.FrameLayout mboundView0;
    /**
     * The RelativeLayout inside the root FrameLayout whose padding and visibility come from the
     * model.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtUIDandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the EditText's current text and stores it into model.value, and does nothing when
        // the model or its value LiveData is null. Setting the LiveData fires onChangeModelValue,
        // so the rebind that follows writes the same string back into the EditText.
        @Override
        public void onChange() {
            // Inverse of model.value.value
            //         is model.value.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtUID);
            // localize variables for thread safety
            // model
            FieldNormalListItem model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.value
            androidx.lifecycle.MediatorLiveData<java.lang.String> modelValue = null;
            // model.value != null
            boolean modelValueJavaLangObjectNull = false;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelValue = model.getValue();

                modelValueJavaLangObjectNull = (modelValue) != (null);
                if (modelValueJavaLangObjectNull) {

                    modelValue.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x20. Access
     * is guarded by synchronized(this) because callbacks can set bits while executeBindings clears
     * them.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills an array of 4 views indexed 0 root FrameLayout, 1 RelativeLayout, 2 title
     * TextView and 3 EditText, which the private constructor casts.
     */
    public ItemListTextfiledRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemListTextfiledRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 4 is the number of LiveData observer slots, matching localFieldId 0 to 3 in
        // onFieldChange; it is separate from the view count passed to mapBindings.
        super(bindingComponent, root, 4
                , (android.widget.EditText) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Clearing the tags removes the binding markers that were used to locate these views in
        // the inflated tree.
        this.edtUID.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.txtUid.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view is filled once before the row is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x20 alone falls in every mask tested in executeBindings
            // (0x3f, 0x31, 0x32, 0x34, 0x38, 0x30, 0x20), so everything is recomputed and the text
            // watcher is installed.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a recorded change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.model is accepted. Other ids return false, which tells the caller the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((FieldNormalListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable FieldNormalListItem Model) {
        // Replacing the model sets 0x10, which is part of every recompute mask, so all
        // model-derived values and LiveData registrations are refreshed. A null model leaves every
        // value at its default: false, 0 or null.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used with updateLiveDataRegistration in executeBindings,
        // and each handler marks the matching dirty bit.
        switch (localFieldId) {
            case 0:
                return onChangeModelEnable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeModelTitleTextSource((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeModelValue((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeModelVisible((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelEnable(androidx.lifecycle.MediatorLiveData<Boolean> ModelEnable, int fieldId) {
        // LiveData changes arrive as BR._all, which marks the field dirty and returns true so a
        // rebind is requested; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTitleTextSource(com.dalsalix.data.TwsMutableLiveData<Integer> ModelTitleTextSource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelValue(androidx.lifecycle.MediatorLiveData<String> ModelValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelVisible(com.dalsalix.data.TwsMutableLiveData<Boolean> ModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears under the lock, so a change that arrives during this pass sets
            // fresh bits and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelTitleTextSourceValue = 0;
        java.lang.String modelValueValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> modelEnable = null;
        int modelPlaceHolderSource = 0;
        boolean modelAutoUppercase = false;
        int modelVisibleValueViewVisibleViewGone = 0;
        int modelTitleTextSourceValueInt0ViewVisibleViewGone = 0;
        int paddingRightValue = 0;
        java.lang.String modelDigits = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> modelTitleTextSource = null;
        boolean modelEnableValue = false;
        int layoutParametersPaddingLeftValue = 0;
        androidx.lifecycle.MediatorLiveData<java.lang.String> modelValue = null;
        com.dalsalix.view.bean.listItem.LayoutParameters layoutParameters = null;
        boolean boolean_modelVisibleValue = false;
        int modelMaxLength = 0;
        java.lang.Integer layoutParametersPaddingRight = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> modelVisible = null;
        com.dalsalix.view.bean.listItem.FieldNormalListItem model = mModel;
        java.lang.Integer layoutParametersPaddingLeft = null;


        // 0x3f covers the six input bits, so derived values are read only when at least one of
        // them is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Enable is recomputed when its LiveData changed (0x1), the model was replaced (0x10)
            // or all was invalidated (0x20). A null model or null value unboxes to false.
            if ((dirtyFlags & 0x31L) != 0) {
                if (model != null) {
                    // read model.enable
                    modelEnable = model.getEnable();
                }
                // Registering in slot 0 moves the observer to the current LiveData, or drops it
                // when that LiveData is null, so onFieldChange case 0 fires for the right source.
                updateLiveDataRegistration(0, modelEnable);

                // read model.enable.value
                modelEnableValue = ViewDataBinding.safeUnbox(modelEnable != null ? modelEnable.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (model != null) {
                    // read model.titleTextSource
                    modelTitleTextSource = model.getTitleTextSource();
                }
                updateLiveDataRegistration(1, modelTitleTextSource);

                // read model.titleTextSource.value
                modelTitleTextSourceValue = ViewDataBinding.safeUnbox(modelTitleTextSource != null ? modelTitleTextSource.getValue() : null);

                if ((dirtyFlags & 0x32L) != 0) {
                    if (modelTitleTextSourceValue > 0) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // A positive title resource id shows txtUid. Zero, a negative value or null
                // (unboxed to 0) hides it with GONE.
                modelTitleTextSourceValueInt0ViewVisibleViewGone = ((modelTitleTextSourceValue > 0) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (model != null) {
                    // read model.value
                    modelValue = model.getValue();
                }
                updateLiveDataRegistration(2, modelValue);

                // modelValueValue stays null when either the model or its value LiveData is null.
                if (modelValue != null) {
                    // read model.value.value
                    modelValueValue = modelValue.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (model != null) {
                    // read model.visible
                    modelVisible = model.getVisible();
                }
                updateLiveDataRegistration(3, modelVisible);

                // read model.visible.value
                boolean_modelVisibleValue = ViewDataBinding.safeUnbox(modelVisible != null ? modelVisible.getValue() : null);

                if ((dirtyFlags & 0x38L) != 0) {
                    if (boolean_modelVisibleValue) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // Visibility of the whole RelativeLayout follows model.visible, and a null value
                // unboxes to false, giving GONE.
                modelVisibleValueViewVisibleViewGone = ((boolean_modelVisibleValue) ? (View.VISIBLE) : (View.GONE));
            }
            // These plain model properties are not LiveData, so mask 0x30 refreshes them only on
            // model replacement or full invalidation. Changing them on the same model object does
            // not reach the views until setModel or invalidateAll runs.
            if ((dirtyFlags & 0x30L) != 0) {
                if (model != null) {
                    // read model.autoUppercase
                    modelAutoUppercase = model.getAutoUppercase();
                    // read model.digits
                    modelDigits = model.getDigits();
                    // read model.placeHolderSource
                    modelPlaceHolderSource = model.getPlaceHolderSource();
                    // read model.maxLength
                    modelMaxLength = model.getMaxLength();
                    // read model.layoutParameters
                    layoutParameters = model.getLayoutParameters();
                }
                // A missing layoutParameters object or a null padding unboxes to 0, which resets
                // that side's padding.
                if (layoutParameters != null) {
                    layoutParametersPaddingLeft = layoutParameters.getPaddingLeft();
                    layoutParametersPaddingRight = layoutParameters.getPaddingRight();
                }
                layoutParametersPaddingLeftValue = ViewDataBinding.safeUnbox(layoutParametersPaddingLeft);
                paddingRightValue = ViewDataBinding.safeUnbox(layoutParametersPaddingRight);
            }
        }

        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // When enable is false the EditText cannot take focus, show a cursor or react to long
            // presses, so it shows text but cannot be edited.
            this.edtUID.setCursorVisible(modelEnableValue);
            this.edtUID.setFocusable(modelEnableValue);
            this.edtUID.setFocusableInTouchMode(modelEnableValue);
            this.edtUID.setLongClickable(modelEnableValue);
        }
        // The hint and the max length come from model ints passed to LayoutBinding helpers, and
        // digits limits the characters accepted.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setDigits(this.edtUID, modelDigits);
            LayoutBinding.setHint(this.edtUID, modelPlaceHolderSource);
            LayoutBinding.setMaxLength(this.edtUID, modelMaxLength);
            LayoutBinding.setEditTextCustomTransfromUpperCase(this.edtUID, modelAutoUppercase);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.mboundView1, layoutParametersPaddingLeftValue);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.mboundView1, paddingRightValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Pushes model.value into the EditText after a value change, a model replacement or a
            // full invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtUID, modelValueValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The inverse listener is attached only on full invalidation (0x20), which happens at
            // construction and on invalidateAll. It is not re-attached on each model change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtUID, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, edtUIDandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView1.setVisibility(modelVisibleValueViewVisibleViewGone);
        }
        // The title text comes from the resource id through LayoutBinding.setText, and its
        // visibility uses the positive test computed above.
        if ((dirtyFlags & 0x32L) != 0) {
            LayoutBinding.setText(this.txtUid, modelTitleTextSourceValue);
            this.txtUid.setVisibility(modelTitleTextSourceValueInt0ViewVisibleViewGone);
        }
    }
}

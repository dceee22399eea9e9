/*
 * Binds a FieldNormalListItem, in both directions, to a RelativeLayout root holding one EditText.
 * setModel and the two observed LiveData fields, enable and value, record changes as bits in
 * mDirtyFlags and request a rebind. executeBindings takes the bits, reads the matching model parts
 * and updates the views. Other getters, including autoUppercase, are read only on a model swap or
 * full invalidation. Edits in the field go back into model.value through an inverse listener,
 * which then sets the value bit and refreshes the text.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;

import com.dalsalix.commonlib.BR;
import com.dalsalix.view.activity.LayoutBinding;
import com.dalsalix.view.bean.listItem.FieldNormalListItem;
import com.dalsalix.view.bean.listItem.LayoutParameters;

/**
 * Dirty bits: 0x1 enable changed, 0x2 value changed, 0x4 model replaced, 0x8 full invalidation.
 * For example, mask 0xd (0x1|0x4|0x8) selects the enable block.
 */
public class ItemListTextfiledLeftBindingImpl extends ItemListTextfiledLeftBinding {

    /**
     * Null because there are no included layouts and no id-only views, so mapBindings yields just
     * the root and the EditText.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher on each edit to store the current text into model.value. The
        // text is dropped if the model or its value LiveData is null.
        @Override
        public void onChange() {
            // Inverse of model.value.getValue()
            //         is model.value.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            FieldNormalListItem model = mModel;
            // model.value != null
            boolean modelValueJavaLangObjectNull = false;
            // model.value
            MediatorLiveData<java.lang.String> modelValue = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelValue = model.getValue();

                modelValueJavaLangObjectNull = (modelValue) != (null);
                if (modelValueJavaLangObjectNull) {




                    // Runs on the main thread from the watcher, as LiveData.setValue requires. The
                    // notification comes back as local field 1 and sets bit 0x2.
                    modelValue.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings returns the root at index 0 and the EditText at index 1, the order the private
     * constructor casts.
     */
    public ItemListTextfiledLeftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemListTextfiledLeftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observed field count, matching ids 0 (enable) and 1 (value).
        super(bindingComponent, root, 2
            , (EditText) bindings[1]
            );
        // Clears the tag mapBindings used to locate the EditText, once the view is held in a
        // field.
        this.editText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding, so later lookups on that view find this instance.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8 and schedules the first full bind.
        invalidateAll();
    }

    /**
     * Assigns 0x8 outright, because every block mask in executeBindings includes it. That one bit
     * reruns everything and installs the watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from any setter or observer callback until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.model; any other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((FieldNormalListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, so every block except the watcher install reruns. Observers move to the new
     * model's LiveData during executeBindings. A null model binds a disabled field, null text and
     * zero padding.
     */
    @Override
    public void setModel(@Nullable FieldNormalListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * localFieldId matches the ids passed to updateLiveDataRegistration, 0 for enable and 1 for
     * value. Anything else returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelEnable((MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelValue((MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id LiveData changes carry, sets bit 0x1. The value itself is read again in
     * executeBindings.
     */
    private boolean onChangeModelEnable(MediatorLiveData<java.lang.Boolean> ModelEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which on its own selects only the value read and the setText block.
     */
    private boolean onChangeModelValue(MediatorLiveData<java.lang.String> ModelValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock first, so changes that arrive during the update
     * set new bits for another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field name declarations
        java.lang.String modelValueValue = null;
        boolean modelEnableValue = false;
        MediatorLiveData<java.lang.String> modelValue = null;
        int modelTitleIconSource = 0;
        boolean modelAutoUppercase = false;
        java.lang.String modelDigits = null;
        int modelPlaceHolderSource = 0;
        int modelMaxLength = 0;
        LayoutParameters modelLayoutParameters = null;
        java.lang.Integer modelLayoutParametersPaddingLeft = null;
        java.lang.Integer modelLayoutParametersPaddingRight = null;
        int safeUnboxModelLayoutParametersPaddingLeft = 0;
        int safeUnboxModelLayoutParametersPaddingRight = 0;
        FieldNormalListItem model = mModel;


        // Read phase over 0xf, the union of all four bits. Views are written only after every
        // needed value is gathered.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                // model.enable
                MediatorLiveData<java.lang.Boolean> modelEnable = null;

                    if (model != null) {
                        // read model.enable
                        modelEnable = model.getEnable();
                    }
                    // Points observer 0 at the current enable LiveData, or drops it when that is
                    // null. A null LiveData or null value unboxes to false, which disables the
                    // field.
                    updateLiveDataRegistration(0, modelEnable);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.enable.getValue())
                    modelEnableValue = ViewDataBinding.safeUnbox(modelEnable != null ? modelEnable.getValue() : null);
            }
            // batch finished
            if ((dirtyFlags & 0xcL) != 0) {


                    // These getters are not observed, so later changes to the icon, autoUppercase,
                    // digits, hint, max length or padding have no effect until setModel or
                    // invalidateAll.
                    if (model != null) {
                        // read model.titleIconSource
                        modelTitleIconSource = model.getTitleIconSource();
                        // read model.autoUppercase
                        modelAutoUppercase = model.getAutoUppercase();
                        // read model.digits
                        modelDigits = model.getDigits();
                        // read model.placeHolderSource
                        modelPlaceHolderSource = model.getPlaceHolderSource();
                        // read model.maxLength
                        modelMaxLength = model.getMaxLength();
                        // read model.layoutParameters
                        modelLayoutParameters = model.getLayoutParameters();
                    }


                    // A missing layoutParameters or padding leaves nulls that safeUnbox turns into
                    // 0.
                    if (modelLayoutParameters != null) {
                        // read model.layoutParameters.paddingLeft
                        modelLayoutParametersPaddingLeft = modelLayoutParameters.getPaddingLeft();
                        // read model.layoutParameters.paddingRight
                        modelLayoutParametersPaddingRight = modelLayoutParameters.getPaddingRight();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.layoutParameters.paddingLeft)
                    safeUnboxModelLayoutParametersPaddingLeft = ViewDataBinding.safeUnbox(modelLayoutParametersPaddingLeft);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.layoutParameters.paddingRight)
                    safeUnboxModelLayoutParametersPaddingRight = ViewDataBinding.safeUnbox(modelLayoutParametersPaddingRight);
            }
            // batch finished
            if ((dirtyFlags & 0xeL) != 0) {


                    if (model != null) {
                        // read model.value
                        modelValue = model.getValue();
                    }
                    // Observer 1 follows model.value, so writes from the inverse listener and from
                    // elsewhere both set bit 0x2.
                    updateLiveDataRegistration(1, modelValue);


                    if (modelValue != null) {
                        // read model.value.getValue()
                        modelValueValue = modelValue.getValue();
                    }
            }
            // batch finished
        }

        // The enable state drives setEnabled together with cursor, focus, touch focus and
        // long-press. No input type is changed here.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.editText.setCursorVisible(modelEnableValue);
            this.editText.setEnabled(modelEnableValue);
            this.editText.setFocusable(modelEnableValue);
            this.editText.setFocusableInTouchMode(modelEnableValue);
            this.editText.setLongClickable(modelEnableValue);
        }
        // Static setup that runs on a model swap or full invalidation. The padding is applied to
        // the root RelativeLayout, not to the EditText.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            TextViewBindingAdapter.setDigits(this.editText, modelDigits);
            LayoutBinding.setDrawableLeft(this.editText, modelTitleIconSource);
            LayoutBinding.setHint(this.editText, modelPlaceHolderSource);
            LayoutBinding.setMaxLength(this.editText, modelMaxLength);
            LayoutBinding.setEditTextCustomTransfromUpperCase(this.editText, modelAutoUppercase);
            ViewBindingAdapter.setPaddingLeft(this.mboundView0, safeUnboxModelLayoutParametersPaddingLeft);
            ViewBindingAdapter.setPaddingRight(this.mboundView0, safeUnboxModelLayoutParametersPaddingRight);
        }
        // TextViewBindingAdapter.setText skips the view when its text already equals the value, so
        // the round trip from the inverse listener does not rewrite the field.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.editText, modelValueValue);
        }
        // Only bit 0x8 installs the watcher, so it is set up on the first bind and after
        // invalidateAll, not on a model swap. The listener reads mModel at call time.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
    }
}

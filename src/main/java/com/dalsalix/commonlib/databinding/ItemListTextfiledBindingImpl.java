/*
 * Binds a FieldNormalListItem model, in both directions, to a row with a RelativeLayout root, a
 * title TextView and an EditText. setModel and the LiveData observers record changes as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits, reads only the model
 * parts they select, and pushes the results into the views. Three LiveData fields are observed:
 * enable, titleTextSource and value. The other model getters are read only when the model is
 * replaced or everything is invalidated. Text typed into the EditText flows back through an
 * inverse listener into model.value, which sets the value bit again and refreshes the text.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;

import com.dalsalix.commonlib.BR;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.activity.LayoutBinding;
import com.dalsalix.view.bean.listItem.FieldNormalListItem;
import com.dalsalix.view.bean.listItem.LayoutParameters;

/**
 * Dirty bits: 0x1 enable changed, 0x2 titleTextSource changed, 0x4 value changed, 0x8 model
 * replaced, 0x10 full invalidation. Each view block in executeBindings runs when any bit of its
 * mask is set; for example, mask 0x19 covers an enable change, a model swap and full invalidation.
 */
public class ItemListTextfiledBindingImpl extends ItemListTextfiledBinding {

    /**
     * Null because there are no included layouts, and with sViewsWithIds also null, mapBindings
     * yields only the root and the two bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtUIDandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each edit, from the text watcher installed in executeBindings, and copies the
        // current text into model.value so the model follows user input. If the model or its value
        // LiveData is null, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of model.value.getValue()
            //         is model.value.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edtUID);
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




                    // LiveData.setValue must run on the main thread, and text watcher callbacks
                    // come from there. The notification returns as local field 2, which sets bit
                    // 0x4 and leads to setText with the same string.
                    modelValue.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings returns the root at index 0, the title TextView at 1 and the EditText at 2,
     * which is the order the private constructor casts.
     */
    public ItemListTextfiledBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemListTextfiledBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed to super is the count of observed local fields, matching ids 0 to 2 in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (EditText) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the view tags that mapBindings used to find these views, now that the views are
        // captured in fields.
        this.edtUID.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtUid.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x10 and schedules the first full bind, which
        // also installs the text watcher.
        invalidateAll();
    }

    /**
     * Assigns the flags rather than ORing them, because 0x10 alone already selects every block in
     * executeBindings: each block mask contains it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True from any setter or observer callback until the next executeBindings clears the flags.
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
     * Only the model id is accepted; any other id changes nothing and returns false.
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
     * Sets bit 0x8, which reruns every block except the watcher install. LiveData observers move
     * to the new model's fields only when executeBindings runs, not here. A null model binds the
     * defaults: a disabled field, a hidden title, null text and zero padding.
     */
    @Override
    public void setModel(@Nullable FieldNormalListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration (0 enable, 1 titleTextSource, 2
     * value). Returning true requests a rebind, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelEnable((MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelTitleTextSource((TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelValue((MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with BR._all, so only that id sets bit 0x1. The object passed in is
     * not read, because executeBindings reads model.enable again.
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
     * Sets bit 0x2, so the title text and visibility block reruns.
     */
    private boolean onChangeModelTitleTextSource(TwsMutableLiveData<java.lang.Integer> ModelTitleTextSource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which on its own selects only the value read and the setText block.
     */
    private boolean onChangeModelValue(MediatorLiveData<java.lang.String> ModelValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock before reading the model. A change that arrives
     * while views are updating then sets fresh bits for another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field name declarations
        boolean modelEnableValue = false;
        int modelEnableValueInt0 = 0;
        java.lang.String modelValueValue = null;
        int modelTitleTextSourceValue = 0;
        int modelTitleTextSourceValueInt0 = 0;
        MediatorLiveData<java.lang.String> modelValue = null;
        int modelTitleIconSource = 0;
        java.lang.String modelDigits = null;
        int modelPlaceHolderSource = 0;
        int modelMaxLength = 0;
        int modelGravity = 0;
        LayoutParameters modelLayoutParameters = null;
        java.lang.Integer modelLayoutParametersPaddingLeft = null;
        java.lang.Integer modelLayoutParametersPaddingRight = null;
        int safeUnboxModelLayoutParametersPaddingLeft = 0;
        int safeUnboxModelLayoutParametersPaddingRight = 0;
        FieldNormalListItem model = mModel;


        // Read phase: values are gathered here and written to the views afterwards. 0x1f is the
        // union of the five state bits.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                // model.enable
                MediatorLiveData<java.lang.Boolean> modelEnable = null;

                    if (model != null) {
                        // read model.enable
                        modelEnable = model.getEnable();
                    }
                    // Points observer 0 at the current enable LiveData, or drops it when that is
                    // null, so after a swap only the new model is watched. A null LiveData or null
                    // value unboxes to false.
                    updateLiveDataRegistration(0, modelEnable);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.enable.getValue())
                    modelEnableValue = ViewDataBinding.safeUnbox(modelEnable != null ? modelEnable.getValue() : null);
                    if((dirtyFlags & 0x19L) != 0) {
                        if(modelEnableValue) {
                            dirtyFlags |= 0x100L;
                        } else {
                            dirtyFlags |= 0x80L;
                        }
                    }


                    // input type: TYPE_CLASS_TEXT (1) when enabled, TYPE_NULL (0) otherwise
                    modelEnableValueInt0 = ((modelEnableValue) ? (1) : (0));
            }
            // batch finished
            if ((dirtyFlags & 0x1aL) != 0) {
                // model.titleTextSource
                TwsMutableLiveData<java.lang.Integer> modelTitleTextSource = null;

                    if (model != null) {
                        // read model.titleTextSource
                        modelTitleTextSource = model.getTitleTextSource();
                    }
                    // Observer 1 follows titleTextSource, where a null LiveData or null value
                    // unboxes to 0. Only values above 0 show the title: 5 gives visibility 0
                    // (VISIBLE), while 0, a negative value or null gives 8 (GONE).
                    updateLiveDataRegistration(1, modelTitleTextSource);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.titleTextSource.getValue())
                    modelTitleTextSourceValue = ViewDataBinding.safeUnbox(modelTitleTextSource != null ? modelTitleTextSource.getValue() : null);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.titleTextSource.getValue()) > 0
                    boolean modelTitleTextSourceValueInt0IntModelTitleTextSourceValue0 = (modelTitleTextSourceValue) > (0);
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(modelTitleTextSourceValueInt0IntModelTitleTextSourceValue0) {
                            dirtyFlags |= 0x40L;
                        } else {
                            dirtyFlags |= 0x20L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.titleTextSource.getValue()) > 0 ? 0 : 8
                    modelTitleTextSourceValueInt0 = ((modelTitleTextSourceValueInt0IntModelTitleTextSourceValue0) ? (0) : (8));
            }
            // batch finished
            if ((dirtyFlags & 0x18L) != 0) {


                    // These getters are not observed, so later changes to the icon, digits, hint,
                    // max length, padding or gravity appear only after setModel or invalidateAll.
                    if (model != null) {
                        // read model.titleIconSource
                        modelTitleIconSource = model.getTitleIconSource();
                        // read model.digits
                        modelDigits = model.getDigits();
                        // read model.placeHolderSource
                        modelPlaceHolderSource = model.getPlaceHolderSource();
                        // read model.maxLength
                        modelMaxLength = model.getMaxLength();
                        // read model.layoutParameters
                        modelLayoutParameters = model.getLayoutParameters();
                        // read model.gravity
                        modelGravity = model.getGravity();
                    }


                    // A null layoutParameters or null padding leaves the Integers null, and
                    // safeUnbox turns them into 0 padding.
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
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (model != null) {
                        // read model.value
                        modelValue = model.getValue();
                    }
                    // Observer 2 follows model.value, so writes from the inverse listener and from
                    // elsewhere both reach bit 0x4.
                    updateLiveDataRegistration(2, modelValue);


                    // A null value LiveData leaves the text null, and setText receives it
                    // unchanged.
                    if (modelValue != null) {
                        // read model.value.getValue()
                        modelValueValue = modelValue.getValue();
                    }
            }
            // batch finished
        }

        // The enable state toggles cursor, focus, touch focus and long-press together, so a
        // disabled field cannot be focused or edited by touch.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            this.edtUID.setCursorVisible(modelEnableValue);
            this.edtUID.setFocusable(modelEnableValue);
            this.edtUID.setFocusableInTouchMode(modelEnableValue);
            this.edtUID.setLongClickable(modelEnableValue);
            // Guarded by getBuildSdkInt() >= 3, so below that level only the four flags above
            // reflect the enable state.
            if (getBuildSdkInt() >= 3) {

                // api target 3
                this.edtUID.setInputType(modelEnableValueInt0);
            }
        }
        // Static setup that runs only on a model swap or full invalidation. The padding goes to
        // the root RelativeLayout, not the EditText.
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            TextViewBindingAdapter.setDigits(this.edtUID, modelDigits);
            LayoutBinding.setDrawableLeft(this.edtUID, modelTitleIconSource);
            LayoutBinding.setHint(this.edtUID, modelPlaceHolderSource);
            this.edtUID.setGravity(modelGravity);
            LayoutBinding.setMaxLength(this.edtUID, modelMaxLength);
            ViewBindingAdapter.setPaddingLeft(this.mboundView0, safeUnboxModelLayoutParametersPaddingLeft);
            ViewBindingAdapter.setPaddingRight(this.mboundView0, safeUnboxModelLayoutParametersPaddingRight);
        }
        // TextViewBindingAdapter.setText leaves the view alone when its text already matches, so
        // the round trip from the inverse listener does not rewrite the field.
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.edtUID, modelValueValue);
        }
        // Only bit 0x10 installs the watcher, so it is attached on the first bind and after
        // invalidateAll, not on a model swap. The listener reads mModel at call time.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.edtUID, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtUIDandroidTextAttrChanged);
        }
        // The title text comes from the unboxed int and the visibility from the 0 or 8 value
        // computed above.
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            LayoutBinding.setText(this.txtUid, modelTitleTextSourceValue);
            this.txtUid.setVisibility(modelTitleTextSourceValueInt0);
        }
    }
}

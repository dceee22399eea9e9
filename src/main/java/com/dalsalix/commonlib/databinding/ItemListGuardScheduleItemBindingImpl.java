/*
 * Binds a guard-schedule row to its GuardScheduleListItem. Four LiveData of the model (checked,
 * titleString, value, descString) are observed through local slots 0 to 3. Each LiveData change,
 * setModel or invalidateAll only sets a bit in mDirtyFlags and requests a rebind: 0x1, 0x2, 0x4
 * and 0x8 stand for the four LiveData, 0x10 for a new model and 0x20 for a full invalidation.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose mask matches. User input flows back the other way: the toggle writes into model.checked
 * through an inverse listener, and clicks on the row, value image and toggle go to model.doClick.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.bean.listItem.GuardScheduleListItem;

public class ItemListGuardScheduleItemBindingImpl extends ItemListGuardScheduleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The arrow image has no binding expression here, so it is located by its id and stored at
        // slot 7 of the bindings array.
        sViewsWithIds.put(R.id.img_arrow, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mModelDoClickAndroidViewViewOnClickListener;

    public ItemListGuardScheduleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects eight views into slots 0 to 7 before the private constructor
        // assigns them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemListGuardScheduleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots, matching ids 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ToggleButton) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tbValue.setTag(null);
        this.togbtnSchedule.setTag(null);
        this.txtCameraWifiLoading.setTag(null);
        this.txtState.setTag(null);
        this.txtTime.setTag(null);
        this.txtWeek.setTag(null);
        setRootTag(root);
        // This runs after the field initializers, so it replaces the all-ones start value of
        // mDirtyFlags with 0x20. The first executeBindings therefore still refreshes every view
        // and installs the toggle listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x20, so a full invalidation
                // redraws all bound views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including LiveData changes that have not been applied
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable belongs to this layout; any other id returns false so the caller
        // can tell it was not applied.
        if (BR.model == variableId) {
            setModel((com.dalsalix.view.bean.listItem.GuardScheduleListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dalsalix.view.bean.listItem.GuardScheduleListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x10 is part of every per-field mask, so a new model re-reads all four LiveData
            // and moves the observers to the new instances. It does not reinstall the toggle
            // listener, which depends on 0x20 alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 checked, 1 titleString,
        // 2 value, 3 descString. Returning true means something was marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeModelChecked((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelTitleString((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelValue((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelDescString((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelChecked(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ModelChecked, int fieldId) {
        // Only whole-object changes (BR._all) are tracked; any other field id leaves the flags
        // alone and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitleString(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ModelTitleString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelValue(androidx.lifecycle.MediatorLiveData<java.lang.String> ModelValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescString(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ModelDescString, int fieldId) {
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
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelValueValue = null;
        java.lang.String modelTitleStringValue = null;
        boolean ModelChecked = false;
        android.view.View.OnClickListener modelDoClickAndroidViewViewOnClickListener = null;
        java.lang.String modelDescStringValue = null;
        int txtStateVisibility = 0;
        int togbtnScheduleVisibility = 0;
        int tbValueVisibility = 0;
        int txtCameraWifiLoadingVisibility = 0;
        // The model is read once into a local so the whole pass works on one instance even if
        // setModel runs meanwhile.
        GuardScheduleListItem model = mModel;

        // 0x3f covers all six bits, and every later mask is a subset of it, so with no bits set
        // nothing below is applied.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the checked LiveData (0x1) plus new model (0x10) plus full invalidation
            // (0x20).
            if ((dirtyFlags & 0x31L) != 0) {
                    // read model.checked
                    TwsMutableLiveData<java.lang.Boolean> modelChecked = null;
                    if (model != null) {
                        // read model.getChecked()
                        modelChecked = model.getChecked();
                    }
                    // Registering even a null LiveData drops the observer slot 0 held before, so a
                    // previous model's checked no longer drives this row.
                    updateLiveDataRegistration(0, modelChecked);


                    if (modelChecked != null) {
                        // read model.checked.value
                        java.lang.Boolean modelCheckedValue = modelChecked.getValue();


                        // read safeUnbox(model.checked.value)
                        ModelChecked = ViewDataBinding.safeUnbox(modelCheckedValue);
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    TwsMutableLiveData<java.lang.String> modelTitleString = null;
                    if (model != null) {
                        // read model.titleString
                        modelTitleString = model.getTitleString();
                    }
                    // Slot 1 now follows the current model's titleString, and its changes set 0x2.
                    updateLiveDataRegistration(1, modelTitleString);

                    if (modelTitleString != null) {
                        // read model.titleString.value
                        modelTitleStringValue = modelTitleString.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    MediatorLiveData<java.lang.String> modelValue = null;
                    // displayType is a plain int that is not observed. It is re-read only with a
                    // value change, a new model or a full invalidation, and it stays 0 when the
                    // model is null.
                    int modelDisplayType = 0;
                    if (model != null) {
                        // read model.value
                        modelValue = model.getValue();
                        // read model.displayType
                        modelDisplayType = model.getDisplayType();
                    }
                    updateLiveDataRegistration(2, modelValue);

                    if (modelValue != null) {
                        // read model.value.value
                        modelValueValue = modelValue.getValue();
                    }

                    // read model.displayType == 0
                    boolean modelDisplayTypeIsZero = modelDisplayType == 0;

                    // each display type shows its own value view, the others stay invisible
                    txtStateVisibility = modelDisplayTypeIsZero ? View.VISIBLE : View.INVISIBLE;
                    // Example: displayType 1 makes txtState and tbValue INVISIBLE, togbtnSchedule
                    // VISIBLE and the loading text GONE. A null model keeps displayType 0 and a
                    // null value, so txtState shows together with the loading text.
                    togbtnScheduleVisibility = (modelDisplayType == 1) ? View.VISIBLE : View.INVISIBLE;
                    tbValueVisibility = (modelDisplayType == 2) ? View.VISIBLE : View.INVISIBLE;

                    // the loading text shows for display type 0 while no value is present
                    txtCameraWifiLoadingVisibility = (modelDisplayTypeIsZero && modelValueValue == null) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    TwsMutableLiveData<java.lang.String> modelDescString = null;
                    if (model != null) {
                        // read model.descString
                        modelDescString = model.getDescString();
                    }
                    updateLiveDataRegistration(3, modelDescString);

                    if (modelDescString != null) {
                        // read model.descString.value
                        modelDescStringValue = modelDescString.getValue();
                    }
            }
            // The shared listener is refreshed only on a new model or a full invalidation. With a
            // null model the local stays null, so the three views below lose their click listener.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (model != null) {
                        // read model::doClick
                        if (mModelDoClickAndroidViewViewOnClickListener == null) {
                            mModelDoClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue returns the same instance here because the model was just
                        // checked to be non-null.
                        modelDoClickAndroidViewViewOnClickListener = mModelDoClickAndroidViewViewOnClickListener.setValue(model);
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            // The row, the value image and the toggle share one listener, so tapping any of them
            // calls the model's doClick with the tapped view.
            this.mboundView0.setOnClickListener(modelDoClickAndroidViewViewOnClickListener);
            this.tbValue.setOnClickListener(modelDoClickAndroidViewViewOnClickListener);
            // These visibilities are applied only on a new model or a full invalidation. A
            // value-only change (0x4) leaves them as they are, while the loading text below also
            // follows the value.
            this.tbValue.setVisibility(tbValueVisibility);
            this.togbtnSchedule.setOnClickListener(modelDoClickAndroidViewViewOnClickListener);
            this.togbtnSchedule.setVisibility(togbtnScheduleVisibility);
            this.txtState.setVisibility(txtStateVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.togbtnSchedule, ModelChecked);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on a full invalidation. The inverse listener watches the toggle's checked
            // state, and no plain OnCheckedChangeListener is attached.
            CompoundButtonBindingAdapter.setListeners(this.togbtnSchedule, (CompoundButton.OnCheckedChangeListener)null, togbtnScheduleandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.txtCameraWifiLoading.setVisibility(txtCameraWifiLoadingVisibility);
            TextViewBindingAdapter.setText(this.txtState, modelValueValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.txtTime, modelTitleStringValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.txtWeek, modelDescStringValue);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener togbtnScheduleandroidCheckedAttrChanged = new InverseBindingListener() {
        // Reads the toggle's new state and writes it into model.checked only when both the model
        // and its checked LiveData exist. Otherwise the user's toggle is not stored on any model.
        @Override
        public void onChange() {
            // Inverse of model.checked
            //         is model.checked = (boolean) callbackArg_0
            boolean callbackArg_0 = togbtnSchedule.isChecked();
            // localize variables for thread safety
            // model
            com.dalsalix.view.bean.listItem.GuardScheduleListItem model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.checked
            com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> modelChecked = null;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelChecked = model.getChecked();

                boolean modelCheckedJavaLangObjectNull = false;

                modelCheckedJavaLangObjectNull = (modelChecked) != (null);
                if (modelCheckedJavaLangObjectNull) {




                    modelChecked.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Holds the model that clicks are forwarded to. Being static, it keeps no reference to the
     * binding.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalsalix.view.bean.listItem.GuardScheduleListItem value;
        public OnClickListenerImpl setValue(com.dalsalix.view.bean.listItem.GuardScheduleListItem value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener and so clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.doClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

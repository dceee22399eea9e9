/*
 * Binds a ChangeDeviceNameListItem to a row that holds a nickname EditText, two RadioGroups
 * sharing one checked id, and an error-message row, in both directions. The model's value,
 * checkedId and errorText LiveData are observed through slots 0, 1 and 2. Each change sets a bit
 * in mDirtyFlags and asks for a rebind, and executeBindings then pushes only the parts whose bits
 * are set into the views. User edits flow back through the inverse listeners, which write the text
 * or checked id into the same LiveData. setModel sets the model bit, which makes every part
 * recompute and moves the observers onto the new model's LiveData.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.bean.listItem.ChangeDeviceNameListItem;
import com.dalsalix.view.bean.listItem.LayoutParameters;

public class ItemListChangeDeviceNameBindingImpl extends ItemListChangeDeviceNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding tag to slots 6 to 11 of the bindings array that
        // mapBindings fills, so the six radio buttons can be handed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_btn_1, 6);
        sViewsWithIds.put(R.id.radio_btn_2, 7);
        sViewsWithIds.put(R.id.radio_btn_3, 8);
        sViewsWithIds.put(R.id.radio_btn_4, 9);
        sViewsWithIds.put(R.id.radio_btn_5, 10);
        sViewsWithIds.put(R.id.radio_btn_6, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    private OnCheckedChangeListenerImpl mModelOnCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtNickNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the EditText's text changes and copies the current text into model.value;
        // nothing is written when the model or its value LiveData is null.
        @Override
        public void onChange() {
            // Inverse of model.value.getValue()
            //         is model.value.setValue(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtNickName);
            // localize variables for thread safety
            // model
            ChangeDeviceNameListItem model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.value != null
            boolean modelValueJavaLangObjectNull = false;
            // model.value
            MediatorLiveData<String> modelValue = null;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelValue = model.getValue();

                modelValueJavaLangObjectNull = (modelValue) != (null);
                if (modelValueJavaLangObjectNull) {




                    modelValue.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener radioGroup1androidCheckedButtonAttrChanged = new InverseBindingListener() {
        // Reads radioGroup1's checked id, which RadioGroup reports as -1 when nothing is checked,
        // and stores it in model.checkedId. The other group writes to the same LiveData, so
        // whichever group changed last decides the stored id.
        @Override
        public void onChange() {
            // Inverse of model.checkedId.getValue()
            //         is model.checkedId.setValue(callbackArg_0)
            int callbackArg_0 = radioGroup1.getCheckedRadioButtonId();
            // localize variables for thread safety
            // model.checkedId != null
            boolean modelCheckedIdJavaLangObjectNull = false;
            // model.checkedId
            TwsMutableLiveData<Integer> modelCheckedId = null;
            // model
            ChangeDeviceNameListItem model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelCheckedId = model.getCheckedId();

                modelCheckedIdJavaLangObjectNull = (modelCheckedId) != (null);
                if (modelCheckedIdJavaLangObjectNull) {




                    modelCheckedId.setValue(((int) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener radioGroup2androidCheckedButtonAttrChanged = new InverseBindingListener() {
        // Mirror of the radioGroup1 listener for radioGroup2, writing into the same
        // model.checkedId.
        @Override
        public void onChange() {
            // Inverse of model.checkedId.getValue()
            //         is model.checkedId.setValue(callbackArg_0)
            int callbackArg_0 = radioGroup2.getCheckedRadioButtonId();
            // localize variables for thread safety
            // model.checkedId != null
            boolean modelCheckedIdJavaLangObjectNull = false;
            // model.checkedId
            TwsMutableLiveData<Integer> modelCheckedId = null;
            // model
            ChangeDeviceNameListItem model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelCheckedId = model.getCheckedId();

                modelCheckedIdJavaLangObjectNull = (modelCheckedId) != (null);
                if (modelCheckedIdJavaLangObjectNull) {




                    modelCheckedId.setValue(((int) (callbackArg_0)));
                }
            }
        }
    };
    /* dirty flags
        0x1L: model.value
        0x2L: model.checkedId
        0x4L: model.errorText
        0x8L: model
        0x10L: initial binding
        0x20L / 0x40L: model.errorText.value != null / == null
    */
    private long mDirtyFlags = -1L;

    public ItemListChangeDeviceNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated row and fills a 12-slot array: tagged views go to slots 0
        // to 5 (root, both groups, EditText, error row, error text), and id-only views from
        // sViewsWithIds go to slots 6 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemListChangeDeviceNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed to the base is the number of observable slots, matching the three LiveData
        // registrations in executeBindings; each view is cast from its fixed slot.
        super(bindingComponent, root, 3
            , (EditText) bindings[3]
            , (LinearLayout) bindings[4]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[10]
            , (RadioButton) bindings[11]
            , (RadioGroup) bindings[1]
            , (RadioGroup) bindings[2]
            , (TextView) bindings[5]
            );
        // Clearing the binding tags marks these views as consumed, and setRootTag links this
        // binding to the root view so it can be looked up from that view.
        this.edtNickName.setTag(null);
        this.llErrorMsg.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioGroup1.setTag(null);
        this.radioGroup2.setTag(null);
        this.txtErrorMsg.setTag(null);
        setRootTag(root);
        // Queues the first binding with only the initial bit 0x10, which selects every branch in
        // executeBindings because each mask includes it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags, because 0x10 alone already redoes every
                // view update.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the initial 0x10, counts as pending work until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false, so the caller learns the variable
        // does not belong to this layout.
        if (BR.model == variableId) {
            setModel((ChangeDeviceNameListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ChangeDeviceNameListItem Model) {
        // The field is written before the bit is set, so a rebind that runs after the lock sees
        // the new model. notifyPropertyChanged informs observers of BR.model, and requestRebind
        // schedules executeBindings.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration: 0 for value, 1 for
        // checkedId, 2 for errorText. An unknown slot returns false, and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeModelValue((MediatorLiveData<String>) object, fieldId);
            case 1 :
                return onChangeModelCheckedId((TwsMutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeModelErrorText((TwsMutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelValue(MediatorLiveData<String> ModelValue, int fieldId) {
        // LiveData changes arrive with BR._all. Only then is the value bit set and true returned,
        // which makes the base request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCheckedId(TwsMutableLiveData<Integer> ModelCheckedId, int fieldId) {
        // Same rule for checkedId, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelErrorText(TwsMutableLiveData<String> ModelErrorText, int fieldId) {
        // Same rule for errorText, using bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change arriving while views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangeDeviceNameListItem model = mModel;
        OnCheckedChangeListenerImpl checkedChangeListener = null;
        String modelValueGetValue = null;
        String modelErrorTextGetValue = null;
        int modelErrorTextVisibility = 0;
        // These defaults stand when the model or a LiveData is null; safeUnbox also turns a null
        // Integer into 0.
        int modelLayoutParametersBackgroundColorSource = 0;
        int modelCheckedIdGetValue = 0;

        // 0x1f covers every known bit. Each inner mask adds the model bit 0x8 and the initial bit
        // 0x10 to its own LiveData bit, so a new model or the first pass recomputes everything.
        // Example: if only checkedId changed, the flags are 0x2, which hits 0x1a but not 0x18,
        // 0x19 or 0x1c, so only the radio groups are updated.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                LayoutParameters modelLayoutParameters = null;
                if (model != null) {
                    // One listener object is reused across rebinds. setValue points it at the
                    // current model, and the local stays null when there is no model.
                    if (mModelOnCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) {
                        mModelOnCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
                    }
                    checkedChangeListener = mModelOnCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener.setValue(model);
                    modelLayoutParameters = model.getLayoutParameters();
                }
                // With no LayoutParameters or a null source, safeUnbox yields 0, and
                // setBackgroundResource(0) later removes the row background.
                modelLayoutParametersBackgroundColorSource = ViewDataBinding.safeUnbox(modelLayoutParameters != null
                        ? modelLayoutParameters.getBackgroundColorSource() : null);
            }
            if ((dirtyFlags & 0x19L) != 0) {
                MediatorLiveData<String> modelValue = null;
                if (model != null) {
                    modelValue = model.getValue();
                }
                // Registering slot 0 again moves the observer onto this model's LiveData, or drops
                // it when modelValue is null, so a previous model's value no longer marks this
                // binding dirty.
                updateLiveDataRegistration(0, modelValue);
                if (modelValue != null) {
                    modelValueGetValue = modelValue.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                TwsMutableLiveData<Integer> modelCheckedId = null;
                if (model != null) {
                    modelCheckedId = model.getCheckedId();
                }
                updateLiveDataRegistration(1, modelCheckedId);
                // A null LiveData or a null value becomes checked id 0.
                modelCheckedIdGetValue = ViewDataBinding.safeUnbox(modelCheckedId != null ? modelCheckedId.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                TwsMutableLiveData<String> modelErrorText = null;
                if (model != null) {
                    modelErrorText = model.getErrorText();
                }
                updateLiveDataRegistration(2, modelErrorText);
                if (modelErrorText != null) {
                    modelErrorTextGetValue = modelErrorText.getValue();
                }

                // Only null counts as "no error"; an empty string still makes the row VISIBLE.
                // INVISIBLE keeps the row's space in the layout.
                boolean modelErrorTextGetValueJavaLangObjectNull = (modelErrorTextGetValue) == (null);
                if(modelErrorTextGetValueJavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
                // the error row is hidden while there is no error text
                modelErrorTextVisibility = ((modelErrorTextGetValueJavaLangObjectNull) ? (View.INVISIBLE) : (View.VISIBLE));
            }
        }
        // The nickname text is written on a value, model or initial change.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.edtNickName, modelValueGetValue);
        }
        // The text watcher that carries the inverse listener is attached only when 0x10 is set,
        // which happens through invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.edtNickName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtNickNameandroidTextAttrChanged);
        }
        // Visibility and message come from the same errorText read, so the row and its text change
        // together.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.llErrorMsg.setVisibility(modelErrorTextVisibility);
            TextViewBindingAdapter.setText(this.txtErrorMsg, modelErrorTextGetValue);
        }
        // Both groups share the model's checked-change listener, and each keeps its own inverse
        // listener; with a null model the checked listener passed is null.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView0.setBackgroundResource(modelLayoutParametersBackgroundColorSource);
            RadioGroupBindingAdapter.setListeners(this.radioGroup1, checkedChangeListener, radioGroup1androidCheckedButtonAttrChanged);
            RadioGroupBindingAdapter.setListeners(this.radioGroup2, checkedChangeListener, radioGroup2androidCheckedButtonAttrChanged);
        }
        // Both groups receive the same checked id; with no model or no value that id is 0.
        if ((dirtyFlags & 0x1aL) != 0) {
            RadioGroupBindingAdapter.setCheckedButton(this.radioGroup1, modelCheckedIdGetValue);
            RadioGroupBindingAdapter.setCheckedButton(this.radioGroup2, modelCheckedIdGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements RadioGroup.OnCheckedChangeListener{
        private ChangeDeviceNameListItem value;
        /**
         * Returns itself only for a non-null model, so a null model yields a null listener for the
         * groups.
         */
        public OnCheckedChangeListenerImpl setValue(ChangeDeviceNameListItem value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Forwards the group and the new id to the model's onCheckedChanged.
            this.value.onCheckedChanged(group, checkedId) ; 
        }
    }
}

/*
 * Binds a ListItem to a row whose root RelativeLayout holds a title TextView and a CheckBox. The
 * checkbox mirrors model.enable both ways: executeBindings writes the LiveData value into it, and
 * an inverse listener writes user toggles back. The title comes from model.titleTextSource, the
 * layout parameters supply the row's left and right padding, and a row click is forwarded to
 * model.doClick. Changes to the two LiveData set dirty bits through onFieldChange, and
 * executeBindings updates only the views those bits select.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;

import com.dalsalix.commonlib.BR;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.activity.LayoutBinding;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.ListItem;

public class ItemListCheckboxBindingImpl extends ItemListCheckboxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because every bound view carries a binding tag, so mapBindings needs no id
        // table and no included layouts.
        sViewsWithIds = null;
    }
    // variables
    private OnClickListenerImpl mModelDoClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener cbDefaultPwdandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the checkbox is toggled and stores isChecked into model.enable; the write is
        // skipped when the model or its enable LiveData is null.
        @Override
        public void onChange() {
            // Inverse of model.enable.getValue()
            //         is model.enable.setValue(callbackArg_0)
            boolean callbackArg_0 = cbDefaultPwd.isChecked();
            // localize variables for thread safety
            // model
            ListItem model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.enable
            MediatorLiveData<Boolean> modelEnable = null;
            // model.enable != null
            boolean modelEnableJavaLangObjectNull = false;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelEnable = model.getEnable();

                modelEnableJavaLangObjectNull = (modelEnable) != (null);
                if (modelEnableJavaLangObjectNull) {




                    modelEnable.setValue(((Boolean) (callbackArg_0)));
                }
            }
        }
    };
    /* dirty flags
        0x1L: model.enable
        0x2L: model.titleTextSource
        0x4L: model
        0x8L: initial binding
    */
    private long mDirtyFlags = -1L;

    public ItemListCheckboxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots from the tags: 0 is the root RelativeLayout, 1 the title
        // and 2 the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemListCheckboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for enable and 1 for titleTextSource.
        super(bindingComponent, root, 2
            , (CheckBox) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.cbDefaultPwd.setTag(null);
        this.rlOldPwd.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Queues the first binding with the initial bit 0x8, which every mask in executeBindings
        // includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x8, which alone redoes every view update.
                mDirtyFlags = 0x8L;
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
        // Only BR.model is handled; other ids return false.
        if (BR.model == variableId) {
            setModel((ListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ListItem Model) {
        // Bit 0x4 forces all three groups in executeBindings to rerun, which moves the LiveData
        // observers onto the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateLiveDataRegistration: 0 is enable and 1 is titleTextSource; any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEnable((MediatorLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeModelTitleTextSource((TwsMutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEnable(MediatorLiveData<Boolean> ModelEnable, int fieldId) {
        // Only whole-object changes, which LiveData reports as BR._all, set the enable bit and
        // trigger a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitleTextSource(TwsMutableLiveData<Integer> ModelTitleTextSource, int fieldId) {
        // Same rule for titleTextSource, using bit 0x2.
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
        // Copying and clearing the flags under the lock lets a change that lands during the update
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListItem model = mModel;
        OnClickListenerImpl modelDoClickAndroidViewViewOnClickListener = null;
        int modelTitleTextSourceGetValue = 0;
        int modelLayoutParametersPaddingLeft = 0;
        int modelLayoutParametersPaddingRight = 0;
        boolean modelEnableGetValue = false;

        // 0xf covers all bits. Each group ORs its own LiveData bit with model 0x4 and initial 0x8:
        // enable uses 0xd, the title 0xe, and layout and click 0xc. Example: a titleTextSource
        // change gives 0x2, which matches only 0xe, so only the title is reset.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                MediatorLiveData<Boolean> modelEnable = null;
                if (model != null) {
                    modelEnable = model.getEnable();
                }
                updateLiveDataRegistration(0, modelEnable);
                // A null LiveData or a null value unboxes to false, leaving the box unchecked.
                modelEnableGetValue = ViewDataBinding.safeUnbox(modelEnable != null ? modelEnable.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                TwsMutableLiveData<Integer> modelTitleTextSource = null;
                if (model != null) {
                    modelTitleTextSource = model.getTitleTextSource();
                }
                updateLiveDataRegistration(1, modelTitleTextSource);
                // A missing title source unboxes to 0 before it reaches LayoutBinding.setText.
                modelTitleTextSourceGetValue = ViewDataBinding.safeUnbox(modelTitleTextSource != null ? modelTitleTextSource.getValue() : null);
            }
            if ((dirtyFlags & 0xcL) != 0) {
                LayoutParameters modelLayoutParameters = null;
                if (model != null) {
                    modelLayoutParameters = model.getLayoutParameters();
                    // The click listener object is created once and pointed at each new model.
                    // With no model the local stays null, and the row's click listener is set to
                    // null.
                    if (mModelDoClickAndroidViewViewOnClickListener == null) {
                        mModelDoClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    modelDoClickAndroidViewViewOnClickListener = mModelDoClickAndroidViewViewOnClickListener.setValue(model);
                }
                Integer paddingLeft = null;
                Integer paddingRight = null;
                if (modelLayoutParameters != null) {
                    paddingLeft = modelLayoutParameters.getPaddingLeft();
                    paddingRight = modelLayoutParameters.getPaddingRight();
                }
                // Missing layout parameters or paddings become 0, so the row then has no side
                // padding.
                modelLayoutParametersPaddingLeft = ViewDataBinding.safeUnbox(paddingLeft);
                modelLayoutParametersPaddingRight = ViewDataBinding.safeUnbox(paddingRight);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbDefaultPwd, modelEnableGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The inverse listener is attached only when 0x8 is set, by the first binding or by
            // invalidateAll; no plain checked-change listener is passed.
            CompoundButtonBindingAdapter.setListeners(this.cbDefaultPwd, (CompoundButton.OnCheckedChangeListener)null, cbDefaultPwdandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The click handler and paddings change together because they share the model/initial
            // mask 0xc.
            this.rlOldPwd.setOnClickListener(modelDoClickAndroidViewViewOnClickListener);
            ViewBindingAdapter.setPaddingLeft(this.rlOldPwd, modelLayoutParametersPaddingLeft);
            ViewBindingAdapter.setPaddingRight(this.rlOldPwd, modelLayoutParametersPaddingRight);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            LayoutBinding.setText(this.tvTitle, modelTitleTextSourceGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ListItem value;
        public OnClickListenerImpl setValue(ListItem value) {
            this.value = value;
            // Returns null instead of itself when the model is null.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Forwards the clicked view to the model's doClick.
            this.value.doClick(view) ; 
        }
    }
}

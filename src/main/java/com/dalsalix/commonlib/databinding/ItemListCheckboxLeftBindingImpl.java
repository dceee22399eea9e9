/*
 * Binds a ListItem to the checkbox row. The checkbox's checked state follows model.enable in both
 * directions, the title follows model.titleTextSource, and the outer RelativeLayout gets the
 * model's click handler and its left and right padding. Setters and LiveData callbacks only OR
 * bits into mDirtyFlags under the object lock and request a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose mask matches. Observer slot 0 holds
 * model.enable and slot 1 holds model.titleTextSource, and each slot is re-pointed on every pass
 * that reads it.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.ListItem;

public class ItemListCheckboxLeftBindingImpl extends ItemListCheckboxLeftBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ll_container is found by its id and stored at index 3; the root, checkbox and title at
        // indexes 0 to 2 are found through the binding tags that the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 3);
    }
    // variables
    private OnClickListenerImpl mModelDoClickAndroidViewViewOnClickListener;

    public ItemListCheckboxLeftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListCheckboxLeftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves the two LiveData observer slots that updateLiveDataRegistration uses in
        // executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // The tags only served to locate these views in mapBindings, so they are reset to null
        // once the fields hold the views.
        this.cbDefaultPwd.setTag(null);
        this.rlOldPwd.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Runs after the fields are set, so the first pass binds every view and installs the
        // checkbox's write-back listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone is enough, because every mask tested in
                // executeBindings (0xd, 0xe, 0xc, 0x8) contains it, so one pass refreshes every
                // view.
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
        // Only the model variable is accepted and any other id returns false; a value of another
        // type fails the ListItem cast with ClassCastException.
        if (BR.model == variableId) {
            setModel((ListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 falls in masks 0xd, 0xe and 0xc, so the checkbox, title, click listener and
            // padding are all re-read from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; a true result tells
        // the base class the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEnable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelTitleTextSource((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEnable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelEnable, int fieldId) {
        // Only a whole-value change (BR._all) of model.enable counts. It sets 0x1, which reaches
        // only the checkbox through mask 0xd.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitleTextSource(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelTitleTextSource, int fieldId) {
        // Bit 0x2 reaches only the title, through mask 0xe.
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
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are updating sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model or one of its values is null.
        // For example, a null model leaves the checkbox unchecked, the title bound to 0, no click
        // listener and zero padding.
        int modelTitleTextSourceValue = 0;
        int modelLayoutParametersPaddingRightInt = 0;
        int modelLayoutParametersPaddingLeftInt = 0;
        boolean modelEnableValue = false;
        java.lang.Integer modelLayoutParametersPaddingRight = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> modelTitleTextSource = null;
        android.view.View.OnClickListener modelDoClickAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> modelEnable = null;
        java.lang.Integer modelLayoutParametersPaddingLeft = null;
        com.dalsalix.view.bean.listItem.LayoutParameters modelLayoutParameters = null;
        com.dalsalix.view.bean.listItem.ListItem model = mModel;


        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {
                        if (model != null) {
                            // read model.enable
                            modelEnable = model.getEnable();
                        }
                        // Re-points slot 0 at the current LiveData, so a replaced model.enable
                        // stops notifying this binding; passing null just removes the observer.
                        updateLiveDataRegistration(0, modelEnable);


                        // safeUnbox maps a null Boolean to false, so an unset value unchecks the
                        // box.
                        if (modelEnable != null) {
                            // read model.enable.getValue()
                            modelEnableValue = ViewDataBinding.safeUnbox(modelEnable.getValue());
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (model != null) {
                            // read model.titleTextSource
                            modelTitleTextSource = model.getTitleTextSource();
                        }
                        updateLiveDataRegistration(1, modelTitleTextSource);


                        // A null Integer becomes 0 through safeUnbox, and LayoutBinding.setText
                        // then receives 0.
                        if (modelTitleTextSource != null) {
                            // read model.titleTextSource.getValue()
                            modelTitleTextSourceValue = ViewDataBinding.safeUnbox(modelTitleTextSource.getValue());
                        }
                }
                if ((dirtyFlags & 0xcL) != 0) {



                        if (model != null) {
                            // read model.layoutParameters
                            modelLayoutParameters = model.getLayoutParameters();
                            // read model::doClick
                        if (mModelDoClickAndroidViewViewOnClickListener == null) {
                            mModelDoClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            }
                            modelDoClickAndroidViewViewOnClickListener = mModelDoClickAndroidViewViewOnClickListener.setValue(model);
                        }


                        if (modelLayoutParameters != null) {
                            // read model.layoutParameters.paddingLeft
                            modelLayoutParametersPaddingLeft = modelLayoutParameters.getPaddingLeft();
                            // read model.layoutParameters.paddingRight
                            modelLayoutParametersPaddingRight = modelLayoutParameters.getPaddingRight();
                        }


                        // Padding values are boxed Integers, and a null on either side leaves that
                        // side at 0. For example, paddingLeft 16 with paddingRight null gives 16
                        // left and 0 right.
                        if (modelLayoutParametersPaddingLeft != null) {
                            // read ((model.layoutParameters).paddingLeft).intValue()
                            modelLayoutParametersPaddingLeftInt = modelLayoutParametersPaddingLeft.intValue();
                        }
                        if (modelLayoutParametersPaddingRight != null) {
                            // read ((model.layoutParameters).paddingRight).intValue()
                            modelLayoutParametersPaddingRightInt = modelLayoutParametersPaddingRight.intValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbDefaultPwd, modelEnableValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Bit 0x8 is set only by invalidateAll, so the inverse listener is installed on the
            // first pass and not re-added when the model changes. The null argument means no plain
            // change listener is set.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbDefaultPwd, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbDefaultPwdandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null model the listener is null, which removes any earlier click handler from
            // the row.
            this.rlOldPwd.setOnClickListener(modelDoClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.rlOldPwd, modelLayoutParametersPaddingLeftInt);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.rlOldPwd, modelLayoutParametersPaddingRightInt);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.dalsalix.view.activity.LayoutBinding.setText(this.tvTitle, modelTitleTextSourceValue);
        }
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener cbDefaultPwdandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the checkbox state back into model.enable
            boolean callbackArg_0 = cbDefaultPwd.isChecked();
            // mModel is read at change time, so the new checked state goes to whichever model is
            // bound now; with no model or no enable LiveData the state is dropped.
            com.dalsalix.view.bean.listItem.ListItem modelLocal = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.enable
            androidx.lifecycle.MediatorLiveData<java.lang.Boolean> modelEnable = null;
            // model
            modelJavaLangObjectNull = (modelLocal) != (null);



            if (modelJavaLangObjectNull) {


                // read model.enable
                modelEnable = modelLocal.getEnable();
                // model.enable != null
                boolean modelEnableJavaLangObjectNull = false;

                modelEnableJavaLangObjectNull = (modelEnable) != (null);
                if (modelEnableJavaLangObjectNull) {




                    // setValue makes model.enable notify slot 0, which sets bit 0x1 and re-applies
                    // the same checked state on the next pass.
                    modelEnable.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalsalix.view.bean.listItem.ListItem value;
        public OnClickListenerImpl setValue(com.dalsalix.view.bean.listItem.ListItem value) {
            this.value = value;
            // Returning null for a null model lets executeBindings clear the row's click listener
            // instead of leaving one tied to an old model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, since setValue returns null
            // otherwise.
            this.value.doClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.enable
        flag 1 (0x2L): model.titleTextSource
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}

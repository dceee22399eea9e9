/*
 * Binds a FieldPasswordListItem model to a row holding a title TextView, a password EditText and
 * an ImageView toggle button, and keeps the views in step with three LiveData fields of the model.
 * setModel and the LiveData callbacks routed through onFieldChange only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and updates just the
 * views tied to them. Text typed into the EditText flows back into the model's value through an
 * inverse-binding listener. A reused click listener forwards taps on the button to the model's
 * togglePassword.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

/**
 * Dirty bits: 0x1 is the title LiveData, 0x2 the value LiveData, 0x4 the secure-mode LiveData, 0x8
 * a replaced model and 0x10 a full refresh. Each group of views in executeBindings is tested
 * against its own LiveData bit together with 0x8 and 0x10, so a model swap or full refresh always
 * reaches it.
 */
public class ItemListFieldPasswordRightBindingImpl extends ItemListFieldPasswordRightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both stay null because the layout has no included layouts and no views found by id
        // alone, so mapBindings returns only the bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created on the first bind with a model and reused afterwards; each rebind only changes the
     * model it forwards clicks to.
     */
    @Nullable
    private OnClickListenerImpl mModelTogglePasswordAndroidViewViewOnClickListener;

    public ItemListFieldPasswordRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views of the root into an array whose indexes the private
        // constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListFieldPasswordRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching the three cases of onFieldChange
        // and the ids passed to updateLiveDataRegistration. Index 0 is the root RelativeLayout, 1
        // the title TextView, 2 the EditText and 3 the toggle ImageView.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The binding tags have served mapBindings in finding the views, so they are cleared from
        // the views.
        this.btnPwdIsshow.setTag(null);
        this.editPassword.setTag(null);
        this.rlOldPwd.setTag(null);
        this.txtUid.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views show null-model defaults and get their text
        // watcher before any setModel call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone matches every mask tested in
                // executeBindings, so any earlier pending bits are still covered. This also
                // replaces the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is handled; any other id returns false so the caller knows it
        // was not applied.
        if (BR.model == variableId) {
            setModel((com.dalsalix.view.bean.listItem.FieldPasswordListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dalsalix.view.bean.listItem.FieldPasswordListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 matches every group mask except the text-watcher one (0x10). A new model
            // therefore re-reads every property and re-registers all three LiveData fields but
            // leaves the installed watcher alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the local field ids given to updateLiveDataRegistration in
        // executeBindings: 0 title, 1 value, 2 secure mode. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitleTextSource((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelValue((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelSecureMode((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitleTextSource(com.dalsalix.data.TwsMutableLiveData<Integer> ModelTitleTextSource, int fieldId) {
        // Only a whole-object change (BR._all) counts; it sets the title bit 0x1, and returning
        // true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelValue(androidx.lifecycle.MediatorLiveData<java.lang.String> ModelValue, int fieldId) {
        // Same pattern for the value LiveData with bit 0x2; this is also how text written back by
        // the inverse listener returns to the EditText.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSecureMode(com.dalsalix.data.TwsMutableLiveData<Boolean> ModelSecureMode, int fieldId) {
        // Same pattern for the secure-mode LiveData with bit 0x4, which drives input type, icon
        // and tint together.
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
        // The bits are copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.view.bean.listItem.FieldPasswordListItem Model = mModel;
        androidx.lifecycle.MediatorLiveData<java.lang.String> modelValue = null;
        java.lang.String modelValueGetValue = null;
        int modelPlaceHolderSource = 0;
        android.graphics.drawable.Drawable modelBtnImage = null;
        android.content.res.ColorStateList modelBtnImageTint = null;
        int modelTitleTextSourceGetValueViewVISIBLEViewGONE = 0;
        int modelTitleTextSourceGetValueInt0 = 0;
        int modelTitleIconSource = 0;
        int modelSecureModeInputType = 0;
        java.lang.Integer modelLayoutParametersPaddingLeft = null;
        java.lang.Integer modelLayoutParametersPaddingRight = null;
        int modelLayoutParametersPaddingLeftUnboxModelLayoutParametersPaddingLeftInt0 = 0;
        com.dalsalix.view.bean.listItem.LayoutParameters modelLayoutParameters = null;
        OnClickListenerImpl modelTogglePasswordAndroidViewViewOnClickListener = null;
        int modelLayoutParametersPaddingRightUnboxModelLayoutParametersPaddingRightInt0 = 0;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> modelTitleTextSource = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> modelSecureMode = null;
        boolean modelSecureModeGetValue = false;
        boolean modelTitleTextSourceGetValueInt0UnboxModelTitleTextSourceGetValueInt0 = false;

        // 0x1f is the union of the five low bits; nothing is read if none of them is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Title group: runs for the title bit, a model swap or a full refresh. Example: if
            // only the title LiveData changed (0x1), this block and the txtUid update run, while
            // padding, input type and text are skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (Model != null) {
                        // read Model.titleTextSource
                        modelTitleTextSource = Model.getTitleTextSource();
                    }
                    // Observes the current title LiveData under local id 0, so later changes reach
                    // onChangeModelTitleTextSource; with a null model or LiveData, no title
                    // LiveData is observed.
                    updateLiveDataRegistration(0, modelTitleTextSource);

                if (modelTitleTextSource != null) {
                    // read Model.titleTextSource.getValue()
                    modelTitleTextSourceGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(modelTitleTextSource.getValue());
                }


                // read Model.titleTextSource.getValue() > 0
                modelTitleTextSourceGetValueInt0UnboxModelTitleTextSourceGetValueInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(modelTitleTextSourceGetValueInt0)) > (0);
                // A null LiveData or null value unboxes to 0, which counts as no title. Example: a
                // value of 5 gives VISIBLE, while null or 0 gives GONE. The bits 0x40 and 0x20
                // only mark in the local copy which side was chosen.
                if((dirtyFlags & 0x19L) != 0) {
                    if(modelTitleTextSourceGetValueInt0UnboxModelTitleTextSourceGetValueInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read Model.titleTextSource.getValue() > 0 ? View.VISIBLE : View.GONE
                modelTitleTextSourceGetValueViewVISIBLEViewGONE = ((modelTitleTextSourceGetValueInt0UnboxModelTitleTextSourceGetValueInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // These model properties are not LiveData, so they are re-read only on a model swap or
            // a full refresh, never on a LiveData change.
            if ((dirtyFlags & 0x18L) != 0) {

                    // With a null model every value here keeps its default: 0 for the icon and
                    // hint, a null click listener and, after safeUnbox below, padding 0.
                    if (Model != null) {
                        // read Model.titleIconSource
                        modelTitleIconSource = Model.getTitleIconSource();
                        // read Model.placeHolderSource
                        modelPlaceHolderSource = Model.getPlaceHolderSource();

                        // read (Model.togglePassword(view))
                        if (mModelTogglePasswordAndroidViewViewOnClickListener == null) {
                            mModelTogglePasswordAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // The shared listener is pointed at the current model and returned for use
                        // as the button's click listener.
                        modelTogglePasswordAndroidViewViewOnClickListener = mModelTogglePasswordAndroidViewViewOnClickListener.setValue(Model);
                        // read Model.layoutParameters
                        modelLayoutParameters = Model.getLayoutParameters();
                    }


                // Missing layout parameters or a null padding value both end up as padding 0 after
                // safeUnbox.
                if (modelLayoutParameters != null) {
                    // read Model.layoutParameters.paddingLeft
                    modelLayoutParametersPaddingLeft = modelLayoutParameters.getPaddingLeft();
                    // read Model.layoutParameters.paddingRight
                    modelLayoutParametersPaddingRight = modelLayoutParameters.getPaddingRight();
                }


                // read Model.layoutParameters.paddingLeft.unbox()
                modelLayoutParametersPaddingLeftUnboxModelLayoutParametersPaddingLeftInt0 = androidx.databinding.ViewDataBinding.safeUnbox(modelLayoutParametersPaddingLeft);
                // read Model.layoutParameters.paddingRight.unbox()
                modelLayoutParametersPaddingRightUnboxModelLayoutParametersPaddingRightInt0 = androidx.databinding.ViewDataBinding.safeUnbox(modelLayoutParametersPaddingRight);
            }
            // Value group: bit 0x2, a model swap or a full refresh; it observes the value
            // MediatorLiveData under local id 1.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (Model != null) {
                        // read Model.value
                        modelValue = Model.getValue();
                    }
                    updateLiveDataRegistration(1, modelValue);

                if (modelValue != null) {
                    // read Model.value.getValue()
                    modelValueGetValue = modelValue.getValue();
                }
            }
            // Secure-mode group. A null LiveData or null value unboxes to false, which selects the
            // visible-password input type, the login_visible icon and the colorPrimary tint. True
            // selects the password type, the icon_input_pwd_hide icon and the gray_9c tint.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (Model != null) {
                        // read Model.secureMode
                        modelSecureMode = Model.getSecureMode();
                    }
                    updateLiveDataRegistration(2, modelSecureMode);

                if (modelSecureMode != null) {
                    // read Model.secureMode.getValue()
                    modelSecureModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelSecureMode.getValue());
                }


                // read Model.secureMode.getValue() ? android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD : android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                modelSecureModeInputType = ((modelSecureModeGetValue) ? (android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD) : (android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD));
                // The bits from 0x80 to 0x1000 mark in the local copy which resource each choice
                // picked; the view updates below test only the five low bits.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(modelSecureModeGetValue) {
                            dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                    }
                }
                // read Model.secureMode.getValue() ? AppCompatResources.getDrawable(btnPwdIsshow.getContext(), R.drawable.icon_input_pwd_hide) : AppCompatResources.getDrawable(btnPwdIsshow.getContext(), R.drawable.login_visible)
                modelBtnImage = ((modelSecureModeGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnPwdIsshow.getContext(), R.drawable.icon_input_pwd_hide)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnPwdIsshow.getContext(), R.drawable.login_visible)));
                // read Model.secureMode.getValue() ? AppCompatResources.getColorStateList(btnPwdIsshow.getContext(), R.color.gray_9c) : AppCompatResources.getColorStateList(btnPwdIsshow.getContext(), R.color.colorPrimary)
                modelBtnImageTint = ((modelSecureModeGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getColorStateList(btnPwdIsshow.getContext(), R.color.gray_9c)) : (androidx.appcompat.content.res.AppCompatResources.getColorStateList(btnPwdIsshow.getContext(), R.color.colorPrimary)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Model-only properties are applied together: the click listener, the EditText's left
            // drawable and hint through LayoutBinding, and the left and right padding of the root
            // layout.
            this.btnPwdIsshow.setOnClickListener(modelTogglePasswordAndroidViewViewOnClickListener);
            com.dalsalix.view.activity.LayoutBinding.setDrawableLeft(this.editPassword, modelTitleIconSource);
            com.dalsalix.view.activity.LayoutBinding.setHint(this.editPassword, modelPlaceHolderSource);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.rlOldPwd, modelLayoutParametersPaddingLeftUnboxModelLayoutParametersPaddingLeftInt0);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.rlOldPwd, modelLayoutParametersPaddingRightUnboxModelLayoutParametersPaddingRightInt0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Icon, tint and input type are set in one step, so the button matches whether the
            // text is masked.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnPwdIsshow, modelBtnImage);
            com.dalsalix.view.activity.LayoutBinding.setImageTintList(this.btnPwdIsshow, modelBtnImageTint);
            // setInputType is only supported by sdk >= 3
            if (getBuildSdkInt() >= 3) {

                this.editPassword.setInputType(modelSecureModeInputType);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // TextViewBindingAdapter.setText does not rewrite the view when the contents match, so
            // the echo of the user's own typing through Model.value leaves the cursor in place.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPassword, modelValueGetValue);
        }
        // The watcher is installed only on a full refresh (bit 0x10). It stays attached across
        // model changes, because the inverse listener reads mModel afresh on each edit.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPassword,
            (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null,
            editPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Text and visibility use the same unboxed value, so a missing title both hides the
            // view and passes 0 to LayoutBinding.setText.
            com.dalsalix.view.activity.LayoutBinding.setText(this.txtUid, modelTitleTextSourceGetValueInt0);
            this.txtUid.setVisibility(modelTitleTextSourceGetValueViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Called by the text watcher after each edit and copies the EditText's text into Model.value.
     * With no model or no value LiveData, the edit stays only in the view. While Model.value is
     * observed under id 1, the write comes back as bit 0x2 and a rebind.
     */
    private androidx.databinding.InverseBindingListener editPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Model.value
            //         is Model.value.setValue((String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPassword);
            // localize variables for thread safety
            // Model
            com.dalsalix.view.bean.listItem.FieldPasswordListItem Model = mModel;
            // Model != null
            boolean modelJavaLangObjectNull = false;
            // Model.value
            androidx.lifecycle.MediatorLiveData<java.lang.String> modelValue = null;
            // Model.value != null
            boolean modelValueJavaLangObjectNull = false;



            modelJavaLangObjectNull = (Model) != (null);
            if (modelJavaLangObjectNull) {


                modelValue = Model.getValue();

                modelValueJavaLangObjectNull = (modelValue) != (null);
                if (modelValueJavaLangObjectNull) {




                    modelValue.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Holds the model that clicks are forwarded to. setValue returns null for a null model so the
     * caller can clear the button's listener, and onClick relies on the last setValue having
     * received a non-null model.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalsalix.view.bean.listItem.FieldPasswordListItem value;
        public OnClickListenerImpl setValue(com.dalsalix.view.bean.listItem.FieldPasswordListItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.togglePassword(arg0); 
        }
    }
}

/*
 * Keeps a password row's views in sync with a FieldPasswordListItem model and sends typed text
 * back into it. Setting the model or a change in one of its three LiveData fields (value,
 * secureMode, visible) sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears those bits, reads only the model parts whose masks match, and applies the results to
 * the eye icon, the text field and the container. Edits to the text field go back the other way,
 * through a text watcher into model.value. A click on the icon goes through a reusable listener to
 * the model's togglePassword.
 */
package com.dalsalix.commonlib.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.activity.LayoutBinding;
import com.dalsalix.view.bean.listItem.FieldPasswordListItem;
import com.dalsalix.view.bean.listItem.LayoutParameters;

public class ItemListFieldPasswordBindingImpl extends ItemListFieldPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no extra id'd views, mapBindings only collects the three
        // tagged views of the layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private OnClickListenerImpl mModelTogglePasswordAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener editPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the user edits editPassword and copies the current text into model.value, so
        // the LiveData follows the field.
        @Override
        public void onChange() {
            // Inverse of model.value.getValue()
            //         is model.value.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editPassword);
            // localize variables for thread safety
            // model
            FieldPasswordListItem model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.value != null
            boolean modelValueJavaLangObjectNull = false;
            // model.value
            MediatorLiveData<java.lang.String> modelValue = null;



            // If the model or its value LiveData is missing, the typed text is dropped rather than
            // stored.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelValue = model.getValue();

                modelValueJavaLangObjectNull = (modelValue) != (null);
                if (modelValueJavaLangObjectNull) {


                    // This LiveData is observed as local field 0, so the write sets dirty bit 0x1
                    // and leads to a rebind that sets the same string on the field again.
                    modelValue.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 value changed, 0x2 secureMode changed, 0x4 visible changed, 0x8 model replaced,
     * 0x10 full rebind. Starting at -1 (all bits set) means hasPendingBindings is true until the
     * constructor's invalidateAll resets it.
     */
    private long mDirtyFlags = -1L;

    public ItemListFieldPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 3 sizes the bindings array, so indexes 0 to 2 are the container, the text
        // field and the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemListFieldPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (ImageView) bindings[2]
            , (EditText) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        // Clears the layout tags that were used to find these views once they are held in fields.
        this.btnPwdIsshow.setTag(null);
        this.editPassword.setTag(null);
        this.rlOldPwd.setTag(null);
        setRootTag(root);
        // Forces a first full bind, which is also the only point where the text watcher is
        // installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because 0x10 is part of every mask in executeBindings,
                // so this one bit alone refreshes everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that the setters use, so a flag set on another thread is
            // seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the model variable belongs to this layout; any other id returns false so the caller
        // knows it was not taken.
        if (BR.model == variableId) {
            setModel((FieldPasswordListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable FieldPasswordListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // Marks the parts that depend on the model (masks 0x18, 0x19, 0x1a, 0x1c). The
            // LiveData observers are moved to the new model's fields during the next
            // executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateLiveDataRegistration slots in executeBindings: 0 value, 1
        // secureMode, 2 visible.
        switch (localFieldId) {
            case 0 :
                return onChangeModelValue((MediatorLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelSecureMode((TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelVisible((TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelValue(MediatorLiveData<java.lang.String> ModelValue, int fieldId) {
        // LiveData reports its changes as BR._all. Any other id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSecureMode(TwsMutableLiveData<java.lang.Boolean> ModelSecureMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVisible(TwsMutableLiveData<java.lang.Boolean> ModelVisible, int fieldId) {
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
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so a change that comes in
            // while binding sets new bits and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelTitleIconSource = 0;
        LayoutParameters modelLayoutParameters = null;
        FieldPasswordListItem model = mModel;
        java.lang.Integer modelLayoutParametersPaddingLeft = null;
        TwsMutableLiveData<java.lang.Boolean> modelSecureMode = null;
        OnClickListenerImpl modelTogglePasswordAndroidViewViewOnClickListener = null;
        java.lang.Boolean modelVisibleValue = null;
        int modelPlaceHolderSource = 0;
        TwsMutableLiveData<java.lang.Boolean> modelVisible = null;
        int modelPaddingLeft = 0;
        int modelPaddingRight = 0;
        MediatorLiveData<java.lang.String> modelValue = null;
        java.lang.Integer modelLayoutParametersPaddingRight = null;
        int modelSecureModeInputType = 0;
        int modelSecureModeTintColor = 0;
        java.lang.String valueGetValue = null;
        Drawable modelSecureModeIcon = null;
        ColorStateList modelSecureModeTint = null;
        int modelVisibleVisibility = 0;
        java.lang.Boolean modelSecureModeValue = null;
        boolean modelSecureModeValueBoolean = false;
        boolean modelVisibleValueBoolean = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Only a new model or a full rebind refreshes the icon, hint, padding and click
            // listener, because these are plain reads and not observed LiveData.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (model != null) {
                        // read model.titleIconSource
                        modelTitleIconSource = model.getTitleIconSource();
                        // read model.placeHolderSource
                        modelPlaceHolderSource = model.getPlaceHolderSource();

                        // The listener object is created once and then reused, with only its model
                        // swapped. When the model is null the local stays null, and the click
                        // listener is cleared.
                        if (mModelTogglePasswordAndroidViewViewOnClickListener == null) {
                            mModelTogglePasswordAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        modelTogglePasswordAndroidViewViewOnClickListener = mModelTogglePasswordAndroidViewViewOnClickListener.setValue(model);
                        // read model.layoutParameters
                        modelLayoutParameters = model.getLayoutParameters();
                    }


                    if (modelLayoutParameters != null) {
                        // read model.layoutParameters.paddingLeft
                        modelLayoutParametersPaddingLeft = modelLayoutParameters.getPaddingLeft();
                        // read model.layoutParameters.paddingRight
                        modelLayoutParametersPaddingRight = modelLayoutParameters.getPaddingRight();
                    }


                    // read safeUnbox(model.layoutParameters.paddingLeft)
                    modelPaddingLeft = ViewDataBinding.safeUnbox(modelLayoutParametersPaddingLeft);
                    // read safeUnbox(model.layoutParameters.paddingRight)
                    modelPaddingRight = ViewDataBinding.safeUnbox(modelLayoutParametersPaddingRight);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.value
                        modelValue = model.getValue();
                    }
                    // Moves the slot 0 observer to the current value LiveData, or removes it when
                    // the model or value is null, so later changes to it set bit 0x1.
                    updateLiveDataRegistration(0, modelValue);


                    if (modelValue != null) {
                        // read model.value.getValue()
                        valueGetValue = modelValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.secureMode
                        modelSecureMode = model.getSecureMode();
                    }
                    updateLiveDataRegistration(1, modelSecureMode);


                    if (modelSecureMode != null) {
                        // read model.secureMode.getValue()
                        modelSecureModeValue = modelSecureMode.getValue();
                    }


                    // read safeUnbox(model.secureMode.getValue())
                    modelSecureModeValueBoolean = ViewDataBinding.safeUnbox(modelSecureModeValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if (modelSecureModeValueBoolean) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }

                // A null or false secureMode unboxes to false, so the text shows as a visible
                // password with the login_visible icon and a colorPrimary tint. A true value gives
                // a masked password, the hide icon and gray_9c.
                if(modelSecureModeValueBoolean) {
                    modelSecureModeInputType = android.view.inputmethod.EditorInfo.TYPE_CLASS_TEXT | android.view.inputmethod.EditorInfo.TYPE_TEXT_VARIATION_PASSWORD;
                }
                else {
                    modelSecureModeInputType = android.view.inputmethod.EditorInfo.TYPE_CLASS_TEXT | android.view.inputmethod.EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
                }
                if(modelSecureModeValueBoolean) {
                    modelSecureModeIcon = AppCompatResources.getDrawable(btnPwdIsshow.getContext(), R.drawable.icon_input_pwd_hide);
                }
                else {
                    modelSecureModeIcon = AppCompatResources.getDrawable(btnPwdIsshow.getContext(), R.drawable.login_visible);
                }
                if(modelSecureModeValueBoolean) {
                    modelSecureModeTintColor = R.color.gray_9c;
                }
                else {
                    modelSecureModeTintColor = R.color.colorPrimary;
                }
                // The tint is resolved from the chosen color resource using the icon's context.
                modelSecureModeTint = AppCompatResources.getColorStateList(btnPwdIsshow.getContext(), modelSecureModeTintColor);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.visible
                        modelVisible = model.getVisible();
                    }
                    updateLiveDataRegistration(2, modelVisible);


                    if (modelVisible != null) {
                        // read model.visible.getValue()
                        modelVisibleValue = modelVisible.getValue();
                    }


                    // read safeUnbox(model.visible.getValue())
                    modelVisibleValueBoolean = ViewDataBinding.safeUnbox(modelVisibleValue);
                if((dirtyFlags & 0x1cL) != 0) {
                    if (modelVisibleValueBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // 0 and 8 are View.VISIBLE and View.GONE, so with a null visible LiveData the
                    // whole row is gone.
                    if(modelVisibleValueBoolean) {
                            modelVisibleVisibility = 0;
                    }
                    else {
                            modelVisibleVisibility = 8;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Applies the values read under mask 0x18. With a null model these are 0, null and 0
            // padding.
            this.btnPwdIsshow.setOnClickListener(modelTogglePasswordAndroidViewViewOnClickListener);
            LayoutBinding.setDrawableLeft(this.editPassword, modelTitleIconSource);
            LayoutBinding.setHint(this.editPassword, modelPlaceHolderSource);
            ViewBindingAdapter.setPaddingLeft(this.rlOldPwd, modelPaddingLeft);
            ViewBindingAdapter.setPaddingRight(this.rlOldPwd, modelPaddingRight);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.btnPwdIsshow, modelSecureModeIcon);
            LayoutBinding.setImageTintList(this.btnPwdIsshow, modelSecureModeTint);
            // setInputType needs API level 3 or later, so it is skipped on earlier builds.
            if(getBuildSdkInt() >= 3) {
                this.editPassword.setInputType(modelSecureModeInputType);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs on a value change as well as on a new model, pushing model.value into the
            // field. A null value is passed on as null text.
            TextViewBindingAdapter.setText(this.editPassword, valueGetValue);
        }
        // The watcher that feeds editPasswordandroidTextAttrChanged is set only on a full rebind,
        // so it is attached once and not added again each time the model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The visibility applies to the whole container, not only the text field.
            this.rlOldPwd.setVisibility(modelVisibleVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private FieldPasswordListItem value;
        public OnClickListenerImpl setValue(FieldPasswordListItem value) {
            this.value = value;
            // Returns null for a null model, so the caller sets no click handler instead of one
            // that would act on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setValue having stored a non-null model, which executeBindings ensures
            // before it attaches this listener.
            this.value.togglePassword(arg0);
        }
    }
}

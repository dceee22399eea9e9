/*
 * Binds the access-point switch item: txtApSsid shows the model's value LiveData, clicks on
 * txtTitle3 go to the model's doClick, and txtTitle3 shows fixed HTML text built from string
 * resources. Bit 0x1 marks a LiveData change, 0x2 a new model and 0x4 a full invalidate.
 * executeBindings updates each group only when its mask matches: 0x7 for the SSID, 0x6 for the
 * listener and 0x4 alone for the title. A single OnClickListenerImpl is reused and pointed at
 * whichever model is current.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

public class ItemListApSwitchBindingImpl extends ItemListApSwitchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all three views are found by tag, in slots 0 to 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created on the first bind that has a non-null model, then kept and reused for later models.
     */
    @Nullable
    private OnClickListenerImpl mModelDoClickAndroidViewViewOnClickListener;

    public ItemListApSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover indices 0 to 2 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemListApSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is used to watch the model's value LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtApSsid.setTag(null);
        this.txtTitle3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces the initial all-ones mask; 0x4 is the only bit that
                // rebuilds the title text.
                mDirtyFlags = 0x4L;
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
        // Other variable ids are not handled and give false.
        if (BR.model == variableId) {
            setModel((com.dalsalix.view.bean.listItem.ListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dalsalix.view.bean.listItem.ListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelValue((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelValue(androidx.lifecycle.MediatorLiveData<java.lang.String> Model_value, int fieldId) {
        // Only BR._all sets bit 0x1; it falls outside the 0x6 mask, so the listener is not
        // rebuilt.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is cleared under the lock, so bits set while views are updated wait for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelValueGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> modelValue = null;
        android.text.Spanned txtTitle3AndroidStringTipsCopyPasswordTxtTitle3AndroidStringMarkColorTxtTitle3ResourcesGetStringR_string_hex_color_primary = null;
        java.lang.String txtTitle3ResourcesGetStringR_string_mark_color = null;
        java.lang.String txtTitle3ResourcesGetStringR_string_hex_color_primary = null;
        java.lang.String txtTitle3ResourcesGetStringR_string_tips_copy_password = null;
        com.dalsalix.view.bean.listItem.ListItem model = mModel;
        android.view.View.OnClickListener modelDoClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.value
                    modelValue = model.getValue();
                }
                // Re-registering each pass moves the observer to a new model's LiveData or drops
                // it for a null model.
                updateLiveDataRegistration(0, modelValue);


                if (modelValue != null) {
                    // read model.value.getValue()
                    modelValueGetValue = modelValue.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model the listener stays null, so txtTitle3 gets a null click
                // listener below.
                if (model != null) {
                    // read ((view) -> { model.doClick(view); })
                    modelDoClickAndroidViewViewOnClickListener = (((mModelDoClickAndroidViewViewOnClickListener == null) ? (mModelDoClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelDoClickAndroidViewViewOnClickListener).setValue(model));
                }
        }
        // This group depends on no model data, so it runs only after invalidateAll, which the
        // constructor calls once.
        if ((dirtyFlags & 0x4L) != 0) {

                // read txtTitle3.getResources().getString(R.string.tips_copy_password)
                txtTitle3ResourcesGetStringR_string_tips_copy_password = txtTitle3.getResources().getString(R.string.tips_copy_password);
                // read txtTitle3.getResources().getString(R.string.mark_color)
                txtTitle3ResourcesGetStringR_string_mark_color = txtTitle3.getResources().getString(R.string.mark_color);
                // read txtTitle3.getResources().getString(R.string.hex_color_primary)
                txtTitle3ResourcesGetStringR_string_hex_color_primary = txtTitle3.getResources().getString(R.string.hex_color_primary);
                // read txtTitle3.getResources().getString(R.string.tips_copy_password).replace(txtTitle3.getResources().getString(R.string.mark_color), txtTitle3.getResources().getString(R.string.hex_color_primary))
                txtTitle3AndroidStringTipsCopyPasswordTxtTitle3AndroidStringMarkColorTxtTitle3ResourcesGetStringR_string_hex_color_primary = android.text.Html.fromHtml(txtTitle3ResourcesGetStringR_string_tips_copy_password.replace(txtTitle3ResourcesGetStringR_string_mark_color, txtTitle3ResourcesGetStringR_string_hex_color_primary));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtApSsid, modelValueGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A value change alone sets 0x1 and skips this, so the click target changes only when
            // a new model is set or on invalidate.
            this.txtTitle3.setOnClickListener(modelDoClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle3, txtTitle3AndroidStringTipsCopyPasswordTxtTitle3AndroidStringMarkColorTxtTitle3ResourcesGetStringR_string_hex_color_primary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.value
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model whose doClick handles the click; it is replaced on each bind that passes the
         * 0x6 check.
         */
        private com.dalsalix.view.bean.listItem.ListItem value;
        public OnClickListenerImpl setValue(com.dalsalix.view.bean.listItem.ListItem value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the click listener in the same
            // expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Value is non-null whenever this listener is attached, because setValue with null
            // returns null instead of this instance.
            this.value.doClick(view);
        }
    }
}

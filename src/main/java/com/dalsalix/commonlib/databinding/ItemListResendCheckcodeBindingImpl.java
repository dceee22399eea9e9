/*
 * Connects a ReSendCheckCodeListItem to the single Button in the resend layout: the button's
 * enabled state comes from the model's enable LiveData, its text from the value LiveData, and its
 * clicks go to the model's doClick. setModel and the LiveData callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings then takes all pending bits at once and
 * refreshes only the view properties whose inputs changed. Four bits are used: enable, value,
 * model, and a full invalidation.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;
import com.dalsalix.view.bean.listItem.ReSendCheckCodeListItem;

public class ItemListResendCheckcodeBindingImpl extends ItemListResendCheckcodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts and no id-only views, so both lookup tables are null
        // and mapBindings finds the bound views by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    /**
     * Cached between rebinds, so a new model reuses one listener object instead of allocating
     * another on every bind.
     */
    @Nullable
    private OnClickListenerImpl mModelDoClickAndroidViewViewOnClickListener;

    public ItemListResendCheckcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views: index 0 is the root LinearLayout and index 1 is the
        // Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemListResendCheckcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 (enable) and 1 (value), which
        // onFieldChange dispatches on.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        // Clearing the tags removes the markers that mapBindings used to locate the views.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The field initializer sets every bit, but invalidateAll runs next and replaces it with
        // 0x8, which still selects every block in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is included in all three masks 0xd, 0xe and 0xc, so one bit forces every
                // property to refresh.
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
        // Only the model variable is recognised; for any other id the method returns false, and
        // the value is ignored without a cast.
        if (BR.model == variableId) {
            setModel((ReSendCheckCodeListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ReSendCheckCodeListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 is in all three masks, so a new model re-reads enable, value and the click
            // target.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the indices passed to updateLiveDataRegistration in executeBindings:
        // 0 for enable, 1 for value.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEnable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelValue((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEnable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelEnable, int fieldId) {
        // Only a BR._all notification marks the field dirty; other field ids return false, and
        // then no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelValue(androidx.lifecycle.MediatorLiveData<java.lang.String> ModelValue, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // view updates sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReSendCheckCodeListItem Model = mModel;
        java.lang.String ModelValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelEnable = null;
        boolean modelEnable = false;
        androidx.lifecycle.MediatorLiveData<java.lang.String> ModelValueLiveData = null;
        ItemListResendCheckcodeBindingImpl.OnClickListenerImpl modelDoClickAndroidViewViewOnClickListener = null;

        // 0xf is the union of all four bits; with none set, no value is computed and the view
        // setters below are skipped as well.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is enable, model and invalidate. For example, a new enable value sets only 0x1,
            // which passes this test but fails 0xe and 0xc, so only setEnabled runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (Model != null) {
                        // read Model.enable
                        ModelEnable = Model.getEnable();
                    }
                    // Re-registers slot 0 against whatever enable LiveData the current model
                    // returns, so later emissions reach onChangeModelEnable.
                    updateLiveDataRegistration(0, ModelEnable);


                    // When the model or its LiveData is null, or the LiveData holds null
                    // (safeUnbox turns that into false), modelEnable stays false and the button is
                    // disabled.
                    if (ModelEnable != null) {
                        // read Model.enable.getValue()
                        modelEnable = ViewDataBinding.safeUnbox(ModelEnable.getValue());
                    }
            }
            // 0xe is value, model and invalidate, so an enable change alone leaves the text
            // untouched.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (Model != null) {
                        // read Model.value
                        ModelValueLiveData = Model.getValue();
                    }
                    // Slot 1 tracks the current value LiveData in the same way slot 0 tracks
                    // enable.
                    updateLiveDataRegistration(1, ModelValueLiveData);


                    if (ModelValueLiveData != null) {
                        // read Model.value.getValue()
                        ModelValue = ModelValueLiveData.getValue();
                    }
            }
            // 0xc is model and invalidate only, because the click target depends on the model
            // object itself and not on its LiveData contents.
            if ((dirtyFlags & 0xcL) != 0) {



                    // setValue returns null for a null model; the only case reaching this line has
                    // a non-null model, so the cached listener is returned pointing at it.
                    if (Model != null) {
                        // read (Model::doClick)::doClick
                        modelDoClickAndroidViewViewOnClickListener = (((mModelDoClickAndroidViewViewOnClickListener == null) ? (mModelDoClickAndroidViewViewOnClickListener = new ItemListResendCheckcodeBindingImpl.OnClickListenerImpl()) : mModelDoClickAndroidViewViewOnClickListener).setValue(Model));
                    }
            }
        }
        // View writes are grouped by the same masks used above, so each setter runs only when its
        // input was recomputed.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setEnabled(modelEnable);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null model the local is still null here, so the button's click listener is
            // cleared.
            this.mboundView1.setOnClickListener(modelDoClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ModelValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ReSendCheckCodeListItem value;
        public OnClickListenerImpl setValue(ReSendCheckCodeListItem value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the click listener instead of
            // installing one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model bound at the last rebind.
            this.value.doClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model.enable
        flag 1 (0x2L): Model.value
        flag 2 (0x4L): Model
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds a ListItem to a row in which a title view gets its text from the model's titleTextSource,
 * txtCameraModel shows the model's value string, and a tap on txtCameraModel is forwarded to the
 * model's doClick. Both values are LiveData observed in slots 0 and 1, so a change to either sets
 * a dirty bit and triggers a rebind. executeBindings clears the bits under the lock, reads only
 * the inputs whose bits were set and writes only the matching views. One OnClickListenerImpl is
 * kept and re-pointed at each new model.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;
import com.dalsalix.view.activity.LayoutBinding;

public class ItemListTextLinkBindingImpl extends ItemListTextLinkBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ll_model has no bound expression but is still mapped, so it gets array slot 3 and
        // reaches the public llModel field.
        sViewsWithIds.put(R.id.ll_model, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private OnClickListenerImpl mModelDoClickAndroidViewViewOnClickListener;

    public ItemListTextLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the total number of view slots: the root, two bound text views and ll_model.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListTextLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots; array entries 3 and 2 fill the llModel and
        // txtCameraModel fields of the base class.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.txtCameraModel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dirty bits: 0x1 titleTextSource, 0x2 value, 0x4 new model and 0x8 full refresh,
                // which lies in every mask tested below.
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
        if (BR.model == variableId) {
            setModel((com.dalsalix.view.bean.listItem.ListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dalsalix.view.bean.listItem.ListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // A new model sets 0x4, which lies in every mask, so both LiveData slots are
            // re-registered and the click listener is re-pointed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the slots used in executeBindings: 0 for titleTextSource and 1 for the
        // value MediatorLiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitleTextSource((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelValue((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitleTextSource(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelTitleTextSource, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.view.bean.listItem.ListItem model = mModel;
        java.lang.Integer modelTitleTextSourceGet = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> modelTitleTextSource = null;
        java.lang.String modelValueGet = null;
        int modelTitleTextSourceGetValueInt0 = 0;
        androidx.lifecycle.MediatorLiveData<java.lang.String> modelValue = null;
        com.dalsalix.commonlib.databinding.ItemListTextLinkBindingImpl.OnClickListenerImpl modelDoClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = titleTextSource change | new model | full refresh; a null source or value
            // unboxes to 0.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (model != null) {
                        // read model.titleTextSource
                        modelTitleTextSource = model.getTitleTextSource();
                    }
                    updateLiveDataRegistration(0, modelTitleTextSource);
                    // read model.titleTextSource.get()
                    modelTitleTextSourceGet = modelTitleTextSource != null ? modelTitleTextSource.getValue() : null;
                    modelTitleTextSourceGetValueInt0 = ViewDataBinding.safeUnbox(modelTitleTextSourceGet);

            }
            // 0xe = value change | new model | full refresh; without a model the text becomes
            // null.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (model != null) {
                        // read model.value
                        modelValue = model.getValue();
                    }
                    updateLiveDataRegistration(1, modelValue);
                    // read model.value.get()
                    modelValueGet = modelValue != null ? modelValue.getValue() : null;
            }
            // 0xc (new model or full refresh) is the only case in which the click target can
            // change.
            if ((dirtyFlags & 0xcL) != 0) {



                if (model != null) {
                    if (mModelDoClickAndroidViewViewOnClickListener == null) {
                        mModelDoClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // The single listener is reused; setValue returns null for a null model, and
                    // the local also stays null when the model is null, so txtCameraModel then
                    // gets no click listener.
                    modelDoClickAndroidViewViewOnClickListener = mModelDoClickAndroidViewViewOnClickListener.setValue(model);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
                // Rewritten when the title source changes, as well as on a new model or a full
                // refresh.
                LayoutBinding.setText(this.mboundView1, modelTitleTextSourceGetValueInt0);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // read model::doClick
                txtCameraModel.setOnClickListener(modelDoClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // Rewritten whenever the value LiveData changes, as well as on a new model or a
                // full refresh.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCameraModel, modelValueGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalsalix.view.bean.listItem.ListItem value;
        public OnClickListenerImpl setValue(com.dalsalix.view.bean.listItem.ListItem value) {
            this.value = value;
            // Returning null for a null item lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model held by the most recent setValue call.
            value.doClick(arg0); 
        }
    }
}

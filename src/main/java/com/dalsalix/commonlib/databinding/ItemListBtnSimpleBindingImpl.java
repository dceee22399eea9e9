/*
 * Binds a ListItem to the item_list_btn_simple layout, whose one view, a TextView, shows the
 * model's title and forwards clicks to the model's doClick. setModel and the title LiveData
 * callback set bits in mDirtyFlags and ask for a rebind: 0x2 for a new model, 0x1 for a title
 * change and 0x4 for a full refresh. executeBindings takes and clears the bits under the lock and
 * updates only what they mark. The titleTextSource LiveData is watched in slot 0, which is
 * repointed on each pass so it follows the current model.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;

public class ItemListBtnSimpleBindingImpl extends ItemListBtnSimpleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both stay null, so the single view is found through its binding tag only.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private OnClickListenerImpl mModelDoClickAndroidViewViewOnClickListener;

    public ItemListBtnSimpleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is mapped; bindings[0] is the TextView handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemListBtnSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[0]
            );
        // The tag is cleared once the view is captured.
        this.txtMusicHeardNot.setTag(null);
        setRootTag(root);
        // The first pass fills the text and listener even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks of executeBindings, 0x6 and 0x7, so a full refresh reruns
                // both the listener and the title.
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

    /**
     * Only BR.model is accepted; other ids return false, and a value of the wrong type fails the
     * cast.
     */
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
            // 0x2 is in both masks, so a new model rebinds the listener and the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitleTextSource((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitleTextSource(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelTitleTextSource, int fieldId) {
        // Only a whole-value change sets bit 0x1, which reruns the title alone.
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
            // Copying and zeroing under the lock keeps changes that arrive during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelTitleTextSource = null;
        java.lang.Integer ModelTitleTextSourceGetValue = null;
        com.dalsalix.view.bean.listItem.ListItem Model = mModel;
        int androidxdatabindingViewDataBindingSafeUnboxModelTitleTextSourceGetValue = 0;
        com.dalsalix.commonlib.databinding.ItemListBtnSimpleBindingImpl.OnClickListenerImpl modelDoClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener Model9 = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // Example: a title change alone gives flags 0x1, which misses 0x6, so the listener
                // is kept and only the text is re-read.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (Model != null) {
                            // read model.doClick(view)
                            modelDoClickAndroidViewViewOnClickListener = mModelDoClickAndroidViewViewOnClickListener;
                            // Created once and reused; each pass repoints it at the current model.
                            if (modelDoClickAndroidViewViewOnClickListener == null) {
                                modelDoClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                                mModelDoClickAndroidViewViewOnClickListener = modelDoClickAndroidViewViewOnClickListener;
                            }
                            modelDoClickAndroidViewViewOnClickListener = modelDoClickAndroidViewViewOnClickListener.setValue(Model);


                            // read model.doClick(view)
                            Model9 = ((modelDoClickAndroidViewViewOnClickListener) == (null)) ? (null) : (modelDoClickAndroidViewViewOnClickListener);
                        }
                }
                // Same mask as the outer test, so the title is re-read on any dirty bit, including
                // a new model.
                if ((dirtyFlags & 0x7L) != 0) {
                        if (Model != null) {
                            // read model.titleTextSource
                            ModelTitleTextSource = Model.getTitleTextSource();
                        }
                        // Called outside the null check, so slot 0 gets null when there is no
                        // model.
                        updateLiveDataRegistration(0, ModelTitleTextSource);
                        // A null LiveData or value leaves the Integer null, which safeUnbox turns
                        // into 0.
                        if (ModelTitleTextSource != null) {
                            // read model.titleTextSource.getValue()
                            ModelTitleTextSourceGetValue = ModelTitleTextSource.getValue();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.titleTextSource.getValue())
                        androidxdatabindingViewDataBindingSafeUnboxModelTitleTextSourceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ModelTitleTextSourceGetValue);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null model the listener passed here is null.
            this.txtMusicHeardNot.setOnClickListener(Model9);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The title resource id goes to LayoutBinding.setText, and is 0 when there is no model
            // or value.
            com.dalsalix.view.activity.LayoutBinding.setText(this.txtMusicHeardNot, androidxdatabindingViewDataBindingSafeUnboxModelTitleTextSourceGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalsalix.view.bean.listItem.ListItem value;
        public OnClickListenerImpl setValue(com.dalsalix.view.bean.listItem.ListItem value) {
            this.value = value;
            // Returns null for a null model, so the view gets no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's doClick.
            this.value.doClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

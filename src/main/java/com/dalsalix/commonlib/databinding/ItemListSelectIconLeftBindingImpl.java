/*
 * Binds a ListItem model to a row made of a LinearLayout root, an ImageView icon and a title
 * TextView. setModel, invalidateAll and the three LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, reads
 * just the model parts those bits cover, and pushes the results to the views. The enable flag
 * drives the icon's visibility, and the title comes either from App.getResourceString or from the
 * value LiveData. The layout parameters and the click handler go to the root, and the observed
 * LiveData sit in slots 0 to 2, which onFieldChange maps back to their dirty bits.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalix.app.App;
import com.dalsalix.commonlib.BR;

public class ItemListSelectIconLeftBindingImpl extends ItemListSelectIconLeftBinding {

    /**
     * With no included layouts and no id lookups, mapBindings gets null for both and collects the
     * three views by their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The root row; it receives the click listener, the left and right padding and all four
     * margins.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * One listener is reused across rebinds; only its target item is swapped, so a rebind does not
     * allocate a new listener.
     */
    private OnClickListenerImpl mModelDoClickAndroidViewViewOnClickListener;
    /**
     * Bit legend: 0x1 enable changed, 0x2 titleTextSource changed, 0x4 value changed, 0x8 model
     * replaced, 0x10 full invalidation. Starting at -1 sets every bit until the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ItemListSelectIconLeftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of views to collect: the root at index 0, the icon at 1 and the
        // title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemListSelectIconLeftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 3 is the count of observed LiveData slots (enable, titleTextSource, value), not of
        // views.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // The tags were only needed by mapBindings to find these views; clearing them leaves each
        // view's tag null.
        this.imageviewSetted.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings compute every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside every mask tested in executeBindings (0x1f, 0x19, 0x1e, 0x18), so a
            // full invalidation recomputes all views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means setModel, invalidateAll or a LiveData callback has marked work that
            // executeBindings has not consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model is the only variable handled; any other id returns false and changes nothing.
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
            // 0x8 is inside every section mask, because every displayed value is read through the
            // model. notifyPropertyChanged then reports the new model to observers of this
            // binding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 enable, 1
        // titleTextSource, 2 value. An unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEnable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelTitleTextSource((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelValue((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEnable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelEnable, int fieldId) {
        // Only a whole-value notification (BR._all) marks the bit and returns true to ask for a
        // rebind; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitleTextSource(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelTitleTextSource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 makes the next pass re-evaluate which source feeds the title.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelValue(androidx.lifecycle.MediatorLiveData<java.lang.String> ModelValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 falls inside mask 0x1e, so a value change re-runs the whole title choice
                    // and not only the value read.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so bits set by callbacks while this pass
        // runs stay in mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default when its section is skipped. The setter that uses it is
        // guarded by the same mask, so a default is not pushed by accident.
        java.lang.Boolean modelGetEnableGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> modelEnable = null;
        java.lang.String tvTitleAndroidStringTextTvTitleModel = null;
        boolean modelTitleTextSourceBooleanTrueModelTitleTextSourceValue = false;
        int tvTitleAndroidStringTextTvTitleModelInt0 = 0;
        java.lang.Integer modelTitleTextSourceGetValue = null;
        java.lang.String modelValueGetValue = null;
        java.lang.String tvTitleText = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> modelTitleTextSource = null;
        android.view.View.OnClickListener Model1 = null;
        int modelEnableGetValueViewVISIBLEViewINVISIBLE = 0;
        boolean modelEnableGetValue = false;
        com.dalsalix.view.bean.listItem.LayoutParameters modelLayoutParameters = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> modelValue = null;

        com.dalsalix.view.bean.listItem.ListItem model = mModel;
        int modelLayoutParametersGetMarginRightInt0 = 0;
        int modelLayoutParametersGetMarginTopInt0 = 0;
        int modelLayoutParametersGetMarginLeftInt0 = 0;
        int modelLayoutParametersGetPaddingLeftInt0 = 0;
        java.lang.Integer modelLayoutParametersGetPaddingRight = null;
        int modelLayoutParametersGetPaddingRightInt0 = 0;
        java.lang.Integer modelLayoutParametersGetMarginLeft = null;
        java.lang.Integer modelLayoutParametersGetMarginRight = null;
        java.lang.Integer modelLayoutParametersGetMarginTop = null;
        java.lang.Integer modelLayoutParametersGetPaddingLeft = null;
        int modelLayoutParametersGetMarginBottomInt0 = 0;
        java.lang.Integer modelLayoutParametersGetMarginBottom = null;

        // 0x1f covers every source bit; when none is set there is nothing to recompute.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 means full invalidation, model replaced, or enable changed.
            if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    // read model.enable
                    modelEnable = model.getEnable();
                }
                // Re-registering slot 0 moves observation to the current enable LiveData, or
                // empties the slot when the model or its enable is null.
                updateLiveDataRegistration(0, modelEnable);


                if (modelEnable != null) {
                    // read model.enable.getValue()
                    modelGetEnableGetValue = modelEnable.getValue();
                }

                // safeUnbox turns a null Boolean into false, so a null model or an unset enable
                // hides the icon.
                modelEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelGetEnableGetValue);
                // The outcome is recorded as 0x40 for true or 0x20 for false in the local snapshot
                // only. INVISIBLE, unlike GONE, keeps the icon's space, so the row keeps the same
                // layout whether or not the icon shows.
                if((dirtyFlags & 0x19L) != 0) {
                    if(modelEnableGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }



                // read model.enable.getValue() ? View.VISIBLE : View.INVISIBLE
                modelEnableGetValueViewVISIBLEViewINVISIBLE = ((modelEnableGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0x1e means full invalidation, model replaced, value changed, or title source
            // changed. A value change lands here too, because the title choice depends on both
            // LiveData.
            if ((dirtyFlags & 0x1eL) != 0) {
                if (model != null) {
                    // read model.titleTextSource
                    modelTitleTextSource = model.getTitleTextSource();
                }
                // Slot 1 follows the current titleTextSource, so its changes come back through
                // onFieldChange as bit 0x2.
                updateLiveDataRegistration(1, modelTitleTextSource);


                if (modelTitleTextSource != null) {
                    // read model.titleTextSource.getValue()
                    modelTitleTextSourceGetValue = modelTitleTextSource.getValue();
                }

                // A null model, null LiveData or null Integer unboxes to 0. Example: 0, null or a
                // negative number sets 0x80, and the title comes from model.value. A value of 7
                // sets 0x100, and the title comes from App.getResourceString(7).
                tvTitleAndroidStringTextTvTitleModelInt0 = androidx.databinding.ViewDataBinding.safeUnbox(modelTitleTextSourceGetValue);
                // read (model.titleTextSource.getValue()) > 0
                modelTitleTextSourceBooleanTrueModelTitleTextSourceValue = tvTitleAndroidStringTextTvTitleModelInt0 > 0;
                if((dirtyFlags & 0x1eL) != 0) {
                    if(modelTitleTextSourceBooleanTrueModelTitleTextSourceValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }

            // 0x18 means full invalidation or model replaced. The layout parameters and the click
            // target are read only here, so a change inside LayoutParameters shows only after
            // setModel or invalidateAll.
            if ((dirtyFlags & 0x18L) != 0) {



                    // read model != null
                    boolean modelNull1 = false;
                    // read model != null ? model : null
                    com.dalsalix.view.bean.listItem.ListItem Model = null;


                    modelNull1 = (model) != (null);
                    // read model != null ? model : null
                    Model = ((modelNull1) ? (model) : (null));
                if (model != null) {
                    // read model.layoutParameters
                    modelLayoutParameters = model.getLayoutParameters();
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    // When the model is null, Model1 stays null and the root's listener is cleared
                    // below.
                    if (Model != null) {
                        // read Model::doClick
                        if (mModelDoClickAndroidViewViewOnClickListener == null) {
                            mModelDoClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // Binding another item retargets the shared listener instead of creating a
                        // new one; setValue's return value is not used here.
                        mModelDoClickAndroidViewViewOnClickListener.setValue(Model);
                        Model1 = mModelDoClickAndroidViewViewOnClickListener;
                    }
                }

                // Without layout parameters every Integer stays null and unboxes to 0, so padding
                // and margins are set to 0 rather than left as they were.
                if (modelLayoutParameters != null) {
                    // read model.layoutParameters.paddingLeft
                    modelLayoutParametersGetPaddingLeft = modelLayoutParameters.getPaddingLeft();
                    // read model.layoutParameters.marginLeft
                    modelLayoutParametersGetMarginLeft = modelLayoutParameters.getMarginLeft();
                    // read model.layoutParameters.marginTop
                    modelLayoutParametersGetMarginTop = modelLayoutParameters.getMarginTop();
                    // read model.layoutParameters.paddingRight
                    modelLayoutParametersGetPaddingRight = modelLayoutParameters.getPaddingRight();
                    // read model.layoutParameters.marginRight
                    modelLayoutParametersGetMarginRight = modelLayoutParameters.getMarginRight();
                    // read model.layoutParameters.marginBottom
                    modelLayoutParametersGetMarginBottom = modelLayoutParameters.getMarginBottom();
                }


                // unbox model.layoutParameters.paddingLeft
                modelLayoutParametersGetPaddingLeftInt0 = androidx.databinding.ViewDataBinding.safeUnbox(modelLayoutParametersGetPaddingLeft);
                // unbox model.layoutParameters.marginTop
                modelLayoutParametersGetMarginTopInt0 = androidx.databinding.ViewDataBinding.safeUnbox(modelLayoutParametersGetMarginTop);
                // unbox model.layoutParameters.marginLeft
                modelLayoutParametersGetMarginLeftInt0 = androidx.databinding.ViewDataBinding.safeUnbox(modelLayoutParametersGetMarginLeft);
                // unbox model.layoutParameters.marginRight
                modelLayoutParametersGetMarginRightInt0 = androidx.databinding.ViewDataBinding.safeUnbox(modelLayoutParametersGetMarginRight);
                // unbox model.layoutParameters.paddingRight
                modelLayoutParametersGetPaddingRightInt0 = androidx.databinding.ViewDataBinding.safeUnbox(modelLayoutParametersGetPaddingRight);
                // unbox model.layoutParameters.marginBottom
                modelLayoutParametersGetMarginBottomInt0 = androidx.databinding.ViewDataBinding.safeUnbox(modelLayoutParametersGetMarginBottom);
            }
        }
        // 0x100 can only be set by the title-source section above within this same pass, so only a
        // positive source reaches this lookup.
        if ((dirtyFlags & 0x100L) != 0) {
            // read App.getResourceString(model.titleTextSource.getValue())
            tvTitleAndroidStringTextTvTitleModel = App.getResourceString(tvTitleAndroidStringTextTvTitleModelInt0);
        }
        // The value LiveData is read and registered in slot 2 only when the title source is 0 or
        // less. With a positive source, this pass leaves slot 2 as it was.
        if ((dirtyFlags & 0x80L) != 0) {
            if (model != null) {
                // read model.value
                modelValue = model.getValue();
            }
            updateLiveDataRegistration(2, modelValue);

            if (modelValue != null) {
                // read model.value.getValue()
                modelValueGetValue = modelValue.getValue();
            }
        }
        // When the value branch is taken and model.value is null or holds null, tvTitleText is
        // null.
        if ((dirtyFlags & 0x1eL) != 0) {
            // a positive title resource wins over the plain value
            tvTitleText = ((modelTitleTextSourceBooleanTrueModelTitleTextSourceValue) ? (tvTitleAndroidStringTextTvTitleModel) : (modelValueGetValue));
        }

        if ((dirtyFlags & 0x19L) != 0) {
            this.imageviewSetted.setVisibility(modelEnableGetValueViewVISIBLEViewINVISIBLE);
        }
        // Model1 is null for a null model, which removes any previous listener. Paddings go
        // through the library's ViewBindingAdapter, while margins use the listItem BindingAdapter
        // helpers.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView0.setOnClickListener(Model1);
            ViewBindingAdapter.setPaddingLeft(this.mboundView0, modelLayoutParametersGetPaddingLeftInt0);
            ViewBindingAdapter.setPaddingRight(this.mboundView0, modelLayoutParametersGetPaddingRightInt0);
            com.dalsalix.view.bean.listItem.BindingAdapter.setLayoutMarginBottom(this.mboundView0, modelLayoutParametersGetMarginBottomInt0);
            com.dalsalix.view.bean.listItem.BindingAdapter.setLayoutMarginLeft(this.mboundView0, modelLayoutParametersGetMarginLeftInt0);
            com.dalsalix.view.bean.listItem.BindingAdapter.setLayoutMarginRight(this.mboundView0, modelLayoutParametersGetMarginRightInt0);
            com.dalsalix.view.bean.listItem.BindingAdapter.setLayoutMarginTop(this.mboundView0, modelLayoutParametersGetMarginTopInt0);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tvTitleText);
        }
    }
    /**
     * A shared click target whose onClick forwards to the stored item's doClick. This binding
     * installs it on a view only after setValue has received a non-null item, since onClick
     * dereferences value without a check.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalsalix.view.bean.listItem.ListItem value;
        public OnClickListenerImpl setValue(com.dalsalix.view.bean.listItem.ListItem value) {
            this.value = value;
            // Returns null for a null item and this otherwise; the instance keeps whatever item it
            // was given, null included.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doClick(arg0); 
        }
    }
}

/*
 * Binds a ListItem model to a toggle row: a title icon and text, a description whose text, colour
 * and visibility follow the model, a container whose left and right padding follow the model, a
 * ToggleButton, and a status text shown or hidden from the model's state. Setting the model and
 * changes in its four observed LiveData values only mark bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, recomputes only the groups
 * whose bits are set, re-registers each LiveData under its local id, and writes the results to the
 * views. OnClickListenerImpl carries the current model so the toggle's clicks reach its doClick.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;

import com.dalsalix.commonlib.BR;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.activity.LayoutBinding;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.ListItem;

public class ItemListToggleboxBindingImpl extends ItemListToggleboxBinding  {

    /**
     * Both tables are null because this layout has no included layouts and no views found only by
     * id, so mapBindings collects just the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ToggleButton mboundView5;
    // variables
    @Nullable
    private OnClickListenerImpl mModelDoClickAndroidViewViewOnClickListener;

    public ItemListToggleboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of bound views; mapBindings fills indexes 0 to 5, which the private
        // constructor casts to the right widget types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemListToggleboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local LiveData slots, matching ids 0 to 3 in onFieldChange and the
        // updateLiveDataRegistration calls in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the layout tags that mapBindings used to find each view, now that the references
        // are stored.
        this.imgTitle.setTag(null);
        this.llContainer.setTag(null);
        this.mboundView5 = (android.widget.ToggleButton) bindings[5];
        this.mboundView5.setTag(null);
        this.tvTitle.setTag(null);
        this.txtReverseLoading.setTag(null);
        this.txtTipsNoSd1.setTag(null);
        setRootTag(root);
        // Must run last, so that the first executeBindings sees the invalidate bit and fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is part of every group mask used in
                // executeBindings (0x31, 0x32, 0x30, 0x34, 0x38), so this one bit recomputes every
                // group.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The field starts as all ones, so a binding is pending
            // even before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is known here; any other id leaves the binding unchanged and
        // returns false so the caller can tell.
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
            // 0x10 is also in every group mask, so a new model, even null, refreshes all views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 enable, 1 title text, 2
        // description colour, 3 description source. Unknown slots return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEnable((androidx.lifecycle.MediatorLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeModelTitleTextSource((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelDescTextColor((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeModelDescSource((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEnable(androidx.lifecycle.MediatorLiveData<Boolean> ModelEnable, int fieldId) {
        // A LiveData change arrives as BR._all; any other field id is ignored and returns false,
        // so no rebind follows.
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
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescTextColor(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelDescTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescSource(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelDescSource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being written sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.view.bean.listItem.ListItem model = mModel;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> modelEnable = null;
        java.lang.Boolean modelEnableGetValue = null;
        boolean modelHasValue = false;
        boolean modelEnableGetValueNotNull = false;
        boolean modelEnableChecked = false;
        boolean txtReverseLoadingShown = false;
        int txtReverseLoadingVisibility = 0;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> modelTitleTextSource = null;
        int modelTitleTextSourceValue = 0;
        int modelTitleIconSource = 0;
        boolean modelTitleIconSourceIsZero = false;
        int imgTitleVisibility = 0;
        com.dalsalix.view.bean.listItem.LayoutParameters modelLayoutParameters = null;
        java.lang.Integer modelLayoutParametersPaddingLeft = null;
        java.lang.Integer modelLayoutParametersPaddingRight = null;
        int paddingLeft = 0;
        int paddingRight = 0;
        android.view.View.OnClickListener modelDoClickAndroidViewViewOnClickListener = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> modelDescTextColor = null;
        int modelDescTextColorValue = 0;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> modelDescSource = null;
        int modelDescSourceValue = 0;
        boolean modelDescSourcePositive = false;
        int txtTipsNoSd1Visibility = 0;

        // 0x3f is every input bit, from 0x1 to 0x20; the branch bits above 0x3f are added only
        // inside this block.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // With a null model, enable stays null and hasValue stays false, which later
                    // hides the status text and leaves the toggle unchecked and disabled.
                    if (model != null) {
                        // read model.enable
                        modelEnable = model.getEnable();
                        // read model.hasValue
                        modelHasValue = model.isHasValue();
                    }
                    // Moves the slot 0 observer to the current enable LiveData, or drops it when
                    // that is null, so changes from an old model stop reaching this binding.
                    updateLiveDataRegistration(0, modelEnable);


                // Of the two branch bits, only 0x80 (hasValue true) is read later; it decides
                // whether the null test on the enable value is computed.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (modelHasValue) {
                            dirtyFlags |= 0x80L;
                        }
                        else {
                            dirtyFlags |= 0x40L;
                        }
                }


                    if (modelEnable != null) {
                        // read model.enable.getValue()
                        modelEnableGetValue = modelEnable.getValue();
                    }


                    // read model.enable.getValue() != null
                    modelEnableGetValueNotNull = (modelEnableGetValue) != (null);


                    // read safeUnbox(model.enable.getValue())
                    modelEnableChecked = androidx.databinding.ViewDataBinding.safeUnbox(modelEnableGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read model.titleTextSource
                    modelTitleTextSource = ((model != null) ? (model.getTitleTextSource()) : (null));


                    // Re-points slot 1 so that later title text changes set bit 0x2.
                    updateLiveDataRegistration(1, modelTitleTextSource);


                    // read safeUnbox(model.titleTextSource.getValue())
                    modelTitleTextSourceValue = androidx.databinding.ViewDataBinding.safeUnbox(((modelTitleTextSource != null) ? (modelTitleTextSource.getValue()) : (null)));
            }
            if ((dirtyFlags & 0x30L) != 0) {

                    if (model != null) {
                        // read model.titleIconSource
                        modelTitleIconSource = model.getTitleIconSource();
                        // read model.layoutParameters
                        modelLayoutParameters = model.getLayoutParameters();
                        // read model::doClick
                        modelDoClickAndroidViewViewOnClickListener = (((mModelDoClickAndroidViewViewOnClickListener == null) ? (mModelDoClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelDoClickAndroidViewViewOnClickListener).setValue(model));
                    }


                    // read model.titleIconSource == 0
                    modelTitleIconSourceIsZero = (modelTitleIconSource) == (0);
                // Sets 0x200 when the icon source is 0 and 0x100 otherwise; neither bit is read
                // later in this method.
                if((dirtyFlags & 0x30L) != 0) {
                    if(modelTitleIconSourceIsZero) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // A null layoutParameters leaves both paddings null, which safeUnbox below turns
                // into 0.
                if (modelLayoutParameters != null) {
                    // read model.layoutParameters.paddingLeft
                    modelLayoutParametersPaddingLeft = modelLayoutParameters.getPaddingLeft();
                    // read model.layoutParameters.paddingRight
                    modelLayoutParametersPaddingRight = modelLayoutParameters.getPaddingRight();
                }


                    // read model.titleIconSource == 0 ? 8 : 0
                    imgTitleVisibility = ((modelTitleIconSourceIsZero) ? (8) : (0));


                    // read safeUnbox(model.layoutParameters.paddingLeft)
                    paddingLeft = androidx.databinding.ViewDataBinding.safeUnbox(modelLayoutParametersPaddingLeft);
                    // read safeUnbox(model.layoutParameters.paddingRight)
                    paddingRight = androidx.databinding.ViewDataBinding.safeUnbox(modelLayoutParametersPaddingRight);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read model.descTextColor
                    modelDescTextColor = ((model != null) ? (model.getDescTextColor()) : (null));


                    // Re-points slot 2, so a colour change sets only bit 0x4 and rewrites only the
                    // text colour.
                    updateLiveDataRegistration(2, modelDescTextColor);


                    // read safeUnbox(model.descTextColor.getValue())
                    modelDescTextColorValue = androidx.databinding.ViewDataBinding.safeUnbox(((modelDescTextColor != null) ? (modelDescTextColor.getValue()) : (null)));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read model.descSource
                    modelDescSource = ((model != null) ? (model.getDescSource()) : (null));


                    // Re-points slot 3 so that description changes set bit 0x8.
                    updateLiveDataRegistration(3, modelDescSource);


                    // read safeUnbox(model.descSource.getValue())
                    modelDescSourceValue = androidx.databinding.ViewDataBinding.safeUnbox(((modelDescSource != null) ? (modelDescSource.getValue()) : (null)));


                    // read model.descSource.getValue() > 0
                    modelDescSourcePositive = (modelDescSourceValue) > (0);
                if((dirtyFlags & 0x38L) != 0) {
                    if(modelDescSourcePositive) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read model.descSource.getValue() > 0 ? 0 : 8
                    txtTipsNoSd1Visibility = ((modelDescSourcePositive) ? (0) : (8));
            }
        }
        // batch finished

        if ((dirtyFlags & 0x80L) != 0) {

                // read model.enable.getValue() == null
                txtReverseLoadingShown = (modelEnableGetValue) == (null);
        }

        if ((dirtyFlags & 0x31L) != 0) {

                // read model.hasValue ? model.enable.getValue() == null : false
                txtReverseLoadingShown = ((modelHasValue) ? (txtReverseLoadingShown) : (false));
            if((dirtyFlags & 0x31L) != 0) {
                if(txtReverseLoadingShown) {
                        // The hidden and shown bits are recorded but not read afterwards; only the
                        // visibility value below is used.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read model.hasValue ? model.enable.getValue() == null : false ? 0 : 8
                txtReverseLoadingVisibility = ((txtReverseLoadingShown) ? (0) : (8));
        }
        // batch finished

        if ((dirtyFlags & 0x30L) != 0) {

            // Icon, padding and click listener are written only when the model itself changes or
            // everything is invalidated, since none of them is observed through LiveData.
            com.dalsalix.view.activity.LayoutBinding.setSrc(this.imgTitle, modelTitleIconSource);
            this.imgTitle.setVisibility(imgTitleVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.llContainer, paddingLeft);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.llContainer, paddingRight);
            this.mboundView5.setOnClickListener(modelDoClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Checked follows the unboxed value, and enabled requires a non-null value, so a null
            // enable value leaves the toggle unchecked and disabled.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, modelEnableChecked);
            this.mboundView5.setEnabled(modelEnableGetValueNotNull);
            this.txtReverseLoading.setVisibility(txtReverseLoadingVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Passes the unboxed int, 0 when the title text source or its value is missing.
            com.dalsalix.view.activity.LayoutBinding.setText(this.tvTitle, modelTitleTextSourceValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.dalsalix.view.activity.LayoutBinding.setText(this.txtTipsNoSd1, modelDescSourceValue);
            // Visibility comes from the same value as the text, so the two stay in step: a value
            // of 0 or less hides the description.
            this.txtTipsNoSd1.setVisibility(txtTipsNoSd1Visibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Kept in its own 0x34 group so that a description source change does not rewrite the
            // colour; a null colour value unboxes to 0.
            this.txtTipsNoSd1.setTextColor(modelDescTextColorValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; replaced on each rebind that has a model.
         */
        private com.dalsalix.view.bean.listItem.ListItem value;
        public OnClickListenerImpl setValue(com.dalsalix.view.bean.listItem.ListItem value) {
            this.value = value;
            // Returns null for a null model, so the view gets no listener rather than one that
            // would call doClick on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model; it relies on setValue having stored a
            // non-null model.
            this.value.doClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: model.enable
        0x2L: model.titleTextSource
        0x4L: model.descTextColor
        0x8L: model.descSource
        0x10L: model
        0x20L: invalidate all
        0x40L / 0x80L: model.hasValue false / true
        0x100L / 0x200L: model.titleIconSource == 0 false / true
        0x400L / 0x800L: reverse loading hidden / shown
        0x1000L / 0x2000L: model.descSource.getValue() > 0 false / true
    flag mapping end*/
}

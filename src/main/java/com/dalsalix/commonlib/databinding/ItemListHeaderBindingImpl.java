/*
 * Binds a list header row to a ListItem. The header text follows model.value, the visibility of an
 * inner FrameLayout follows model.visible, and llHeader's height, background, padding and margins
 * come from model.layoutParameters. The two LiveData are observed through local slots 0 and 1.
 * Their changes, setModel and invalidateAll each set a bit in mDirtyFlags (0x1 value, 0x2 visible,
 * 0x4 model, 0x8 full) and request a rebind. executeBindings then takes and clears the bits and
 * updates only the matching views. layoutParameters is not observed, so edits to it appear only
 * after setModel or invalidateAll.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MediatorLiveData;

import com.dalsalix.commonlib.BR;
import com.dalsalix.data.TwsMutableLiveData;

public class ItemListHeaderBindingImpl extends ItemListHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; all four are found through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final TextView mboundView3;

    public ItemListHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the inner frame whose visibility is bound, 2 llHeader and 3
        // the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots: 0 for value and 1 for visible.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[2]
            );
        this.llHeader.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // This runs after the field initializers and replaces the all-ones start with 0x8. Every
        // mask in executeBindings contains 0x8, so the first pass applies text, visibility and
        // layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any variable other than model is refused with false.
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
            // 0x4 is in all three masks (0xd, 0xe, 0xc), so a new model refreshes text, visibility
            // and layout and re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match updateLiveDataRegistration: 0 is value and 1 is visible.
        switch (localFieldId) {
            case 0 :
                return onChangeModelValue((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelVisible((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelValue(androidx.lifecycle.MediatorLiveData<java.lang.String> ModelValue, int fieldId) {
        // Only BR._all is handled; other field ids leave the flags unchanged and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVisible(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ModelVisible, int fieldId) {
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
            // Swapping under the lock means changes that arrive during the pass set new bits for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelValueValue = null;
        com.dalsalix.view.bean.listItem.ListItem model = mModel;
        java.lang.Integer layoutParametersBack = null;
        java.lang.Integer layoutParametersMarg = null;
        java.lang.Integer layoutParametersMarginRight = null;
        java.lang.Boolean modelVisibleValue = false;
        int layoutParametersHeight = 0;
        java.lang.Integer layoutParametersPadd = null;
        java.lang.Integer layoutParametersPadd2 = null;
        com.dalsalix.view.bean.listItem.LayoutParameters layoutParameters = null;
        int layoutParametersBackInt = 0;
        int layoutParametersMargInt = 0;
        java.lang.Integer layoutParametersHeightValue = null;
        int layoutParametersMarg2Int = 0;
        int layoutParametersPaddInt = 0;
        int layoutParametersPadd2Int = 0;
        int modelVisibleValueVISIBLEGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is value (0x1) plus model (0x4) plus full (0x8).
            if ((dirtyFlags & 0xdL) != 0) {
                    MediatorLiveData<java.lang.String> modelValue = null;
                    if (model != null) {
                        // read model.value
                        modelValue = model.getValue();
                    }
                    // Registering null removes any observer a previous model left on slot 0.
                    updateLiveDataRegistration(0, modelValue);

                    if (modelValue != null) {
                        // read model.value.value
                        modelValueValue = modelValue.getValue();
                    }
            }
            // 0xe is visible (0x2) plus model plus full.
            if ((dirtyFlags & 0xeL) != 0) {
                    TwsMutableLiveData<java.lang.Boolean> modelVisible = null;
                    if (model != null) {
                        // read model.visible
                        modelVisible = model.getVisible();
                    }
                    updateLiveDataRegistration(1, modelVisible);

                    if (modelVisible != null) {
                        // read model.visible.value
                        modelVisibleValue = modelVisible.getValue();
                    }


                if ((dirtyFlags & 0xeL) != 0) {
                    if(safeUnbox(modelVisibleValue)) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read safeUnbox(model.visible.value)
                    modelVisibleValue = safeUnbox(modelVisibleValue);
                    // read safeUnbox(model.visible.value) ? View.VISIBLE : View.GONE
                    modelVisibleValueVISIBLEGONE = ((modelVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc is only model plus full, because layoutParameters is a plain property read once
            // per new model or full invalidation.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (model != null) {
                        // read model.layoutParameters
                        layoutParameters = model.getLayoutParameters();
                    }


                    if (layoutParameters != null) {
                        // read layoutParameters.backgroundColorSource
                        layoutParametersBack = layoutParameters.getBackgroundColorSource();
                        // read layoutParameters.marginLeft
                        layoutParametersMarg = layoutParameters.getMarginLeft();
                        // read layoutParameters.marginRight
                        layoutParametersMarginRight = layoutParameters.getMarginRight();
                        // read layoutParameters.height
                        layoutParametersHeightValue = layoutParameters.getHeight();
                        // read layoutParameters.paddingLeft
                        layoutParametersPadd = layoutParameters.getPaddingLeft();
                        // read layoutParameters.paddingRight
                        layoutParametersPadd2 = layoutParameters.getPaddingRight();
                    }


                    // read safeUnbox(layoutParameters.backgroundColorSource)
                    layoutParametersBackInt = safeUnbox(layoutParametersBack);
                    // read safeUnbox(layoutParameters.marginLeft)
                    layoutParametersMargInt = safeUnbox(layoutParametersMarg);
                    // read safeUnbox(layoutParameters.marginRight)
                    layoutParametersMarg2Int = safeUnbox(layoutParametersMarginRight);
                    // read safeUnbox(layoutParameters.height)
                    layoutParametersHeight = safeUnbox(layoutParametersHeightValue);
                    // read safeUnbox(layoutParameters.paddingLeft)
                    layoutParametersPaddInt = safeUnbox(layoutParametersPadd);
                    // read safeUnbox(layoutParameters.paddingRight)
                    layoutParametersPadd2Int = safeUnbox(layoutParametersPadd2);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            com.dalsalix.view.activity.LayoutBinding.setLayoutHeight(this.llHeader, layoutParametersHeight);
            // A resource id of 0 removes the background instead of loading a resource.
            this.llHeader.setBackgroundResource(layoutParametersBackInt);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.llHeader, layoutParametersPaddInt);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.llHeader, layoutParametersPadd2Int);
            com.dalsalix.view.bean.listItem.BindingAdapter.setLayoutMarginLeft(this.llHeader, layoutParametersMargInt);
            com.dalsalix.view.bean.listItem.BindingAdapter.setLayoutMarginRight(this.llHeader, layoutParametersMarg2Int);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView1.setVisibility(modelVisibleValueVISIBLEGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelValueValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

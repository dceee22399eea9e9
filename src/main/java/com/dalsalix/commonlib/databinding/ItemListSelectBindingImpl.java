/*
 * Binds a ListItem model to a row layout made of a LinearLayout root, an ImageView and two
 * TextViews. Setting the model, or a change in any of five observed LiveData fields, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * re-reads only the parts of the model whose bits are set. It registers each LiveData it reads
 * under slots 0–4, so onFieldChange can map a later change back to its bit, and pushes the results
 * onto the views. Title and description each come from a string resource when their id is
 * positive, and otherwise from a plain string LiveData.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;

import com.dalsalix.app.App;
import com.dalsalix.commonlib.BR;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.bean.listItem.BindingAdapter;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.ListItem;

public class ItemListSelectBindingImpl extends ItemListSelectBinding  {

    /**
     * Both are null, so mapBindings finds the four views only through their layout tags, with no
     * included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mModelDoClickAndroidViewViewOnClickListener;
    // all bits set: everything needs binding
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills indexes 0–3: 0 is the root LinearLayout, 1 the title, 2 the description
     * and 3 the image.
     */
    public ItemListSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData registration slots; it matches the localFieldId cases 0–4 in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The views' lookup tags are cleared once mapped, and setRootTag then ties the root view
        // to this binding.
        this.imageviewSetted.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.txtTipsNoSd1.setTag(null);
        setRootTag(root);
        // Without this first invalidation the views would stay blank until the model was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit and is part of every section mask used in
                // executeBindings (0x61, 0x66, 0x60, 0x78), so every view is refreshed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any input bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false and changes nothing.
        if (BR.model == variableId) {
            setModel((ListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x20 is also in every section mask, so a new model rebinds all views and
            // re-registers every LiveData slot it reads.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number equals the slot passed to updateLiveDataRegistration in
        // executeBindings, and the bit it sets is 1 shifted left by that slot: slot 3 sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEnable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelTitleTextSource((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelValue((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelDescSource((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeModelDescValue((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEnable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelEnable, int fieldId) {
        // Only a BR._all notification marks the field dirty; any other fieldId returns false and
        // triggers no rebind.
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
    private boolean onChangeModelValue(androidx.lifecycle.MediatorLiveData<java.lang.String> ModelValue, int fieldId) {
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
    private boolean onChangeModelDescValue(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ModelDescValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving during binding
            // sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListItem model = mModel;
        int modelEnableVisibility = 0;
        int modelTitleTextSourceValue = 0;
        boolean modelTitleTextSourceInt0 = false;
        int modelDescSourceValue = 0;
        boolean modelDescSourceInt0 = false;
        // This stays null when model is null, which clears the root's click listener.
        OnClickListenerImpl modelDoClickAndroidViewViewNull = null;
        int modelLayoutParametersMarginTop = 0;
        int modelLayoutParametersMarginLeft = 0;
        int modelLayoutParametersMarginRight = 0;
        int modelLayoutParametersMarginBottom = 0;
        int modelLayoutParametersPaddingLeft = 0;
        int modelLayoutParametersPaddingRight = 0;

        // 0x7f covers the seven input bits. Bits 0x80 and above are set only on the local copy, to
        // record which branch each text choice took.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is the enable bit plus the model and full-rebind bits.
            if ((dirtyFlags & 0x61L) != 0) {
                MediatorLiveData<Boolean> modelEnable = null;
                if (model != null) {
                    // read model.getEnable()
                    modelEnable = model.getEnable();
                }
                updateLiveDataRegistration(0, modelEnable);
                // read model.getEnable().getValue()
                boolean modelEnableValue = ViewDataBinding.safeUnbox(modelEnable != null ? modelEnable.getValue() : null);
                // For example, a null LiveData or a null value unboxes to false, so 0x200 is set
                // and the image becomes INVISIBLE.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (modelEnableValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // INVISIBLE rather than GONE, so the row keeps the image's space.
                modelEnableVisibility = modelEnableValue ? View.VISIBLE : View.INVISIBLE;
            }

            // 0x66 also includes the value bit 0x4, because the title falls back to the value
            // LiveData.
            if ((dirtyFlags & 0x66L) != 0) {
                TwsMutableLiveData<Integer> modelTitleTextSource = null;
                if (model != null) {
                    // read model.getTitleTextSource()
                    modelTitleTextSource = model.getTitleTextSource();
                }
                updateLiveDataRegistration(1, modelTitleTextSource);
                // read model.getTitleTextSource().getValue()
                modelTitleTextSourceValue = ViewDataBinding.safeUnbox(modelTitleTextSource != null ? modelTitleTextSource.getValue() : null);
                // A null id unboxes to 0, so both null and 0 mean that no resource is used.
                modelTitleTextSourceInt0 = modelTitleTextSourceValue > 0;
                if ((dirtyFlags & 0x66L) != 0) {
                    // 0x1000 later triggers the resource lookup, and 0x800 triggers reading the
                    // value LiveData.
                    if (modelTitleTextSourceInt0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }

            // The layout parameters and the click target are not observed, so they refresh only
            // when the model is replaced or on a full rebind.
            if ((dirtyFlags & 0x60L) != 0) {
                LayoutParameters modelLayoutParameters = null;
                // One OnClickListenerImpl is created lazily and reused across rebinds; only its
                // target model changes.
                if (model != null) {
                    // read model.getLayoutParameters()
                    modelLayoutParameters = model.getLayoutParameters();
                    // read model::doClick
                    modelDoClickAndroidViewViewNull = (((mModelDoClickAndroidViewViewOnClickListener == null) ? (mModelDoClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelDoClickAndroidViewViewOnClickListener).setValue(model));
                }
                Integer marginTop = null;
                Integer marginLeft = null;
                Integer marginRight = null;
                Integer marginBottom = null;
                Integer paddingLeft = null;
                Integer paddingRight = null;
                if (modelLayoutParameters != null) {
                    marginTop = modelLayoutParameters.getMarginTop();
                    marginLeft = modelLayoutParameters.getMarginLeft();
                    marginRight = modelLayoutParameters.getMarginRight();
                    paddingLeft = modelLayoutParameters.getPaddingLeft();
                    marginBottom = modelLayoutParameters.getMarginBottom();
                    paddingRight = modelLayoutParameters.getPaddingRight();
                }
                // A missing LayoutParameters object, or any null field in it, unboxes to 0.
                modelLayoutParametersMarginTop = ViewDataBinding.safeUnbox(marginTop);
                modelLayoutParametersMarginLeft = ViewDataBinding.safeUnbox(marginLeft);
                modelLayoutParametersMarginRight = ViewDataBinding.safeUnbox(marginRight);
                modelLayoutParametersPaddingLeft = ViewDataBinding.safeUnbox(paddingLeft);
                modelLayoutParametersMarginBottom = ViewDataBinding.safeUnbox(marginBottom);
                modelLayoutParametersPaddingRight = ViewDataBinding.safeUnbox(paddingRight);
            }

            // 0x78 combines the description source bit 0x8, the description value bit 0x10, and
            // the model and full-rebind bits.
            if ((dirtyFlags & 0x78L) != 0) {
                TwsMutableLiveData<Integer> modelDescSource = null;
                if (model != null) {
                    // read model.getDescSource()
                    modelDescSource = model.getDescSource();
                }
                updateLiveDataRegistration(3, modelDescSource);
                // read model.getDescSource().getValue()
                modelDescSourceValue = ViewDataBinding.safeUnbox(modelDescSource != null ? modelDescSource.getValue() : null);
                // The same rule as the title: only an id above 0 selects the resource text.
                modelDescSourceInt0 = modelDescSourceValue > 0;
                if ((dirtyFlags & 0x78L) != 0) {
                    if (modelDescSourceInt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        // batch finished

        String titleTextFromResource = null;
        if ((dirtyFlags & 0x1000L) != 0) {
            // This runs only when the title id was positive in this pass, so
            // modelTitleTextSourceValue is the freshly read id.
            titleTextFromResource = App.getResourceString(modelTitleTextSourceValue);
        }
        String modelValueValue = null;
        if ((dirtyFlags & 0x800L) != 0) {
            MediatorLiveData<String> modelValue = null;
            if (model != null) {
                // read model.getValue()
                modelValue = model.getValue();
            }
            // Slot 2 is registered only on this branch, when the title falls back to the value
            // text.
            updateLiveDataRegistration(2, modelValue);
            if (modelValue != null) {
                modelValueValue = modelValue.getValue();
            }
        }
        String descTextFromResource = null;
        if ((dirtyFlags & 0x100L) != 0) {
            descTextFromResource = App.getResourceString(modelDescSourceValue);
        }
        String modelDescValueValue = null;
        if ((dirtyFlags & 0x80L) != 0) {
            TwsMutableLiveData<String> modelDescValue = null;
            if (model != null) {
                // read model.getDescValue()
                modelDescValue = model.getDescValue();
            }
            // Slot 4 is likewise registered only when the description falls back to its plain
            // value.
            updateLiveDataRegistration(4, modelDescValue);
            if (modelDescValue != null) {
                modelDescValueValue = modelDescValue.getValue();
            }
        }

        // a positive resource id wins over the plain text value
        String descText = null;
        // For example, a description id of 0 with a description value of "None" yields "None"; a
        // positive id yields the resource string, whatever the value holds.
        if ((dirtyFlags & 0x78L) != 0) {
            descText = modelDescSourceInt0 ? descTextFromResource : modelDescValueValue;
        }
        String titleText = null;
        if ((dirtyFlags & 0x66L) != 0) {
            // The title follows the same rule: id 0 with a value of "Auto" shows "Auto".
            titleText = modelTitleTextSourceInt0 ? titleTextFromResource : modelValueValue;
        }

        if ((dirtyFlags & 0x61L) != 0) {
            this.imageviewSetted.setVisibility(modelEnableVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The click listener and all six margin and padding values are applied to the root row
            // together.
            this.mboundView0.setOnClickListener(modelDoClickAndroidViewViewNull);
            BindingAdapter.setLayoutMarginLeft(this.mboundView0, modelLayoutParametersMarginLeft);
            BindingAdapter.setLayoutMarginRight(this.mboundView0, modelLayoutParametersMarginRight);
            BindingAdapter.setLayoutMarginBottom(this.mboundView0, modelLayoutParametersMarginBottom);
            BindingAdapter.setLayoutMarginTop(this.mboundView0, modelLayoutParametersMarginTop);
            ViewBindingAdapter.setPaddingLeft(this.mboundView0, modelLayoutParametersPaddingLeft);
            ViewBindingAdapter.setPaddingRight(this.mboundView0, modelLayoutParametersPaddingRight);
        }
        if ((dirtyFlags & 0x66L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, titleText);
        }
        if ((dirtyFlags & 0x78L) != 0) {
            TextViewBindingAdapter.setText(this.txtTipsNoSd1, descText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ListItem value;
        /**
         * Returning null for a null model lets the caller install no listener at all, instead of
         * one with no target.
         */
        public OnClickListenerImpl setValue(ListItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, because setValue returns null
            // otherwise.
            this.value.doClick(arg0);
        }
    }
}

/*
 * Binds a ListItem model to a row with a container, a title text, a description text, a loading
 * text and an image view that acts as the right-hand button. Setters and LiveData callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes those bits, reads only
 * the model parts whose bits are set and pushes the results to the views. The four observed
 * LiveData values sit in slots 0 to 3, which map to bits 0x1, 0x2, 0x4 and 0x8. Bit 0x10 marks a
 * new model and 0x20 a full invalidation.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;

import com.dalsalix.commonlib.BR;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.activity.LayoutBinding;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.ListItem;

public class ItemListButtonRightBindingImpl extends ItemListButtonRightBinding {

    /**
     * Both are null, so there are no included layouts and no views looked up by id alone;
     * mapBindings finds views only through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;   static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * One listener instance is kept across rebinds and pointed at the current model, so a rebind
     * does not allocate a new listener.
     */
    private OnClickListenerImpl mModelDoClickAndroidViewViewOnClickListener;

    /**
     * Pending work as bits: 0x1 enable, 0x2 titleTextSource, 0x4 descTextColor, 0x8 descSource,
     * 0x10 model, 0x20 everything. The starting -1 is replaced by 0x20 when the constructor calls
     * invalidateAll. Bits 0x40 to 0x800 are set only on the local copy inside executeBindings, to
     * record which branch was taken.
     */
    private long mDirtyFlags = -1L;

    public ItemListButtonRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of tagged views to map; the private constructor reads their array
        // positions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemListButtonRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots and matches cases 0 to 3 in
        // onFieldChange. Array positions are: 0 container, 1 title, 2 description, 3 loading text,
        // 4 button image.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // The binding tags are cleared after mapping so they do not stay on the views.
        this.llContainer.setTag(null);
        this.tbValue.setTag(null);
        this.tvTitle.setTag(null);
        this.txtReverseLoading.setTag(null);
        this.txtTipsNoSd1.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until that runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask that executeBindings tests (0x3f, 0x31, 0x32,
                // 0x30, 0x34, 0x38), so this one bit refreshes every view. Plain assignment is
                // enough because this bit already covers every other bit.
                mDirtyFlags = 0x20L;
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
        // Only the model variable is accepted; any other id returns false, telling the caller this
        // layout does not use it.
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
            // Bit 0x10 is in every executeBindings mask, so a new model re-reads all values and
            // re-registers all four LiveData slots.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to
        // updateLiveDataRegistration; any id outside 0 to 3 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEnable((androidx.lifecycle.MediatorLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeModelTitleTextSource((com.dalsalix.data.TwsMutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeModelDescTextColor((com.dalsalix.data.TwsMutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeModelDescSource((com.dalsalix.data.TwsMutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEnable(androidx.lifecycle.MediatorLiveData<Boolean> ModelEnable, int fieldId) {
        // LiveData changes arrive with BR._all. Only then is the slot's bit set and true returned,
        // so that a rebind follows; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitleTextSource(com.dalsalix.data.TwsMutableLiveData<Integer> ModelTitleTextSource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescTextColor(com.dalsalix.data.TwsMutableLiveData<Integer> ModelDescTextColor, int fieldId) {
        // Slot 2 drives only the description text colour.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescSource(com.dalsalix.data.TwsMutableLiveData<Integer> ModelDescSource, int fieldId) {
        // Slot 3 drives both the description text and its visibility.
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
        // The flags are copied and reset under the lock. Changes that arrive while the views
        // update then set fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer modelTitleTextSourceGet = null;
        java.lang.Boolean modelEnableGetValue = null;
        java.lang.Integer modelDescTextColorGetValue = null;
        LayoutParameters modelLayoutParameters = null;
        java.lang.Integer modelLayoutParametersPaddingLeft = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelLayoutParametersPaddingLeft = 0;
        java.lang.Integer modelLayoutParametersPaddingRight = null;
        boolean modelEnableGetValueNotNull = false;
        boolean modelEnableGetValueNull = false;
        boolean modelLoading = false;
        int androidxDatabindingViewDataBindingSafeUnboxModelDescSourceGetValue = 0;
        TwsMutableLiveData<java.lang.Integer> modelTitleTextSource = null;
        boolean modelEnableHasValue = false;
        TwsMutableLiveData<java.lang.Integer> modelDescSource = null;
        MediatorLiveData<java.lang.Boolean> modelEnable = null;
        int modelTitleIconSource = 0;
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxModelDescSourceGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelDescSourceGetValueInt0 = false;
        OnClickListenerImpl modelDoClickAndroidViewViewOnClickListener = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelDescTextColorGetValue = 0;
        int modelDescVisibility = 0;
        int modelLoadingVisibility = 0;
        int modelTitleTextSourceGetValue = 0;
        TwsMutableLiveData<java.lang.Integer> modelDescTextColor = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelLayoutParametersPaddingRight = 0;
        ListItem model = mModel;

        if ((dirtyFlags & 0x3fL) != 0) {


            // The mask 0x31 covers an enable change, a new model or a full invalidation.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (model != null) {
                        // read model.enable
                        modelEnable = model.getEnable();
                        // read model.isHasValue()
                        modelEnableHasValue = model.isHasValue();
                    }
                    // Points observer slot 0 at the current enable LiveData, so its later changes
                    // come back through onFieldChange with id 0. This runs even when the model is
                    // null.
                    updateLiveDataRegistration(0, modelEnable);


                    // Bit 0x80 records that the model has a value and 0x40 that it does not; only
                    // 0x80 leads to the null test on the enable value further down.
                    if ((dirtyFlags & 0x31L) != 0) {
                        if (modelEnableHasValue) {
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
                modelEnableGetValueNotNull = modelEnableGetValue != null;
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (model != null) {
                        // read model.titleTextSource
                        modelTitleTextSource = model.getTitleTextSource();
                    }
                    // Slot 1 follows the title LiveData. A null value unboxes to 0 and is passed
                    // on as is to LayoutBinding.setText.
                    updateLiveDataRegistration(1, modelTitleTextSource);


                    if (modelTitleTextSource != null) {
                        // read model.titleTextSource.getValue()
                        modelTitleTextSourceGet = modelTitleTextSource.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.titleTextSource.getValue())
                    modelTitleTextSourceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelTitleTextSourceGet);
            }
            // The mask 0x30 means only a new model or a full invalidation. Icon, paddings and
            // click target are plain model reads with no observed LiveData, so they refresh only
            // when the model itself changes.
            if ((dirtyFlags & 0x30L) != 0) {


                if (model != null) {
                    // read model.titleIconSource
                    modelTitleIconSource = model.getTitleIconSource();
                    // read model.layoutParameters
                    modelLayoutParameters = model.getLayoutParameters();
                    // read model::doClick
                    if (mModelDoClickAndroidViewViewOnClickListener == null) {
                        mModelDoClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // When the model is null this block is skipped. The listener then stays null
                    // and the button's click handler is cleared, while the icon stays 0.
                    modelDoClickAndroidViewViewOnClickListener = mModelDoClickAndroidViewViewOnClickListener.setValue(model);
                }


                // Missing layout parameters or null paddings unbox to 0, so the padding resets to
                // zero rather than keeping its old value.
                if (modelLayoutParameters != null) {
                    // read model.layoutParameters.paddingLeft
                    modelLayoutParametersPaddingLeft = modelLayoutParameters.getPaddingLeft();
                    // read model.layoutParameters.paddingRight
                    modelLayoutParametersPaddingRight = modelLayoutParameters.getPaddingRight();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.layoutParameters.paddingLeft)
                androidxDatabindingViewDataBindingSafeUnboxModelLayoutParametersPaddingLeft = androidx.databinding.ViewDataBinding.safeUnbox(modelLayoutParametersPaddingLeft);
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.layoutParameters.paddingRight)
                androidxDatabindingViewDataBindingSafeUnboxModelLayoutParametersPaddingRight = androidx.databinding.ViewDataBinding.safeUnbox(modelLayoutParametersPaddingRight);
            }
            if ((dirtyFlags & 0x34L) != 0) {


                if (model != null) {
                    // read model.descTextColor
                    modelDescTextColor = model.getDescTextColor();
                }
                updateLiveDataRegistration(2, modelDescTextColor);


                if (modelDescTextColor != null) {
                    // read model.descTextColor.getValue()
                    modelDescTextColorGetValue = modelDescTextColor.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.descTextColor.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelDescTextColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelDescTextColorGetValue);
            }
            // A descSource value of 7 gives VISIBLE and records 0x800. A value of 0 or null
            // unboxes to 0, fails the > 0 test, gives GONE and records 0x400.
            if ((dirtyFlags & 0x38L) != 0) {


                if (model != null) {
                    // read model.descSource
                    modelDescSource = model.getDescSource();
                }
                updateLiveDataRegistration(3, modelDescSource);


                if (modelDescSource != null) {
                    // read model.descSource.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxModelDescSourceGet = modelDescSource.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.descSource.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelDescSourceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxModelDescSourceGet);
            // read androidx.databinding.ViewDataBinding.safeUnbox(model.descSource.getValue()) > (0)
            androidxDatabindingViewDataBindingSafeUnboxModelDescSourceGetValueInt0 = (androidxDatabindingViewDataBindingSafeUnboxModelDescSourceGetValue) > (0);
                if ((dirtyFlags & 0x38L) != 0) {
                    dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxModelDescSourceGetValueInt0 ? 0x800L : 0x400L;
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(model.descSource.getValue()) > (0) ? View.VISIBLE : View.GONE
            modelDescVisibility = ((androidxDatabindingViewDataBindingSafeUnboxModelDescSourceGetValueInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The enable value is tested for null only when the model has a value (bit 0x80);
        // otherwise modelEnableGetValueNull stays false.
        if ((dirtyFlags & 0x80L) != 0) {

                // read model.enable.getValue() == null
                modelEnableGetValueNull = modelEnableGetValue == null;
        }
        // The loading text shows only if the model has a value while enable holds null. With
        // hasValue true and enable null it is VISIBLE; with hasValue true and enable true it is
        // GONE; with hasValue false it is GONE whatever enable holds.
        if ((dirtyFlags & 0x31L) != 0) {

                // read model.isHasValue() ? model.enable.getValue() == null : false
                modelLoading = modelEnableHasValue ? modelEnableGetValueNull : false;
                if ((dirtyFlags & 0x31L) != 0) {
                    dirtyFlags |= modelLoading ? 0x200L : 0x100L;
                }
                // read model.isHasValue() ? model.enable.getValue() == null : false ? View.VISIBLE : View.GONE
                modelLoadingVisibility = (modelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        if ((dirtyFlags & 0x30L) != 0) {

            ViewBindingAdapter.setPaddingLeft(this.llContainer, androidxDatabindingViewDataBindingSafeUnboxModelLayoutParametersPaddingLeft);
            ViewBindingAdapter.setPaddingRight(this.llContainer, androidxDatabindingViewDataBindingSafeUnboxModelLayoutParametersPaddingRight);
            this.tbValue.setOnClickListener(modelDoClickAndroidViewViewOnClickListener);
            LayoutBinding.setSrc(this.tbValue, modelTitleIconSource);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The button is enabled whenever enable holds any value, true or false; only a null
            // value leaves it disabled.
            this.tbValue.setEnabled(modelEnableGetValueNotNull);
            this.txtReverseLoading.setVisibility(modelLoadingVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            LayoutBinding.setText(this.tvTitle, modelTitleTextSourceGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Text and visibility both come from descSource, so they change together under 0x38.
            LayoutBinding.setText(this.txtTipsNoSd1, androidxDatabindingViewDataBindingSafeUnboxModelDescSourceGetValue);
            this.txtTipsNoSd1.setVisibility(modelDescVisibility);
        }
        // Only a colour change (0x4), a new model or a full invalidation recolours the
        // description.
        if ((dirtyFlags & 0x34L) != 0) {

            this.txtTipsNoSd1.setTextColor(androidxDatabindingViewDataBindingSafeUnboxModelDescTextColorGetValue);
        }
    }
    /**
     * A reusable click listener that forwards clicks to one model at a time.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalsalix.view.bean.listItem.ListItem value;
        public OnClickListenerImpl setValue(com.dalsalix.view.bean.listItem.ListItem value) {
            this.value = value;
            // Returns null for a null model, so the result can go straight to setOnClickListener
            // and clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks go to whichever model setValue received last.
            this.value.doClick(arg0); 
        }
    }
}

/*
 * Keeps the progress row views in step with a ProgressListItem. Bits 0x1, 0x2, 0x4 and 0x8 mark
 * the max, title, text value and progress LiveData, 0x10 a new model and 0x20 a full refresh, and
 * executeBindings reads back only the values whose masks are hit. Each of the four LiveData is
 * re-registered in its own slot on the pass that reads it, so the observers follow the current
 * model. Plain getters such as hasValue and the layout parameters are read only under mask 0x30,
 * so they refresh only when a new model is set or everything is invalidated.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalix.app.App;
import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.LayoutParameters;

public class ItemListProgressBindingImpl extends ItemListProgressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 marks everything dirty until the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1;
    public ItemListProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four-slot array holds the root at 0, the title text at 1, the edit field at 2 and
        // the progress bar at 3, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots switched on in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.edtTotalSize.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressbar.setTag(null);
        this.txtTotalSize.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every mask executeBindings tests (0x31, 0x32, 0x34, 0x30, 0x38),
                // so a full refresh rewrites every view.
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

    /**
     * Only BR.model is accepted; any other id returns false and leaves the binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.dalsalix.view.bean.listItem.ProgressListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dalsalix.view.bean.listItem.ProgressListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 is also in every mask, so a new model re-reads and re-registers all four
            // LiveData and the plain getters.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must match the updateLiveDataRegistration slots: 0 max, 1 title, 2
        // value, 3 progress. Slot 2 holds a MediatorLiveData of String and the others hold integer
        // LiveData, so a mismatch fails the cast.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMaxValue((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelTitleTextSource((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelValue((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelProgress((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMaxValue(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelMaxValue, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets the slot's bit; any other field id returns false and schedules
            // nothing.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelTitleTextSource(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelTitleTextSource, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelValue(androidx.lifecycle.MediatorLiveData<java.lang.String> ModelValue, int fieldId) {
        switch (fieldId) {
            // 0x4 lies only in mask 0x34, so a new text value rewrites just the edit field.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelProgress(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelProgress, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // 0x8 lies only in mask 0x38, so a progress change only calls setProgress.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so changes made during this pass set new
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelMaxValueGetValue = 0;
        java.lang.String valueGetValue = null;
        int paramsPaddingLeft = 0;
        int paramsPaddingTop = 0;
        int paramsPaddingRight = 0;
        int modelProgressGetValue = 0;
        androidx.lifecycle.MediatorLiveData<java.lang.String> modelValue = null;
        int modelTitleTextSourceGetValue = 0;
        java.lang.String stringLoading = null;
        java.lang.String edtTotalSizeHint = null;
        int paramsPaddingBottom = 0;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> modelProgress = null;
        boolean modelHasValue = false;
        LayoutParameters params = null;
        com.dalsalix.view.bean.listItem.ProgressListItem model = mModel;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> modelMaxValue = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> modelTitleTextSource = null;

        // 0x3f is the union of all six input bits; when none is set, every local keeps its
        // default.
        if ((dirtyFlags & 0x3fL) != 0) {


            // With a null model or a null value, safeUnbox yields 0, so the bar's max becomes 0.
            if ((dirtyFlags & 0x31L) != 0) {
                    java.lang.Integer modelMaxValueValue = null;
                    if (model != null) {
                        // read model.maxValue
                        modelMaxValue = model.getMaxValue();
                    }
                    updateLiveDataRegistration(0, modelMaxValue);


                    if (modelMaxValue != null) {
                        // read model.maxValue.getValue()
                        modelMaxValueValue = modelMaxValue.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.maxValue.getValue())
                    modelMaxValueGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelMaxValueValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    java.lang.Integer modelTitleTextSourceValue = null;
                    if (model != null) {
                        // read model.titleTextSource
                        modelTitleTextSource = model.getTitleTextSource();
                    }
                    updateLiveDataRegistration(1, modelTitleTextSource);


                    if (modelTitleTextSource != null) {
                        // read model.titleTextSource.getValue()
                        modelTitleTextSourceValue = modelTitleTextSource.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.titleTextSource.getValue())
                    modelTitleTextSourceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelTitleTextSourceValue);
            }
            // Unlike the integer sources this string is not unboxed, so a missing value stays null
            // and is passed to the edit field as null text.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (model != null) {
                        // read model.value
                        modelValue = model.getValue();
                    }
                    updateLiveDataRegistration(2, modelValue);


                    if (modelValue != null) {
                        // read model.value.getValue()
                        valueGetValue = modelValue.getValue();
                    }
            }
            // Example: null parameters leave all four paddings at 0 after safeUnbox, and a null
            // model leaves hasValue false.
            if ((dirtyFlags & 0x30L) != 0) {
                    java.lang.Integer paramsPaddingTopValue = null;
                    java.lang.Integer paramsPaddingBottomValue = null;
                    java.lang.Integer paramsPaddingLeftValue = null;
                    java.lang.Integer paramsPaddingRightValue = null;

                    if (model != null) {
                        // read model.hasValue
                        modelHasValue = model.isHasValue();
                        // read model.parameters
                        params = model.getLayoutParameters();
                    }
                // 0x80 (hasValue true) decides below whether the loading string is fetched; 0x40
                // marks false.
                if((dirtyFlags & 0x30L) != 0) {
                    if(modelHasValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                if (params != null) {
                    // read model.parameters.getPaddingTop()
                    paramsPaddingTopValue = params.getPaddingTop();
                    // read model.parameters.getPaddingBottom()
                    paramsPaddingBottomValue = params.getPaddingBottom();
                    // read model.parameters.getPaddingLeft()
                    paramsPaddingLeftValue = params.getPaddingLeft();
                    // read model.parameters.getPaddingRight()
                    paramsPaddingRightValue = params.getPaddingRight();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.parameters.getPaddingTop())
                paramsPaddingTop = androidx.databinding.ViewDataBinding.safeUnbox(paramsPaddingTopValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.parameters.getPaddingBottom())
                paramsPaddingBottom = androidx.databinding.ViewDataBinding.safeUnbox(paramsPaddingBottomValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.parameters.getPaddingLeft())
                paramsPaddingLeft = androidx.databinding.ViewDataBinding.safeUnbox(paramsPaddingLeftValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.parameters.getPaddingRight())
                paramsPaddingRight = androidx.databinding.ViewDataBinding.safeUnbox(paramsPaddingRightValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    java.lang.Integer modelProgressValue = null;

                    if (model != null) {
                        // read model.progress
                        modelProgress = model.getProgress();
                    }
                    updateLiveDataRegistration(3, modelProgress);


                    if (modelProgress != null) {
                        // read model.progress.getValue()
                        modelProgressValue = modelProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.progress.getValue())
                    modelProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelProgressValue);
            }
        }
        // batch finished

        if((dirtyFlags & 0x80L) != 0) {
                // read @string/loading
                stringLoading = App.getResourceString(R.string.loading);
        }
        // Example: hasValue true gives the loading string from App as the hint, and false gives an
        // empty hint. stringLoading is fetched only under 0x80, so it stays null in the false
        // case, where it is not used.
        if ((dirtyFlags & 0x30L) != 0) {
                // read model.hasValue ? @string/loading : ""
                edtTotalSizeHint = modelHasValue ? stringLoading : "";
        }

        // The hint and all four paddings share mask 0x30 because they depend only on the model
        // object.
        if ((dirtyFlags & 0x30L) != 0) {
                // api target 1

                this.edtTotalSize.setHint(edtTotalSizeHint);
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.mboundView0, paramsPaddingLeft);
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, paramsPaddingTop);
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.mboundView0, paramsPaddingRight);
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, paramsPaddingBottom);
        }
        // TextViewBindingAdapter.setText skips the write when the text is unchanged, so a rebind
        // does not reset what the field already shows.
        if ((dirtyFlags & 0x34L) != 0) {
                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtTotalSize, valueGetValue);
        }
        // setMax runs before setProgress because ProgressBar clamps progress to max: if max rises
        // from 50 to 100 and progress to 80 in one pass, the bar shows 80, not 50.
        if ((dirtyFlags & 0x31L) != 0) {
                // api target 1

                this.progressbar.setMax(modelMaxValueGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                // api target 1

                this.progressbar.setProgress(modelProgressGetValue);
        }
        // The title is an integer id taken from its LiveData and passed to LayoutBinding.setText;
        // it is 0 when the model or the value is missing.
        if ((dirtyFlags & 0x32L) != 0) {
                // api target 1

                com.dalsalix.view.activity.LayoutBinding.setText(this.txtTotalSize, modelTitleTextSourceGetValue);
        }
    }
}

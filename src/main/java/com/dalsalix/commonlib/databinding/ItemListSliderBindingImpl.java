/*
 * Connects a SliderListItem to the item_list_slider views: the title text, icon, padding, seek bar
 * range and positions, and a value label. setModel, invalidateAll and the LiveData change handlers
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock, reads only the model fields whose groups are dirty, then writes only those
 * views. The seek bar's stop position also flows back: an inverse listener, attached on a full
 * rebind, copies the user's stop position into model.stopProgress.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalix.commonlib.BR;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.activity.LayoutBinding;
import com.dalsalix.view.bean.listItem.SliderListItem;

public class ItemListSliderBindingImpl extends ItemListSliderBinding {

    /**
     * With no included layouts and no id-only views, mapBindings finds all five views by their
     * binding tags.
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener seekbarstopProgressAttrChanged = new InverseBindingListener() {
        // When the model or its stopProgress LiveData is null the new position is dropped without
        // any error, e.g. when the bar moves before setModel.
        @Override
        public void onChange() {
            // Writes the seek bar's stop progress back into model.stopProgress
            int modelStopProgressValue = LayoutBinding.getStopProgress(seekbar);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            SliderListItem model = mModel;
            // model.stopProgress != null
            boolean modelStopProgressJavaLangObjectNull = false;
            // model.stopProgress
            TwsMutableLiveData<Integer> modelStopProgress = null;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                modelStopProgress = model.getStopProgress();
                modelStopProgressJavaLangObjectNull = (modelStopProgress) != (null);
                if (modelStopProgressJavaLangObjectNull) {
                    // setValue notifies the observers of stopProgress; if this binding observes it
                    // in slot 3, flag 0x8 is set and the value is written back to the seek bar on
                    // the next rebind.
                    modelStopProgress.setValue(((int) (modelStopProgressValue)));
                }
            }
        }
    };

    /**
     * mapBindings fills bindings[0..4]: 0 is the root layout, 1 the title text, 2 the icon, 3 the
     * seek bar and 4 the value text.
     */
    public ItemListSliderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemListSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots, matching the ids 0–3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (com.dalsalix.widget.progress.CustomSeekBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view, so the tag is
        // free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.seekbar.setTag(null);
        this.txtAudioOutputValue.setTag(null);
        // setRootTag stores this binding on the root, so a later bind on the same view can return
        // this instance.
        setRootTag(root);
        // Queues the first full pass, which also attaches the stop-progress listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: bit 0x20 is part of every mask executeBindings
                // tests, so by itself it refreshes every view group. It is also the only bit that
                // attaches the inverse listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view still lags the model, including a rebind that is queued
            // but has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares only the model variable; any other id returns false so the caller
        // knows nothing was applied.
        if (BR.model == variableId) {
            setModel((com.dalsalix.view.bean.listItem.SliderListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dalsalix.view.bean.listItem.SliderListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x10 is in every group mask (0x30, 0x31, 0x32, 0x34, 0x38), so a new model
            // re-reads every field and re-registers all four LiveData slots. The listener block
            // needs 0x20, so it is not rerun here.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of this binding's own model property before the view update is
        // queued.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 maxValue, 1
        // titleTextSource, 2 progress, 3 stopProgress. Unknown slots return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMaxValue((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelTitleTextSource((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelProgress((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeModelStopProgress((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notice marks the flag; returning true lets the base class schedule a rebind,
     * and any other field id returns false.
     */
    private boolean onChangeModelMaxValue(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelMaxValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested only by mask 0x32, so it refreshes the title text alone.
     */
    private boolean onChangeModelTitleTextSource(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelTitleTextSource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 falls under mask 0x34 and refreshes both the seek bar progress and the value text.
     */
    private boolean onChangeModelProgress(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 falls under mask 0x38 and pushes stopProgress back to the seek bar.
     */
    private boolean onChangeModelStopProgress(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelStopProgress, int fieldId) {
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
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and queues another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null or 0, so a dirty group with a null model writes zeros to its views.
        java.lang.String modelProgressJavaLangObjectNullModelProgressValueInt1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelProgressValue = 0;
        int androidxDatabindingViewDataBindingSafeUnboxModelMaxValueValue = 0;
        int androidxDatabindingViewDataBindingSafeUnboxModelTitleTextSourceValue = 0;
        int androidxDatabindingViewDataBindingSafeUnboxModelStopProgressValue = 0;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> modelMaxValue = null;
        com.dalsalix.view.bean.listItem.LayoutParameters modelLayoutParameters = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> modelTitleTextSource = null;
        int modelTitleIconSource = 0;
        com.dalsalix.view.bean.listItem.SliderListItem model = mModel;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> modelProgress = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> modelStopProgress = null;
        java.lang.Integer modelProgressValue = null;
        java.lang.Integer modelPaddingTop = null;
        java.lang.Integer modelPaddingBottom = null;
        java.lang.Integer modelPaddingLeft = null;
        int modelProgressValueInt1 = 0;
        java.lang.Integer modelPaddingRight = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelPaddingTop = 0;
        int androidxDatabindingViewDataBindingSafeUnboxModelPaddingBottom = 0;
        int androidxDatabindingViewDataBindingSafeUnboxModelPaddingLeft = 0;
        int androidxDatabindingViewDataBindingSafeUnboxModelPaddingRight = 0;
        java.lang.Integer modelStopProgressValue = null;
        java.lang.Integer modelMaxValueValue = null;
        java.lang.Integer modelTitleTextSourceValue = null;
        boolean modelJavaLangObjectNull = false;
        boolean modelLayoutParametersJavaLangObjectNull = false;

        // 0x3f is the union of the six flag bits; if none is set there is nothing to read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 is maxValue changed, a new model, or a full rebind.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read model != null
                    modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    modelMaxValue = model.getMaxValue();
                }


                    // Passing null when the model is missing unregisters slot 0, so the previous
                    // model's LiveData stops triggering rebinds.
                    updateLiveDataRegistration(0, modelMaxValue);


                // A missing model, a missing LiveData or a null value all give a max of 0 through
                // safeUnbox.
                if (modelMaxValue != null) {
                    // read model.maxValue.value
                    modelMaxValueValue = modelMaxValue.getValue();
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.maxValue.value)
                    androidxDatabindingViewDataBindingSafeUnboxModelMaxValueValue = androidx.databinding.ViewDataBinding.safeUnbox(modelMaxValueValue);
            }
            // Mask 0x32: the unboxed Integer is handed to LayoutBinding.setText as an int, and
            // null becomes 0.
            if ((dirtyFlags & 0x32L) != 0) {
                    // read model != null
                    modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    modelTitleTextSource = model.getTitleTextSource();
                }


                    updateLiveDataRegistration(1, modelTitleTextSource);


                if (modelTitleTextSource != null) {
                    // read model.titleTextSource.value
                    modelTitleTextSourceValue = modelTitleTextSource.getValue();
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.titleTextSource.value)
                    androidxDatabindingViewDataBindingSafeUnboxModelTitleTextSourceValue = androidx.databinding.ViewDataBinding.safeUnbox(modelTitleTextSourceValue);
            }
            // Icon and layoutParameters are plain getters, not LiveData, so they are read again
            // only on a new model or a full rebind; changing them inside the same model does not
            // update the views.
            if ((dirtyFlags & 0x30L) != 0) {
                    // read model != null
                    modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    modelTitleIconSource = model.getTitleIconSource();
                        // read model.layoutParameters
                    modelLayoutParameters = model.getLayoutParameters();
                }


                        // read model.layoutParameters != null
                    modelLayoutParametersJavaLangObjectNull = (modelLayoutParameters) != (null);
                // Without layoutParameters all four paddings unbox to 0, and the write phase sets
                // the root padding to zero.
                if (modelLayoutParametersJavaLangObjectNull) {


                    modelPaddingTop = modelLayoutParameters.getPaddingTop();
                    modelPaddingBottom = modelLayoutParameters.getPaddingBottom();
                    modelPaddingLeft = modelLayoutParameters.getPaddingLeft();
                    modelPaddingRight = modelLayoutParameters.getPaddingRight();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.layoutParameters.paddingTop)
                    androidxDatabindingViewDataBindingSafeUnboxModelPaddingTop = androidx.databinding.ViewDataBinding.safeUnbox(modelPaddingTop);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.layoutParameters.paddingBottom)
                    androidxDatabindingViewDataBindingSafeUnboxModelPaddingBottom = androidx.databinding.ViewDataBinding.safeUnbox(modelPaddingBottom);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.layoutParameters.paddingLeft)
                    androidxDatabindingViewDataBindingSafeUnboxModelPaddingLeft = androidx.databinding.ViewDataBinding.safeUnbox(modelPaddingLeft);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.layoutParameters.paddingRight)
                    androidxDatabindingViewDataBindingSafeUnboxModelPaddingRight = androidx.databinding.ViewDataBinding.safeUnbox(modelPaddingRight);
            }
            // Mask 0x34 feeds the seek bar progress and the value label from the same LiveData.
            if ((dirtyFlags & 0x34L) != 0) {
                    // read model != null
                    modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    modelProgress = model.getProgress();
                }


                    updateLiveDataRegistration(2, modelProgress);


                if (modelProgress != null) {
                        // read model.progress.value
                    modelProgressValue = modelProgress.getValue();
                }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.progress.value)
                    androidxDatabindingViewDataBindingSafeUnboxModelProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(modelProgressValue);



                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.progress.value) + 1
                    modelProgressValueInt1 = (androidxDatabindingViewDataBindingSafeUnboxModelProgressValue) + (1);


                    // The label shows progress plus one: a progress of 4 displays "5", and a null
                    // model or value unboxes to 0 and displays "1".
                    modelProgressJavaLangObjectNullModelProgressValueInt1 = ("") + (modelProgressValueInt1);
            }
            // Mask 0x38 is stopProgress changed, a new model, or a full rebind.
            if ((dirtyFlags & 0x38L) != 0) {
                    // read model != null
                    modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    modelStopProgress = model.getStopProgress();
                }


                    updateLiveDataRegistration(3, modelStopProgress);


                if (modelStopProgress != null) {
                    // read model.stopProgress.value
                    modelStopProgressValue = modelStopProgress.getValue();
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.stopProgress.value)
                    androidxDatabindingViewDataBindingSafeUnboxModelStopProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(modelStopProgressValue);
            }
        }
        // The write phase tests the same masks as the read phase, so each view gets only the
        // values just computed for its group.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingAdapter.setPaddingLeft(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxModelPaddingLeft);
            ViewBindingAdapter.setPaddingTop(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxModelPaddingTop);
            ViewBindingAdapter.setPaddingRight(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxModelPaddingRight);
            ViewBindingAdapter.setPaddingBottom(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxModelPaddingBottom);
            // The icon int from getTitleIconSource is handed to LayoutBinding.setSrc, and it is 0
            // when there is no model.
            com.dalsalix.view.activity.LayoutBinding.setSrc(this.mboundView2, modelTitleIconSource);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            com.dalsalix.view.activity.LayoutBinding.setText(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxModelTitleTextSourceValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A new max is applied here, after any padding or icon update in this pass, but before
            // progress and stop progress are set.
            this.seekbar.setMax(androidxDatabindingViewDataBindingSafeUnboxModelMaxValueValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // setProgress2 receives the LiveData itself rather than its value, so with no model it
            // gets null.
            com.dalsalix.view.activity.LayoutBinding.setProgress2(this.seekbar, modelProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAudioOutputValue, modelProgressJavaLangObjectNullModelProgressValueInt1);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Writes the model's stop position into the bar; if the bar then reports a change, the
            // inverse listener sets the same value back in the model.
            com.dalsalix.view.activity.LayoutBinding.setStopProgress(this.seekbar, androidxDatabindingViewDataBindingSafeUnboxModelStopProgressValue);
        }
        // The listener is attached only on a full rebind, not on setModel; because it reads mModel
        // each time it fires, it follows model changes without being attached again.
        if ((dirtyFlags & 0x20L) != 0) {
            com.dalsalix.view.activity.LayoutBinding.setStopProgressAttrChanged(this.seekbar, seekbarstopProgressAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.maxValue
        flag 1 (0x2L): model.titleTextSource
        flag 2 (0x4L): model.progress
        flag 3 (0x8L): model.stopProgress
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}

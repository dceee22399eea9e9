/*
 * Connects a DownloadProgressBarViewBind to a download layout. Five TwsMutableLiveData values from
 * that object fill three TextViews and the SeekBar's max and progress, and the cancel button's
 * clicks are passed to its clickCancel. Changes are kept as bits in mDirtyFlags, always read and
 * written under the instance lock. setViewbind, invalidateAll and onFieldChange set bits and ask
 * for a rebind. executeBindings then takes the bits and clears them, re-reads only the affected
 * live data, moves the observer registrations and pushes the values to the views. The constructor
 * ends with invalidateAll, so the first pass fills every view.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalix.commonlib.BR;

public class ViewBindDownloadRecordBindingImpl extends ViewBindDownloadRecordBinding  {

    /**
     * Null because this layout includes no other binding layouts; it is passed unchanged to
     * mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no extra views are collected by id alone; mapBindings fills only the tagged
     * views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewbindClickCancelAndroidViewViewOnClickListener;

    public ViewBindDownloadRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root into a 6-slot array indexed by binding tag. Slot 0 becomes
        // mboundView0, and slots 1 to 5 go to the superclass constructor as the bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewBindDownloadRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // The 5 is the number of observed local fields. It matches slots 0 to 4 used by
        // updateLiveDataRegistration and handled by onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the marker tags that mapBindings used to find each view, freeing the tag slot for
        // other uses.
        this.cancelBtnDownloadingVideo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.popuTipsDown.setTag(null);
        this.rateLoadingVideo.setTag(null);
        this.sbDownloadingVideo.setTag(null);
        this.txtDownloadfile.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 6 (0x40) is part of every mask tested in executeBindings (0x7f, 0x61, 0x62,
                // 0x64, 0x68, 0x60, 0x70). Setting it alone therefore refreshes every view and
                // listener, so any pending bits can be overwritten rather than ORed.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations in a row
        // lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; executeBindings clears the bits when it
            // takes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewbind belongs to this layout. Any other id returns false, so the caller can
        // tell the variable was not accepted.
        if (BR.viewbind == variableId) {
            // An object of another type passed with this id fails here with a ClassCastException.
            setViewbind((com.dalsalix.view.bean.viewbind.DownloadProgressBarViewBind) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewbind(@Nullable com.dalsalix.view.bean.viewbind.DownloadProgressBarViewBind Viewbind) {
        this.mViewbind = Viewbind;
        synchronized(this) {
            // Flag 5 (0x20), like flag 6, is in every mask, so a new viewbind re-reads all five
            // live data values, moves their registrations and rebuilds the cancel listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewbind);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateLiveDataRegistration: 0
        // progress text, 1 current value, 2 title, 3 state text, 4 max value. Returning true asks
        // for a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewbindProgressDisplayLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewbindCurrentValueLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewbindGetTitleLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewbindStateDisplayLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewbindMaxValueLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewbindProgressDisplayLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ViewbindProgressDisplayLiveData, int fieldId) {
        // Only a whole-value change (BR._all) marks this field dirty. Any other fieldId returns
        // false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 0 selects the 0x61 branches, so only the progress TextView is read
                    // again and updated.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewbindCurrentValueLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ViewbindCurrentValueLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 1 selects the 0x62 branches, which refresh only the SeekBar progress.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewbindGetTitleLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ViewbindGetTitleLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 2 selects the 0x64 branches, which refresh only the title TextView.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewbindStateDisplayLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ViewbindStateDisplayLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 3 selects the 0x68 branches, which refresh only the state TextView.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewbindMaxValueLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ViewbindMaxValueLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 4 selects the 0x70 branches, which refresh only the SeekBar max.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared inside the lock. A change that arrives during this pass
        // sets new bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewbindProgressDisplayLiveDataGetValue = null;
        // mViewbind is read once so the whole pass works on one object even if setViewbind runs at
        // the same time.
        com.dalsalix.view.bean.viewbind.DownloadProgressBarViewBind viewbind = mViewbind;
        // These defaults stand when viewbind or a live data is null: texts are set to null and the
        // SeekBar max and progress to 0.
        int viewbindCurrentValueLiveDataGetValue = 0;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewbindProgressDisplayLiveData = null;
        java.lang.String viewbindGetTitleLiveDataGetValue = null;
        java.lang.String viewbindStateDisplayLiveDataGetValue = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> viewbindMaxValueLiveData = null;
        java.lang.Integer viewbindMaxValueLiveDataGetValue = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewbindGetTitleLiveData = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewbindStateDisplayLiveData = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> viewbindCurrentValueLiveData = null;
        OnClickListenerImpl viewbindClickCancelAndroidViewViewOnClickListener = null;
        int viewbindMaxValueLiveDataGetValueInt = 0;

        // Skips all reading when no flag is set.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x61 is flag 0 plus flags 5 and 6. For example, a progress-text change (0x1)
                // enters this branch alone, and a new viewbind (0x20) enters it along with all the
                // others.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewbind != null) {
                        // read viewbind.progressDisplayLiveData
                        viewbindProgressDisplayLiveData = viewbind.getProgressDisplayLiveData();
                    }
                    // Runs even when the live data is null. This moves slot 0's observer to the
                    // current object, or drops it, so a replaced viewbind's old live data no
                    // longer calls onFieldChange.
                    updateLiveDataRegistration(0, viewbindProgressDisplayLiveData);

                    if(viewbindProgressDisplayLiveData != null) {
                        // read viewbind.progressDisplayLiveData.getValue()
                        viewbindProgressDisplayLiveDataGetValue = viewbindProgressDisplayLiveData.getValue();
                    }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewbind != null) {
                        // read viewbind.currentValueLiveData
                        viewbindCurrentValueLiveData = viewbind.getCurrentValueLiveData();
                    }
                    updateLiveDataRegistration(1, viewbindCurrentValueLiveData);

                    // read safeUnbox(viewbind.currentValueLiveData.getValue())
                    viewbindCurrentValueLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewbindCurrentValueLiveData != null ? viewbindCurrentValueLiveData.getValue() : null);
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewbind != null) {
                        // read viewbind.getTitleLiveData
                        viewbindGetTitleLiveData = viewbind.getTitleLiveData();
                    }
                    updateLiveDataRegistration(2, viewbindGetTitleLiveData);

                    if(viewbindGetTitleLiveData != null) {
                        // read viewbind.getTitleLiveData.getValue()
                        viewbindGetTitleLiveDataGetValue = viewbindGetTitleLiveData.getValue();
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (viewbind != null) {
                        // read viewbind.stateDisplayLiveData
                        viewbindStateDisplayLiveData = viewbind.getStateDisplayLiveData();
                    }
                    updateLiveDataRegistration(3, viewbindStateDisplayLiveData);

                    if(viewbindStateDisplayLiveData != null) {
                        // read viewbind.stateDisplayLiveData.getValue()
                        viewbindStateDisplayLiveDataGetValue = viewbindStateDisplayLiveData.getValue();
                    }
                }
                // With a null viewbind no listener is built, and the local stays null, so the
                // cancel button's click listener is removed below.
                if ((dirtyFlags & 0x60L) != 0 && viewbind != null) {
                    // One cached OnClickListenerImpl is created lazily and pointed at the current
                    // viewbind with setValue, rather than allocating a new listener on each pass.
                    viewbindClickCancelAndroidViewViewOnClickListener = (((mViewbindClickCancelAndroidViewViewOnClickListener == null) ? (mViewbindClickCancelAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewbindClickCancelAndroidViewViewOnClickListener).setValue(viewbind));
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    if (viewbind != null) {
                        // read viewbind.maxValueLiveData
                        viewbindMaxValueLiveData = viewbind.getMaxValueLiveData();
                    }
                    updateLiveDataRegistration(4, viewbindMaxValueLiveData);

                    if(viewbindMaxValueLiveData != null) {
                        // read viewbind.maxValueLiveData.getValue()
                        viewbindMaxValueLiveDataGetValue = viewbindMaxValueLiveData.getValue();
                    }


                    // read safeUnbox(viewbind.maxValueLiveData.getValue())
                    viewbindMaxValueLiveDataGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewbindMaxValueLiveDataGetValue);
                }
        }
        // The listener is reapplied only when the viewbind changes or everything is invalidated;
        // live data changes never touch it.
        if ((dirtyFlags & 0x60L) != 0) {

            this.cancelBtnDownloadingVideo.setOnClickListener(viewbindClickCancelAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popuTipsDown, viewbindGetTitleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateLoadingVideo, viewbindProgressDisplayLiveDataGetValue);
        }
        // Max is set before progress. When both change in one pass, this avoids clamping the
        // progress against the old max. For example, with an old max of 100, a new max of 500 and
        // a progress of 300, setting progress first would clamp it to 100.
        if ((dirtyFlags & 0x70L) != 0) {

            this.sbDownloadingVideo.setMax(viewbindMaxValueLiveDataGetValueInt);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbDownloadingVideo, viewbindCurrentValueLiveDataGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDownloadfile, viewbindStateDisplayLiveDataGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The viewbind that clicks are passed to; setValue changes it on each rebind with a
         * non-null viewbind.
         */
        private com.dalsalix.view.bean.viewbind.DownloadProgressBarViewBind value;
        public OnClickListenerImpl setValue(com.dalsalix.view.bean.viewbind.DownloadProgressBarViewBind value) {
            this.value = value;
            // Returns null for a null value, so the caller gets no listener instead of one whose
            // onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to clickCancel on the current viewbind.
            this.value.clickCancel(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewbind.progressDisplayLiveData
        flag 1 (0x2L): viewbind.currentValueLiveData
        flag 2 (0x4L): viewbind.getTitleLiveData
        flag 3 (0x8L): viewbind.stateDisplayLiveData
        flag 4 (0x10L): viewbind.maxValueLiveData
        flag 5 (0x20L): viewbind
        flag 6 (0x40L): null
    flag mapping end*/
}

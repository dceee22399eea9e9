/*
 * Implements the date-line binding: it keeps two LinearLayouts and a TextView, shows the view
 * model's current-date string in the TextView, and sends clicks on the inner row and the text to
 * the view model's clickCurrentDate. Pending work is tracked as bits in mDirtyFlags: a change to
 * the observed date LiveData sets 0x1, setViewModel sets 0x2 and invalidateAll sets 0x4.
 * requestRebind leads to executeBindings, which takes and clears the bits under the object lock.
 * It then refreshes only the parts that the set bits cover.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;

public class IncludeSelectDateLineBtnBindingImpl extends IncludeSelectDateLineBtnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so all three views are reached through binding
        // indexes 0 to 2.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelClickCurrentDateAndroidViewViewOnClickListener;

    public IncludeSelectDateLineBtnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the 3 bound views in an array ordered by
        // their binding index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeSelectDateLineBtnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, matching the single date LiveData watched in slot 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first full pass so the text and click listeners are applied right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x4 lies inside both the 0x7 and 0x6 masks in
                // executeBindings, so the text and the listeners are all refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use, so flags set from another thread are seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled; any other id returns false and changes nothing, while a
        // value of the wrong type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.subview.SelectDateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalsalix.viewmodel.subview.SelectDateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed so that a pending date or full-refresh bit is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, set by updateLiveDataRegistration(0, …) in
                // executeBindings, which is what makes this cast hold.
                return onChangeViewModelCurrentDateLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentDateLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ViewModelCurrentDateLiveData, int fieldId) {
        // Only a whole-object change (BR._all) marks the date dirty; returning true asks for a
        // rebind.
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
            // Copying and clearing together under the lock means bits set while this pass runs
            // stay for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringViewModelCurrentDateGet = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelCurrentDateLiveData = null;
        android.view.View.OnClickListener viewModelClickCurrentDateAndroidViewViewOnClickListener = null;
        com.dalsalix.viewmodel.subview.SelectDateViewModel viewModel = mViewModel;

        // 0x7 is the date, view-model and full-refresh bits together; a lone date change (0x1)
        // passes this test but fails the 0x6 listener test below.
        if ((dirtyFlags & 0x7L) != 0) {



                if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currentDate
                        viewModelCurrentDateLiveData = viewModel.getCurrentDateLiveData();
                    }
                    // Runs even when the LiveData is null, so slot 0 always tracks the current
                    // view model's date and stops watching the one it had before.
                    updateLiveDataRegistration(0, viewModelCurrentDateLiveData);


                    if (viewModelCurrentDateLiveData != null) {
                        // read viewModel.currentDate.get()
                        javaLangStringViewModelCurrentDateGet = viewModelCurrentDateLiveData.getValue();
                    }
                }
            if ((dirtyFlags & 0x6L) != 0) {
                // One listener object is created lazily and reused, with setValue swapping in the
                // current view model; with a null view model the local stays null, so the
                // listeners below are cleared.
                if (viewModel != null) {
                    // read (viewModel)::clickCurrentDate
                    viewModelClickCurrentDateAndroidViewViewOnClickListener = (((mViewModelClickCurrentDateAndroidViewViewOnClickListener == null) ? (mViewModelClickCurrentDateAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelClickCurrentDateAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The row and the text share one listener, so tapping either calls clickCurrentDate.
            this.mboundView1.setOnClickListener(viewModelClickCurrentDateAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelClickCurrentDateAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null view model or an unset LiveData, null is passed to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringViewModelCurrentDateGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalsalix.viewmodel.subview.SelectDateViewModel value;
        /**
         * Returns null for a null view model so the caller installs no listener rather than one
         * that would fail on click.
         */
        public OnClickListenerImpl setValue(com.dalsalix.viewmodel.subview.SelectDateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickCurrentDate(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentDate
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

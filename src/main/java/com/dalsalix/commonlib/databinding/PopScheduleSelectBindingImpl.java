/*
 * Binds a ScheduleSelectViewModel to the seven views of the schedule selection popup: four layouts
 * and a button forward clicks to the model, and a text view shows the model's time range. Setting
 * the model, a change in the observed time range, or invalidateAll each set a bit in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the object lock and
 * refreshes only what they cover. Click listeners are cached in fields and pointed at the current
 * model on each rebind, and the time range is watched through local field slot 0.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;

public class PopScheduleSelectBindingImpl extends PopScheduleSelectBinding {

    /**
     * Both stay null, so mapBindings has no included layouts or id-only views to resolve.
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
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    // listeners
    private OnClickListenerImpl mViewModelClickScheduleTypeFullDayAndroidViewViewOnClickListener;
    /**
     * Each listener field is created on first use and kept, so later rebinds reuse the same object
     * and only swap the model it calls.
     */
    private OnClickListenerImpl1 mViewModelClickScheduleTypeCustomAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelClickCancelAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelClickScheduleTypeDayAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelClickScheduleTypeNightAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PopScheduleSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one per view from mboundView0 to mboundView6, indexed the way the private
        // constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopScheduleSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the time range LiveData registered through
        // updateLiveDataRegistration and reported back through onFieldChange.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Replaces the all-ones start value with 0x4 and requests the first pass, so every view is
        // bound once before anything changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is a full refresh: it falls inside both masks in executeBindings, so the
                // text and all five click listeners are rebound. Plain assignment drops any other
                // pending bits because 0x4 already covers them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts as unbound work, including one set by a LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here. Any other id returns false and changes
        // nothing, and a value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.popwindow.ScheduleSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsalix.viewmodel.popwindow.ScheduleSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new model and lies in both masks, so the listeners, the time range
            // registration and the text are all redone.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's viewModel property, then schedules executeBindings
        // instead of running it now.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field; any other slot reports no change.
                return onChangeViewModelTimeRange((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeRange(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ViewModelTimeRange, int fieldId) {
        // Only BR._all marks the time range dirty; other field ids return false. Bit 0x1 lies in
        // 0x7 but not in 0x6, so a new value updates the text without touching the listeners.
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
            // Reading and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTimeRangeGet = null;
        com.dalsalix.viewmodel.popwindow.ScheduleSelectViewModel viewModel = mViewModel;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelTimeRange = null;
        OnClickListenerImpl viewModelClickScheduleTypeFullDayAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelClickScheduleTypeCustomAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelClickCancelAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelClickScheduleTypeDayAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelClickScheduleTypeNightAndroidViewViewOnClickListener = null;

        // Example: a time range change leaves dirtyFlags at 0x1. 0x1 & 0x7 is nonzero, so this
        // block runs, while 0x1 & 0x6 is zero, so both listener blocks are skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.timeRange
                    viewModelTimeRange = viewModel.getTimeRange();
                }
                // Registers the current time range in slot 0, replacing any earlier LiveData. With
                // a null model the argument is null and slot 0 is left unobserved.
                updateLiveDataRegistration(0, viewModelTimeRange);


                // With no model or no LiveData the text value stays null.
                if (viewModelTimeRange != null) {
                    // read viewModel.timeRange.getValue()
                    viewModelTimeRangeGet = viewModelTimeRange.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null model every listener variable stays null, and the block below clears
                // the click handlers.
                if (viewModel != null) {
                    // read viewModel::clickScheduleTypeFullDay
                    viewModelClickScheduleTypeFullDayAndroidViewViewOnClickListener = (mViewModelClickScheduleTypeFullDayAndroidViewViewOnClickListener == null) ? (mViewModelClickScheduleTypeFullDayAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelClickScheduleTypeFullDayAndroidViewViewOnClickListener;
                    viewModelClickScheduleTypeFullDayAndroidViewViewOnClickListener = viewModelClickScheduleTypeFullDayAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::clickScheduleTypeCustom
                    viewModelClickScheduleTypeCustomAndroidViewViewOnClickListener = (mViewModelClickScheduleTypeCustomAndroidViewViewOnClickListener == null) ? (mViewModelClickScheduleTypeCustomAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelClickScheduleTypeCustomAndroidViewViewOnClickListener;
                    viewModelClickScheduleTypeCustomAndroidViewViewOnClickListener = viewModelClickScheduleTypeCustomAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::clickCancel
                    viewModelClickCancelAndroidViewViewOnClickListener = (mViewModelClickCancelAndroidViewViewOnClickListener == null) ? (mViewModelClickCancelAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelClickCancelAndroidViewViewOnClickListener;
                    viewModelClickCancelAndroidViewViewOnClickListener = viewModelClickCancelAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::clickScheduleTypeDay
                    viewModelClickScheduleTypeDayAndroidViewViewOnClickListener = (mViewModelClickScheduleTypeDayAndroidViewViewOnClickListener == null) ? (mViewModelClickScheduleTypeDayAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelClickScheduleTypeDayAndroidViewViewOnClickListener;
                    viewModelClickScheduleTypeDayAndroidViewViewOnClickListener = viewModelClickScheduleTypeDayAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::clickScheduleTypeNight
                    viewModelClickScheduleTypeNightAndroidViewViewOnClickListener = (mViewModelClickScheduleTypeNightAndroidViewViewOnClickListener == null) ? (mViewModelClickScheduleTypeNightAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelClickScheduleTypeNightAndroidViewViewOnClickListener;
                    viewModelClickScheduleTypeNightAndroidViewViewOnClickListener = viewModelClickScheduleTypeNightAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Mapping: view 1 goes to day, 2 to night, 3 to full day, 4 to custom, and the button
            // in view 6 to cancel; a null listener removes the click handler.
            this.mboundView1.setOnClickListener(viewModelClickScheduleTypeDayAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelClickScheduleTypeNightAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelClickScheduleTypeFullDayAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelClickScheduleTypeCustomAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelClickCancelAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // View 5 shows the time range string, or null when no value is available.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTimeRangeGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Each listener class holds the model it forwards to and calls one of the model's click
         * methods with the clicked view.
         */
        private com.dalsalix.viewmodel.popwindow.ScheduleSelectViewModel value;
        public OnClickListenerImpl setValue(com.dalsalix.viewmodel.popwindow.ScheduleSelectViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which clears the handler instead of attaching a listener with no
            // model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.clickScheduleTypeFullDay(view);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalsalix.viewmodel.popwindow.ScheduleSelectViewModel value;
        public OnClickListenerImpl1 setValue(com.dalsalix.viewmodel.popwindow.ScheduleSelectViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.clickScheduleTypeCustom(view);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dalsalix.viewmodel.popwindow.ScheduleSelectViewModel value;
        public OnClickListenerImpl2 setValue(com.dalsalix.viewmodel.popwindow.ScheduleSelectViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Reached from the button in view 6.
            this.value.clickCancel(view);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.dalsalix.viewmodel.popwindow.ScheduleSelectViewModel value;
        public OnClickListenerImpl3 setValue(com.dalsalix.viewmodel.popwindow.ScheduleSelectViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.clickScheduleTypeDay(view);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.dalsalix.viewmodel.popwindow.ScheduleSelectViewModel value;
        public OnClickListenerImpl4 setValue(com.dalsalix.viewmodel.popwindow.ScheduleSelectViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.clickScheduleTypeNight(view);
        }
    }
}

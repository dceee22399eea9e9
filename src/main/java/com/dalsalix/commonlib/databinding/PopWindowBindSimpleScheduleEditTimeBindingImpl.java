/*
 * Keeps a layout with two TimePickers and two buttons in two-way sync with a
 * SimpleScheduleTimeSettingViewBind. Four Integer LiveData values (from hour, from minute, to
 * hour, to minute) flow into the pickers, and picker edits flow back through four inverse
 * listeners. Every change is first recorded as a bit in mDirtyFlags by setViewbind, invalidateAll
 * or an onChange handler. executeBindings later consumes those bits and refreshes only the views
 * they cover. The buttons forward clicks to the bound object's save and cancel methods, and the
 * picker listeners are installed only on a full rebind, which the constructor starts through
 * invalidateAll.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TimePickerBindingAdapter;

import com.dalsalix.commonlib.BR;

public class PopWindowBindSimpleScheduleEditTimeBindingImpl extends PopWindowBindSimpleScheduleEditTimeBinding  {

    /**
     * Both lookup tables stay null: there are no included layouts and no views found by id alone,
     * so mapBindings collects only the marked views.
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mViewbindDoClickSaveScheduleAndroidViewViewOnClickListener;
    /**
     * Both click listener objects are created on the first bind that has a non-null viewbind and
     * are reused afterwards; later binds only change their target through setValue.
     */
    @Nullable
    private OnClickListenerImpl1 mViewbindDoClickCancelEditScheduleAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener timeFromPickerandroidHourAttrChanged = new InverseBindingListener() {
        // Runs when the from picker's hour changes and writes the new hour into fromHourLiveData;
        // if mViewbind or that LiveData is null, the edit is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of viewbind.fromHourLiveData.intValue()
            //         is viewbind.fromHourLiveData.setValue((java.lang.Integer) callbackArg)
            int callbackArg_0 = TimePickerBindingAdapter.getHour(timeFromPicker);
            // viewbind.fromHourLiveData
            com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> viewbindFromHourLiveData = null;
            // viewbind != null
            boolean viewbindJavaLangObjectNull = false;
            // viewbind
            com.dalsalix.view.bean.viewbind.SimpleScheduleTimeSettingViewBind viewbind = mViewbind;
            // viewbind.fromHourLiveData != null
            boolean viewbindFromHourLiveDataJavaLangObjectNull = false;


            // mViewbind is read when the listener fires, not when it was installed, so after
            // setViewbind swaps objects the edits go to the new one.
            viewbindJavaLangObjectNull = (viewbind) != (null);
            if (viewbindJavaLangObjectNull) {


                viewbindFromHourLiveData = viewbind.getFromHourLiveData();

                viewbindFromHourLiveDataJavaLangObjectNull = (viewbindFromHourLiveData) != (null);
                if (viewbindFromHourLiveDataJavaLangObjectNull) {




                    // If this binding is observing the LiveData, the write comes back through
                    // onFieldChange case 0, sets bit 0x1 and pushes the value back into the
                    // picker.
                    viewbindFromHourLiveData.setValue(((int) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same flow as the hour listener, but reads the from picker's minute and writes
     * fromMinLiveData, whose changes map to local field 2 and bit 0x4.
     */
    private InverseBindingListener timeFromPickerandroidMinuteAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewbind.fromMinLiveData.intValue()
            //         is viewbind.fromMinLiveData.setValue((java.lang.Integer) callbackArg)
            int callbackArg_0 = TimePickerBindingAdapter.getMinute(timeFromPicker);
            // viewbind.fromMinLiveData
            com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> viewbindFromMinLiveData = null;
            // viewbind != null
            boolean viewbindJavaLangObjectNull = false;
            // viewbind
            com.dalsalix.view.bean.viewbind.SimpleScheduleTimeSettingViewBind viewbind = mViewbind;
            // viewbind.fromMinLiveData != null
            boolean viewbindFromMinLiveDataJavaLangObjectNull = false;


            viewbindJavaLangObjectNull = (viewbind) != (null);
            if (viewbindJavaLangObjectNull) {


                viewbindFromMinLiveData = viewbind.getFromMinLiveData();

                viewbindFromMinLiveDataJavaLangObjectNull = (viewbindFromMinLiveData) != (null);
                if (viewbindFromMinLiveDataJavaLangObjectNull) {




                    // When either reference is null the minute edit is lost, and the picker keeps
                    // a value the model never receives.
                    viewbindFromMinLiveData.setValue(((int) callbackArg_0));
                }
            }
        }
    };
    /**
     * Reads the to picker's hour into toHourLiveData, which is observed as local field 1 with
     * dirty bit 0x2.
     */
    private InverseBindingListener timeToPickerandroidHourAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewbind.toHourLiveData.intValue()
            //         is viewbind.toHourLiveData.setValue((java.lang.Integer) callbackArg)
            int callbackArg_0 = TimePickerBindingAdapter.getHour(timeToPicker);
            // viewbind.toHourLiveData
            com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> viewbindToHourLiveData = null;
            // viewbind != null
            boolean viewbindJavaLangObjectNull = false;
            // viewbind
            com.dalsalix.view.bean.viewbind.SimpleScheduleTimeSettingViewBind viewbind = mViewbind;
            // viewbind.toHourLiveData != null
            boolean viewbindToHourLiveDataJavaLangObjectNull = false;


            viewbindJavaLangObjectNull = (viewbind) != (null);
            if (viewbindJavaLangObjectNull) {


                viewbindToHourLiveData = viewbind.getToHourLiveData();

                viewbindToHourLiveDataJavaLangObjectNull = (viewbindToHourLiveData) != (null);
                if (viewbindToHourLiveDataJavaLangObjectNull) {




                    // As with the from picker, a null viewbind or a null LiveData silently skips
                    // this write.
                    viewbindToHourLiveData.setValue(((int) callbackArg_0));
                }
            }
        }
    };
    /**
     * Reads the to picker's minute into toMinLiveData, which is observed as local field 3 with
     * dirty bit 0x8.
     */
    private InverseBindingListener timeToPickerandroidMinuteAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewbind.toMinLiveData.intValue()
            //         is viewbind.toMinLiveData.setValue((java.lang.Integer) callbackArg)
            int callbackArg_0 = TimePickerBindingAdapter.getMinute(timeToPicker);
            // viewbind
            com.dalsalix.view.bean.viewbind.SimpleScheduleTimeSettingViewBind viewbind = mViewbind;
            // viewbind.toMinLiveData
            com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> viewbindToMinLiveData = null;
            // viewbind != null
            boolean viewbindJavaLangObjectNull = false;
            // viewbind.toMinLiveData != null
            boolean viewbindToMinLiveDataJavaLangObjectNull = false;


            viewbindJavaLangObjectNull = (viewbind) != (null);
            if (viewbindJavaLangObjectNull) {


                viewbindToMinLiveData = viewbind.getToMinLiveData();

                viewbindToMinLiveDataJavaLangObjectNull = (viewbindToMinLiveData) != (null);
                if (viewbindToMinLiveDataJavaLangObjectNull) {




                    // This write is the only path from the to picker's minute back into the model.
                    viewbindToMinLiveData.setValue(((int) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings collects 5 views into the array. The casts below show index 0 as the root
     * ConstraintLayout, 1 and 2 as the from and to pickers, and 3 and 4 as the two buttons.
     */
    public PopWindowBindSimpleScheduleEditTimeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopWindowBindSimpleScheduleEditTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed here is the number of observable local fields, matching ids 0 to 3 used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TimePicker) bindings[1]
            , (android.widget.TimePicker) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The views' tags are cleared so they no longer carry the markers used to locate them
        // during mapping.
        this.mboundView0.setTag(null);
        this.seachEventCancel.setTag(null);
        this.seachEventOk.setTag(null);
        this.timeFromPicker.setTag(null);
        this.timeToPicker.setTag(null);
        // setRootTag ties this binding to the root view so the binding can be found from the view
        // later.
        setRootTag(root);
        // invalidateAll sets bit 0x20, so the first executeBindings reads every value and installs
        // the picker listeners.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x20 rather than OR-ing. Every mask tested in executeBindings
     * contains 0x20 (for example 0x31 & 0x20 != 0), so every section runs on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any unconsumed bit means work is pending. mDirtyFlags starts at -1, so this is already
        // true before the constructor calls invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewbind is accepted, and any other id returns false with no state changed. The
        // object is cast, so a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.viewbind == variableId) {
            setViewbind((com.dalsalix.view.bean.viewbind.SimpleScheduleTimeSettingViewBind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewbind(@Nullable com.dalsalix.view.bean.viewbind.SimpleScheduleTimeSettingViewBind Viewbind) {
        // Null is allowed; the next pass then sets all picker values to 0 and removes the buttons'
        // click listeners.
        this.mViewbind = Viewbind;
        synchronized(this) {
            // Bit 0x10 is included in masks 0x30, 0x31, 0x32, 0x34 and 0x38. The next pass
            // therefore rebuilds the click listeners and re-reads and re-registers all four
            // LiveData of the new object.
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding are told about the new variable first, then executeBindings is
        // scheduled.
        notifyPropertyChanged(BR.viewbind);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the local field ids given to updateLiveDataRegistration, and an
        // unknown id returns false so nothing is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewbindFromHourLiveData((com.dalsalix.data.TwsMutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewbindToHourLiveData((com.dalsalix.data.TwsMutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewbindFromMinLiveData((com.dalsalix.data.TwsMutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewbindToMinLiveData((com.dalsalix.data.TwsMutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewbindFromHourLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ViewbindFromHourLiveData, int fieldId) {
        // Only BR._all (a change of the whole value) marks bit 0x1. Returning true lets the base
        // class schedule a rebind, while other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewbindToHourLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ViewbindToHourLiveData, int fieldId) {
        // Same pattern for toHourLiveData: bit 0x2, which feeds mask 0x32 and the to picker's
        // hour.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewbindFromMinLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ViewbindFromMinLiveData, int fieldId) {
        // Same pattern for fromMinLiveData: bit 0x4, which feeds mask 0x34 and the from picker's
        // minute.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewbindToMinLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ViewbindToMinLiveData, int fieldId) {
        // Same pattern for toMinLiveData: bit 0x8, which feeds mask 0x38 and the to picker's
        // minute.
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
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets fresh bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewbind.fromHourLiveData != null
        boolean viewbindFromHourLiveDataJavaLangObjectNull = false;
        // viewbind.fromMinLiveData.intValue()
        int viewbindFromMinLiveDataIntValue = 0;
        int viewbindFromHourLiveDataIntValue = 0;
        // viewbind::doClickSaveSchedule
        OnClickListenerImpl viewbindDoClickSaveScheduleAndroidViewViewOnClickListener = null;
        // viewbind::doClickCancelEditSchedule
        OnClickListenerImpl1 viewbindDoClickCancelEditScheduleAndroidViewViewOnClickListener = null;
        // viewbind != null
        boolean viewbindJavaLangObjectNull = false;
        // viewbind.toHourLiveData != null
        boolean viewbindToHourLiveDataJavaLangObjectNull = false;
        // viewbind.toMinLiveData.intValue()
        int viewbindToMinLiveDataIntValue = 0;
        // viewbind.fromMinLiveData != null
        boolean viewbindFromMinLiveDataJavaLangObjectNull = false;
        // viewbind.toHourLiveData
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> viewbindToHourLiveData = null;
        // viewbind.fromHourLiveData.intValue()
        int viewbindFromHourLiveDataIntValue2 = 0;
        // viewbind.toHourLiveData.intValue()
        int viewbindToHourLiveDataIntValue = 0;
        // All values start at 0 and keep that value when viewbind or a LiveData is null, so in
        // those cases the pickers are set to 0.
        int viewbindToHourLiveDataIntValue1 = 0;
        // viewbind.toMinLiveData != null
        boolean viewbindToMinLiveDataJavaLangObjectNull = false;
        // viewbind.toMinLiveData
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> viewbindToMinLiveData = null;
        // viewbind.fromHourLiveData
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> viewbindFromHourLiveData = null;
        // viewbind.toMinLiveData.intValue()
        int viewbindToMinLiveDataIntValue1 = 0;
        // viewbind.fromMinLiveData.intValue()
        int viewbindFromMinLiveDataIntValue1 = 0;
        // viewbind
        com.dalsalix.view.bean.viewbind.SimpleScheduleTimeSettingViewBind viewbind = mViewbind;
        // viewbind.fromMinLiveData
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> viewbindFromMinLiveData = null;

        // 0x3f covers all six bits, so the reads below happen only when something is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


                // read viewbind != null
                viewbindJavaLangObjectNull = (viewbind) != (null);

                // The listeners are rebuilt only when viewbind was replaced (0x10) or on a full
                // rebind (0x20). With a null viewbind both locals stay null, and the buttons lose
                // their listeners below.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (viewbindJavaLangObjectNull) {
                            // read viewbind

                                if (mViewbindDoClickSaveScheduleAndroidViewViewOnClickListener == null) {
                                    mViewbindDoClickSaveScheduleAndroidViewViewOnClickListener = new OnClickListenerImpl();
                                }
                                // setValue retargets the cached listener and returns it, because
                                // viewbind is non-null in this branch.
                                viewbindDoClickSaveScheduleAndroidViewViewOnClickListener = mViewbindDoClickSaveScheduleAndroidViewViewOnClickListener.setValue(viewbind);

                            if (mViewbindDoClickCancelEditScheduleAndroidViewViewOnClickListener == null) {
                                mViewbindDoClickCancelEditScheduleAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                            }
                            viewbindDoClickCancelEditScheduleAndroidViewViewOnClickListener = mViewbindDoClickCancelEditScheduleAndroidViewViewOnClickListener.setValue(viewbind);
                        }
                }


                // Runs for 0x1 (fromHour changed), 0x10 (viewbind replaced) or 0x20 (full rebind).
                if ((dirtyFlags & 0x31L) != 0) {

                        // read viewbind.fromHourLiveData
                        viewbindFromHourLiveData = null;
                        if (viewbindJavaLangObjectNull) {
                            // read viewbind.fromHourLiveData
                            viewbindFromHourLiveData = viewbind.getFromHourLiveData();
                        }

                        // Observation under id 0 moves to the current LiveData, and null removes
                        // it, so the previous object's LiveData no longer triggers this binding.
                        updateLiveDataRegistration(0, viewbindFromHourLiveData);

                        // read viewbind.fromHourLiveData != null
                        viewbindFromHourLiveDataJavaLangObjectNull = (viewbindFromHourLiveData) != (null);
                        if (viewbindFromHourLiveDataJavaLangObjectNull) {
                            // read viewbind.fromHourLiveData.intValue()
                            viewbindFromHourLiveDataIntValue2 = ViewDataBinding.safeUnbox(viewbindFromHourLiveData.getValue());
                        }
                        // read (viewbind.fromHourLiveData != null) ? (viewbind.fromHourLiveData.intValue()) : (0)
                        viewbindFromHourLiveDataIntValue = ((viewbindFromHourLiveDataJavaLangObjectNull) ? (viewbindFromHourLiveDataIntValue2) : (0));
                }


                // Runs for 0x2, 0x10 or 0x20 and re-registers local field 1.
                if ((dirtyFlags & 0x32L) != 0) {

                        // read viewbind.toHourLiveData
                        viewbindToHourLiveData = null;
                        if (viewbindJavaLangObjectNull) {
                            // read viewbind.toHourLiveData
                            viewbindToHourLiveData = viewbind.getToHourLiveData();
                        }

                        updateLiveDataRegistration(1, viewbindToHourLiveData);

                        // read viewbind.toHourLiveData != null
                        viewbindToHourLiveDataJavaLangObjectNull = (viewbindToHourLiveData) != (null);
                        if (viewbindToHourLiveDataJavaLangObjectNull) {
                            // read viewbind.toHourLiveData.intValue()
                            viewbindToHourLiveDataIntValue1 = ViewDataBinding.safeUnbox(viewbindToHourLiveData.getValue());
                        }
                        // read (viewbind.toHourLiveData != null) ? (viewbind.toHourLiveData.intValue()) : (0)
                        viewbindToHourLiveDataIntValue = ((viewbindToHourLiveDataJavaLangObjectNull) ? (viewbindToHourLiveDataIntValue1) : (0));
                }


                // Runs for 0x4, 0x10 or 0x20 and re-registers local field 2.
                if ((dirtyFlags & 0x34L) != 0) {

                        // read viewbind.fromMinLiveData
                        viewbindFromMinLiveData = null;
                        if (viewbindJavaLangObjectNull) {
                            // read viewbind.fromMinLiveData
                            viewbindFromMinLiveData = viewbind.getFromMinLiveData();
                        }

                        updateLiveDataRegistration(2, viewbindFromMinLiveData);

                        // read viewbind.fromMinLiveData != null
                        viewbindFromMinLiveDataJavaLangObjectNull = (viewbindFromMinLiveData) != (null);
                        if (viewbindFromMinLiveDataJavaLangObjectNull) {
                            // read viewbind.fromMinLiveData.intValue()
                            viewbindFromMinLiveDataIntValue1 = ViewDataBinding.safeUnbox(viewbindFromMinLiveData.getValue());
                        }
                        // read (viewbind.fromMinLiveData != null) ? (viewbind.fromMinLiveData.intValue()) : (0)
                        viewbindFromMinLiveDataIntValue = ((viewbindFromMinLiveDataJavaLangObjectNull) ? (viewbindFromMinLiveDataIntValue1) : (0));
                }


                // Runs for 0x8, 0x10 or 0x20 and re-registers local field 3.
                if ((dirtyFlags & 0x38L) != 0) {

                        // read viewbind.toMinLiveData
                        viewbindToMinLiveData = null;
                        if (viewbindJavaLangObjectNull) {
                            // read viewbind.toMinLiveData
                            viewbindToMinLiveData = viewbind.getToMinLiveData();
                        }

                        updateLiveDataRegistration(3, viewbindToMinLiveData);

                        // read viewbind.toMinLiveData != null
                        viewbindToMinLiveDataJavaLangObjectNull = (viewbindToMinLiveData) != (null);
                        if (viewbindToMinLiveDataJavaLangObjectNull) {
                            // read viewbind.toMinLiveData.intValue()
                            viewbindToMinLiveDataIntValue1 = ViewDataBinding.safeUnbox(viewbindToMinLiveData.getValue());
                        }
                        // read (viewbind.toMinLiveData != null) ? (viewbind.toMinLiveData.intValue()) : (0)
                        viewbindToMinLiveDataIntValue = ((viewbindToMinLiveDataJavaLangObjectNull) ? (viewbindToMinLiveDataIntValue1) : (0));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // A null listener here clears any click handler left over from an earlier viewbind.
            this.seachEventCancel.setOnClickListener(viewbindDoClickCancelEditScheduleAndroidViewViewOnClickListener);
            this.seachEventOk.setOnClickListener(viewbindDoClickSaveScheduleAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Only the hour is pushed when only 0x1 is set; for example a fromHour change leaves
            // the from picker's minute untouched.
            TimePickerBindingAdapter.setHour(this.timeFromPicker, viewbindFromHourLiveDataIntValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TimePickerBindingAdapter.setMinute(this.timeFromPicker, viewbindFromMinLiveDataIntValue);
        }
        // The listeners are installed only on a full rebind, so a viewbind swap keeps them. That
        // is enough because each listener reads mViewbind at call time.
        if ((dirtyFlags & 0x20L) != 0) {

            // No plain OnTimeChangedListener is added, and hour and minute changes go to separate
            // inverse listeners.
            TimePickerBindingAdapter.setListeners(this.timeFromPicker, (android.widget.TimePicker.OnTimeChangedListener)null, timeFromPickerandroidHourAttrChanged, timeFromPickerandroidMinuteAttrChanged);
            TimePickerBindingAdapter.setListeners(this.timeToPicker, (android.widget.TimePicker.OnTimeChangedListener)null, timeToPickerandroidHourAttrChanged, timeToPickerandroidMinuteAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TimePickerBindingAdapter.setHour(this.timeToPicker, viewbindToHourLiveDataIntValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TimePickerBindingAdapter.setMinute(this.timeToPicker, viewbindToMinLiveDataIntValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The target object; it is non-null whenever this listener is attached to a button.
         */
        private com.dalsalix.view.bean.viewbind.SimpleScheduleTimeSettingViewBind value;
        /**
         * Returning null for a null value lets the caller pass the result straight to
         * setOnClickListener, which then clears the handler.
         */
        public OnClickListenerImpl setValue(com.dalsalix.view.bean.viewbind.SimpleScheduleTimeSettingViewBind value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value cannot be null here, because a null value makes setValue return null and the
            // listener is never attached.
            this.value.doClickSaveSchedule(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalsalix.view.bean.viewbind.SimpleScheduleTimeSettingViewBind value;
        /**
         * Same contract as OnClickListenerImpl.setValue, but clicks go to the cancel method.
         */
        public OnClickListenerImpl1 setValue(com.dalsalix.view.bean.viewbind.SimpleScheduleTimeSettingViewBind value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doClickCancelEditSchedule(arg0);
        }
    }
}

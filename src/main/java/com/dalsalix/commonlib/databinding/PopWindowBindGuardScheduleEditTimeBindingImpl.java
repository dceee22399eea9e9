/*
 * Binds a schedule-editing popup to a ScheduleSettingViewBind: seven weekday check boxes with
 * labels, four number pickers for the start and end hour and minute, and a save and a cancel
 * button. Values flow both ways. executeBindings copies each LiveData of the view model into its
 * view, and the inverse listeners copy user edits back into the same LiveData. Each LiveData is
 * observed under a local id from 0 to 17. A change sets that id's bit in mDirtyFlags, and the next
 * pass refreshes only the views whose masks include that bit.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.NumberPickerBindingAdapter;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.generated.callback.OnClickListener;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.activity.LayoutBinding;
import com.dalsalix.view.bean.viewbind.ScheduleSettingViewBind;
import com.dalsalix.widget.datetime.TwsNumberPicker;

/**
 * Implements OnClickListener.Listener so all seven row callbacks created in the constructor arrive
 * in _internalCallbackOnClick with their source id. The state shared between threads is
 * mDirtyFlags, and every access after construction happens inside synchronized(this).
 */
public class PopWindowBindGuardScheduleEditTimeBindingImpl extends PopWindowBindGuardScheduleEditTimeBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no bound expression. mapBindings stores them at slots 28, 29
     * and 30 of the bindings array, after the slots 0 to 27 that hold the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_changeTime1, 28);
        sViewsWithIds.put(R.id.ll_guardSchedule1, 29);
        sViewsWithIds.put(R.id.txt_alarm_schedule1, 30);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Monday label. setSelectSource gets day position 2 for it, and its text colour follows
     * mondayDisableCheckLiveData.
     */
    @NonNull
    private final TextView mboundView10;
    /**
     * Tuesday check box. It is two-way bound to tuesdayCheckLiveData and disabled while
     * tuesdayDisableCheckLiveData holds true.
     */
    @NonNull
    private final CheckBox mboundView12;
    /**
     * Tuesday label, day position 3, coloured from tuesdayDisableCheckLiveData.
     */
    @NonNull
    private final TextView mboundView13;
    /**
     * Wendsday check box, two-way bound to wendsdayCheckLiveData and enabled from
     * wendsdayDisableCheckLiveData.
     */
    @NonNull
    private final CheckBox mboundView15;
    /**
     * Wendsday label, day position 4.
     */
    @NonNull
    private final TextView mboundView16;
    /**
     * Thursday check box, two-way bound to thursdayCheckLiveData and enabled from
     * thursdayDisableCheckLiveData.
     */
    @NonNull
    private final CheckBox mboundView18;
    /**
     * Thursday label, day position 5.
     */
    @NonNull
    private final TextView mboundView19;
    /**
     * Friday check box, two-way bound to fridayCheckLiveData and enabled from
     * fridayDisableCheckLiveData.
     */
    @NonNull
    private final CheckBox mboundView21;
    /**
     * Friday label, day position 6.
     */
    @NonNull
    private final TextView mboundView22;
    /**
     * Saturday check box, two-way bound to saturdayCheckLiveData and enabled from
     * saturdayDisableCheckLiveData.
     */
    @NonNull
    private final CheckBox mboundView24;
    /**
     * Saturday label, day position 7.
     */
    @NonNull
    private final TextView mboundView25;
    /**
     * Sunday check box, two-way bound to sundayCheckLiveData and enabled from
     * sundayDisableCheckLiveData.
     */
    @NonNull
    private final CheckBox mboundView6;
    /**
     * Sunday label, day position 1.
     */
    @NonNull
    private final TextView mboundView7;
    /**
     * Monday check box, two-way bound to mondayCheckLiveData and enabled from
     * mondayDisableCheckLiveData.
     */
    @NonNull
    private final CheckBox mboundView9;
    // listeners
    private OnClickListenerImpl mViewbindDoClickSaveScheduleAndroidViewViewOnClickListener;
    /**
     * Both button listeners are created lazily in executeBindings and then kept. Later passes
     * reuse the same objects and only change the view model they point at.
     */
    private OnClickListenerImpl1 mViewbindDoClickCancelEditScheduleAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView12androidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the Tuesday box toggles, once CompoundButtonBindingAdapter.setListeners has
        // attached it in executeBindings. If the view model or its LiveData is null, the user's
        // change is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of viewbind.tuesdayCheckLiveData
            boolean tuesdayChecked = mboundView12.isChecked();
            // Reads mViewbind once into a local, so the null check and the later calls use the
            // same instance even if setViewbind replaces it in between.
            ScheduleSettingViewBind viewbind = mViewbind;
            if (viewbind != null) {
                TwsMutableLiveData<Boolean> viewbindTuesdayCheckLiveData = viewbind.getTuesdayCheckLiveData();
                if (viewbindTuesdayCheckLiveData != null) {
                    // setValue reaches the observer registered under local id 12, which sets bit
                    // 0x1000. The following pass calls setChecked with the value the box already
                    // shows, so the change does not bounce back and forth.
                    viewbindTuesdayCheckLiveData.setValue(tuesdayChecked);
                }
            }
        }
    };
    /**
     * Wendsday box: writes to wendsdayCheckLiveData, whose observer is local id 13 and bit 0x2000.
     */
    private InverseBindingListener mboundView15androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewbind.wendsdayCheckLiveData
            boolean wendsdayChecked = mboundView15.isChecked();
            ScheduleSettingViewBind viewbind = mViewbind;
            if (viewbind != null) {
                TwsMutableLiveData<Boolean> viewbindWendsdayCheckLiveData = viewbind.getWendsdayCheckLiveData();
                if (viewbindWendsdayCheckLiveData != null) {
                    viewbindWendsdayCheckLiveData.setValue(wendsdayChecked);
                }
            }
        }
    };
    /**
     * Thursday box: writes to thursdayCheckLiveData, local id 2 and bit 0x4.
     */
    private InverseBindingListener mboundView18androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewbind.thursdayCheckLiveData
            boolean thursdayChecked = mboundView18.isChecked();
            ScheduleSettingViewBind viewbind = mViewbind;
            if (viewbind != null) {
                TwsMutableLiveData<Boolean> viewbindThursdayCheckLiveData = viewbind.getThursdayCheckLiveData();
                if (viewbindThursdayCheckLiveData != null) {
                    viewbindThursdayCheckLiveData.setValue(thursdayChecked);
                }
            }
        }
    };
    /**
     * Friday box: writes to fridayCheckLiveData, local id 8 and bit 0x100.
     */
    private InverseBindingListener mboundView21androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewbind.fridayCheckLiveData
            boolean fridayChecked = mboundView21.isChecked();
            ScheduleSettingViewBind viewbind = mViewbind;
            if (viewbind != null) {
                TwsMutableLiveData<Boolean> viewbindFridayCheckLiveData = viewbind.getFridayCheckLiveData();
                if (viewbindFridayCheckLiveData != null) {
                    viewbindFridayCheckLiveData.setValue(fridayChecked);
                }
            }
        }
    };
    /**
     * Saturday box: writes to saturdayCheckLiveData, local id 9 and bit 0x200.
     */
    private InverseBindingListener mboundView24androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewbind.saturdayCheckLiveData
            boolean saturdayChecked = mboundView24.isChecked();
            ScheduleSettingViewBind viewbind = mViewbind;
            if (viewbind != null) {
                TwsMutableLiveData<Boolean> viewbindSaturdayCheckLiveData = viewbind.getSaturdayCheckLiveData();
                if (viewbindSaturdayCheckLiveData != null) {
                    viewbindSaturdayCheckLiveData.setValue(saturdayChecked);
                }
            }
        }
    };
    /**
     * Sunday box: writes to sundayCheckLiveData, local id 4 and bit 0x10.
     */
    private InverseBindingListener mboundView6androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewbind.sundayCheckLiveData
            boolean sundayChecked = mboundView6.isChecked();
            ScheduleSettingViewBind viewbind = mViewbind;
            if (viewbind != null) {
                TwsMutableLiveData<Boolean> viewbindSundayCheckLiveData = viewbind.getSundayCheckLiveData();
                if (viewbindSundayCheckLiveData != null) {
                    viewbindSundayCheckLiveData.setValue(sundayChecked);
                }
            }
        }
    };
    /**
     * Monday box: writes to mondayCheckLiveData, local id 17 and bit 0x20000.
     */
    private InverseBindingListener mboundView9androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewbind.mondayCheckLiveData
            boolean mondayChecked = mboundView9.isChecked();
            ScheduleSettingViewBind viewbind = mViewbind;
            if (viewbind != null) {
                TwsMutableLiveData<Boolean> viewbindMondayCheckLiveData = viewbind.getMondayCheckLiveData();
                if (viewbindMondayCheckLiveData != null) {
                    viewbindMondayCheckLiveData.setValue(mondayChecked);
                }
            }
        }
    };
    /**
     * Start-hour picker: every value change is boxed and stored in fromHourLiveData, observed as
     * local id 7 and bit 0x80. It is attached through NumberPickerBindingAdapter.setListeners.
     */
    private InverseBindingListener npHourFrom1androidValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewbind.fromHourLiveData
            int fromHour = npHourFrom1.getValue();
            ScheduleSettingViewBind viewbind = mViewbind;
            if (viewbind != null) {
                TwsMutableLiveData<Integer> viewbindFromHourLiveData = viewbind.getFromHourLiveData();
                if (viewbindFromHourLiveData != null) {
                    // The picker's current value is stored as is. A missing view model or LiveData
                    // drops the change silently.
                    viewbindFromHourLiveData.setValue(fromHour);
                }
            }
        }
    };
    /**
     * End-hour picker: writes to toHourLiveData, local id 1 and bit 0x2.
     */
    private InverseBindingListener npHourTo1androidValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewbind.toHourLiveData
            int toHour = npHourTo1.getValue();
            ScheduleSettingViewBind viewbind = mViewbind;
            if (viewbind != null) {
                TwsMutableLiveData<Integer> viewbindToHourLiveData = viewbind.getToHourLiveData();
                if (viewbindToHourLiveData != null) {
                    viewbindToHourLiveData.setValue(toHour);
                }
            }
        }
    };
    /**
     * Start-minute picker: writes to fromMinLiveData, local id 3 and bit 0x8.
     */
    private InverseBindingListener npMinFrom1androidValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewbind.fromMinLiveData
            int fromMin = npMinFrom1.getValue();
            ScheduleSettingViewBind viewbind = mViewbind;
            if (viewbind != null) {
                TwsMutableLiveData<Integer> viewbindFromMinLiveData = viewbind.getFromMinLiveData();
                if (viewbindFromMinLiveData != null) {
                    viewbindFromMinLiveData.setValue(fromMin);
                }
            }
        }
    };
    /**
     * End-minute picker: writes to toMinLiveData, local id 10 and bit 0x400.
     */
    private InverseBindingListener npMinTo1androidValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewbind.toMinLiveData
            int toMin = npMinTo1.getValue();
            ScheduleSettingViewBind viewbind = mViewbind;
            if (viewbind != null) {
                TwsMutableLiveData<Integer> viewbindToMinLiveData = viewbind.getToMinLiveData();
                if (viewbindToMinLiveData != null) {
                    viewbindToMinLiveData.setValue(toMin);
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public PopWindowBindGuardScheduleEditTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an Object[31]. The bound views take
        // slots 0 to 27 and the id-only views from sViewsWithIds take slots 28 to 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes it to the superclass. The argument order must
     * match the superclass constructor, and a slot of the wrong type throws ClassCastException
     * here.
     */
    private PopWindowBindGuardScheduleEditTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of local observables, which matches ids 0 to 17 used by
        // updateLiveDataRegistration and onFieldChange. Adding a LiveData means raising this count
        // and the ids together.
        super(bindingComponent, root, 18
            , (Button) bindings[26]
            , (Button) bindings[27]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[5]
            , (TwsNumberPicker) bindings[1]
            , (TwsNumberPicker) bindings[3]
            , (TwsNumberPicker) bindings[2]
            , (TwsNumberPicker) bindings[4]
            , (TextView) bindings[30]
            );
        // Clears the tags that mapBindings used to locate each bound view, so no view keeps a
        // binding marker.
        this.btnCancel.setTag(null);
        this.btnOk.setTag(null);
        this.llWeek1.setTag(null);
        this.llWeek2.setTag(null);
        this.llWeek3.setTag(null);
        this.llWeek4.setTag(null);
        this.llWeek5.setTag(null);
        this.llWeek6.setTag(null);
        this.llWeek7.setTag(null);
        // Slot 0 is the root. Slots 6 and 7, 9 and 10, 12 and 13, 15 and 16, 18 and 19, 21 and 22,
        // and 24 and 25 are the day pairs, each check box one slot before its label.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (CheckBox) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (CheckBox) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (CheckBox) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (CheckBox) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (CheckBox) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView6 = (CheckBox) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (CheckBox) bindings[9];
        this.mboundView9.setTag(null);
        this.npHourFrom1.setTag(null);
        this.npHourTo1.setTag(null);
        this.npMinFrom1.setTag(null);
        this.npMinTo1.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 3);
        // The second argument is the source id handed back to _internalCallbackOnClick: 1 Sunday,
        // 2 Monday, 3 Tuesday, 4 Wendsday, 5 Thursday, 6 Friday, 7 Saturday. The field numbers do
        // not follow that order, so match callbacks by id, not by field name.
        mCallback28 = new OnClickListener(this, 1);
        mCallback32 = new OnClickListener(this, 5);
        mCallback31 = new OnClickListener(this, 4);
        mCallback33 = new OnClickListener(this, 6);
        mCallback29 = new OnClickListener(this, 2);
        mCallback34 = new OnClickListener(this, 7);
        // Queues the first full pass. Every view field and callback field is assigned by this
        // point, which the 0x80000 branch of executeBindings depends on when it hands the
        // callbacks to the rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 19 alone instead of ORing. Every mask tested in
                // executeBindings includes 0x80000, so this single bit makes every block run. For
                // example, 0x80000 & 0xc0001 is nonzero, so the Saturday-disabled block runs.
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, meaning a change has not yet been applied.
     * executeBindings clears the flags to zero under the same lock.
     */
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
     * Accepts only the viewbind id. Any other id leaves the binding unchanged and returns false,
     * telling the caller this layout has no such variable. A value of the wrong type throws
     * ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewbind == variableId) {
            setViewbind((ScheduleSettingViewBind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 18 (0x40000), which every mask includes, so a new view model makes the next pass
     * re-read every LiveData and re-register each observer on the new instances. Null is accepted:
     * the boxes then show unchecked and enabled, the pickers show 0, and the buttons lose their
     * listeners.
     */
    @Override
    public void setViewbind(@Nullable ScheduleSettingViewBind Viewbind) {
        this.mViewbind = Viewbind;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.viewbind);
        // requestRebind defers the view update, so several changes in a row are applied in one
        // executeBindings pass.
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the id that executeBindings passed
     * to updateLiveDataRegistration, so both places must keep the same numbering. Returning true
     * asks for a rebind, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewbindSaturdayDisableCheckLiveData((TwsMutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewbindToHourLiveData((TwsMutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewbindThursdayCheckLiveData((TwsMutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewbindFromMinLiveData((TwsMutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewbindSundayCheckLiveData((TwsMutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewbindWendsdayDisableCheckLiveData((TwsMutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewbindSundayDisableCheckLiveData((TwsMutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewbindFromHourLiveData((TwsMutableLiveData<Integer>) object, fieldId);
            case 8 :
                return onChangeViewbindFridayCheckLiveData((TwsMutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewbindSaturdayCheckLiveData((TwsMutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewbindToMinLiveData((TwsMutableLiveData<Integer>) object, fieldId);
            case 11 :
                return onChangeViewbindThursdayDisableCheckLiveData((TwsMutableLiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeViewbindTuesdayCheckLiveData((TwsMutableLiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeViewbindWendsdayCheckLiveData((TwsMutableLiveData<Boolean>) object, fieldId);
            case 14 :
                return onChangeViewbindMondayDisableCheckLiveData((TwsMutableLiveData<Boolean>) object, fieldId);
            case 15 :
                return onChangeViewbindTuesdayDisableCheckLiveData((TwsMutableLiveData<Boolean>) object, fieldId);
            case 16 :
                return onChangeViewbindFridayDisableCheckLiveData((TwsMutableLiveData<Boolean>) object, fieldId);
            case 17 :
                return onChangeViewbindMondayCheckLiveData((TwsMutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below ORs the bit 1 << localId into mDirtyFlags under the lock, so id 0 gives
     * 0x1 and id 17 gives 0x20000. Only the _all field id counts; any other id returns false and
     * changes nothing. Bit 0x1 refreshes the Saturday box's enabled state and the Saturday label
     * colour.
     */
    private boolean onChangeViewbindSaturdayDisableCheckLiveData(TwsMutableLiveData<Boolean> ViewbindSaturdayDisableCheckLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes only npHourTo1.
     */
    private boolean onChangeViewbindToHourLiveData(TwsMutableLiveData<Integer> ViewbindToHourLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes only the Thursday box's checked state.
     */
    private boolean onChangeViewbindThursdayCheckLiveData(TwsMutableLiveData<Boolean> ViewbindThursdayCheckLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes only npMinFrom1.
     */
    private boolean onChangeViewbindFromMinLiveData(TwsMutableLiveData<Integer> ViewbindFromMinLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes only the Sunday box's checked state.
     */
    private boolean onChangeViewbindSundayCheckLiveData(TwsMutableLiveData<Boolean> ViewbindSundayCheckLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes the Wendsday box's enabled state and the Wendsday label colour.
     */
    private boolean onChangeViewbindWendsdayDisableCheckLiveData(TwsMutableLiveData<Boolean> ViewbindWendsdayDisableCheckLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes the Sunday box's enabled state and the Sunday label colour.
     */
    private boolean onChangeViewbindSundayDisableCheckLiveData(TwsMutableLiveData<Boolean> ViewbindSundayDisableCheckLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes only npHourFrom1.
     */
    private boolean onChangeViewbindFromHourLiveData(TwsMutableLiveData<Integer> ViewbindFromHourLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes only the Friday box's checked state.
     */
    private boolean onChangeViewbindFridayCheckLiveData(TwsMutableLiveData<Boolean> ViewbindFridayCheckLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes only the Saturday box's checked state.
     */
    private boolean onChangeViewbindSaturdayCheckLiveData(TwsMutableLiveData<Boolean> ViewbindSaturdayCheckLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 refreshes only npMinTo1.
     */
    private boolean onChangeViewbindToMinLiveData(TwsMutableLiveData<Integer> ViewbindToMinLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 refreshes the Thursday box's enabled state and the Thursday label colour.
     */
    private boolean onChangeViewbindThursdayDisableCheckLiveData(TwsMutableLiveData<Boolean> ViewbindThursdayDisableCheckLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 refreshes only the Tuesday box's checked state.
     */
    private boolean onChangeViewbindTuesdayCheckLiveData(TwsMutableLiveData<Boolean> ViewbindTuesdayCheckLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 refreshes only the Wendsday box's checked state.
     */
    private boolean onChangeViewbindWendsdayCheckLiveData(TwsMutableLiveData<Boolean> ViewbindWendsdayCheckLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 refreshes the Monday box's enabled state and the Monday label colour.
     */
    private boolean onChangeViewbindMondayDisableCheckLiveData(TwsMutableLiveData<Boolean> ViewbindMondayDisableCheckLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 refreshes the Tuesday box's enabled state and the Tuesday label colour.
     */
    private boolean onChangeViewbindTuesdayDisableCheckLiveData(TwsMutableLiveData<Boolean> ViewbindTuesdayDisableCheckLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 refreshes the Friday box's enabled state and the Friday label colour.
     */
    private boolean onChangeViewbindFridayDisableCheckLiveData(TwsMutableLiveData<Boolean> ViewbindFridayDisableCheckLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 refreshes only the Monday box's checked state.
     */
    private boolean onChangeViewbindMondayCheckLiveData(TwsMutableLiveData<Boolean> ViewbindMondayCheckLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty flags, reads each LiveData whose mask meets them, then writes
     * only the matching views. Every mask is the field's own bit ORed with 0xc0000, which is bit
     * 18 (viewbind) plus bit 19 (full pass). A new view model or invalidateAll therefore refreshes
     * everything, while one LiveData change refreshes only its own views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock before reading means a change that arrives during this pass
            // sets a fresh bit and gets its own rebind instead of being lost.
            mDirtyFlags = 0;
        }
        ScheduleSettingViewBind viewbind = mViewbind;
        // Each local keeps its default of false, zero or null when its read block is skipped. The
        // matching write block further down tests the same mask, so a default is never written in
        // place of a real value.
        int weekDayShort = 0;
        OnClickListenerImpl viewbindDoClickSaveScheduleAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewbindDoClickCancelEditScheduleAndroidViewViewOnClickListener = null;
        boolean sundayChecked = false;
        boolean mondayChecked = false;
        boolean tuesdayChecked = false;
        boolean wendsdayChecked = false;
        boolean thursdayChecked = false;
        boolean fridayChecked = false;
        boolean saturdayChecked = false;
        boolean sundayEnabled = false;
        boolean mondayEnabled = false;
        boolean tuesdayEnabled = false;
        boolean wendsdayEnabled = false;
        boolean thursdayEnabled = false;
        boolean fridayEnabled = false;
        boolean saturdayEnabled = false;
        int sundayTextColor = 0;
        int mondayTextColor = 0;
        int tuesdayTextColor = 0;
        int wendsdayTextColor = 0;
        int thursdayTextColor = 0;
        int fridayTextColor = 0;
        int saturdayTextColor = 0;
        int fromHour = 0;
        int toHour = 0;
        int fromMin = 0;
        int toMin = 0;

        // weekDayShort is needed only by the one-time label setup, which is guarded by the same
        // 0x80000 test below.
        if ((dirtyFlags & 0x80000L) != 0) {
            // read @array/week_day_short
            weekDayShort = R.array.week_day_short;
        }
        // 0xfffff covers bits 0 to 19, so any LiveData bit, the viewbind bit or the full-pass bit
        // enters the read phase.
        if (((dirtyFlags & 0xfffffL) != 0)) {
            if ((dirtyFlags & 0xc0001L) != 0) {
                    TwsMutableLiveData<Boolean> viewbindSaturdayDisableCheckLiveData = null;
                    // When viewbind is null the LiveData stays null. updateLiveDataRegistration
                    // then drops any earlier observer for id 0, and safeUnbox turns the missing
                    // value into false.
                    if (viewbind != null) {
                        // read viewbind.saturdayDisableCheckLiveData
                        viewbindSaturdayDisableCheckLiveData = viewbind.getSaturdayDisableCheckLiveData();
                    }
                    // Registering under id 0 routes later changes of this LiveData to
                    // onChangeViewbindSaturdayDisableCheckLiveData through onFieldChange.
                    updateLiveDataRegistration(0, viewbindSaturdayDisableCheckLiveData);
                    boolean saturdayDisabled = ViewDataBinding.safeUnbox(viewbindSaturdayDisableCheckLiveData != null ? viewbindSaturdayDisableCheckLiveData.getValue() : null);
                    if(saturdayDisabled) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                    // A disabled day is greyed out. True picks the colour grayTrans and false
                    // picks darker, both resolved through mboundView25.
                    saturdayTextColor = saturdayDisabled ? getColorFromResource(mboundView25, R.color.grayTrans) : getColorFromResource(mboundView25, R.color.darker);
                    // The check box is enabled exactly when the day is not disabled, so a null
                    // value (read as false) leaves it enabled.
                    saturdayEnabled = !saturdayDisabled;
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                    TwsMutableLiveData<Integer> viewbindToHourLiveData = null;
                    if (viewbind != null) {
                        // read viewbind.toHourLiveData
                        viewbindToHourLiveData = viewbind.getToHourLiveData();
                    }
                    updateLiveDataRegistration(1, viewbindToHourLiveData);
                    // A null LiveData or null value unboxes to 0, so npHourTo1 is then set to 0.
                    toHour = ViewDataBinding.safeUnbox(viewbindToHourLiveData != null ? viewbindToHourLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                    TwsMutableLiveData<Boolean> viewbindThursdayCheckLiveData = null;
                    if (viewbind != null) {
                        // read viewbind.thursdayCheckLiveData
                        viewbindThursdayCheckLiveData = viewbind.getThursdayCheckLiveData();
                    }
                    updateLiveDataRegistration(2, viewbindThursdayCheckLiveData);
                    thursdayChecked = ViewDataBinding.safeUnbox(viewbindThursdayCheckLiveData != null ? viewbindThursdayCheckLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                    TwsMutableLiveData<Integer> viewbindFromMinLiveData = null;
                    if (viewbind != null) {
                        // read viewbind.fromMinLiveData
                        viewbindFromMinLiveData = viewbind.getFromMinLiveData();
                    }
                    updateLiveDataRegistration(3, viewbindFromMinLiveData);
                    fromMin = ViewDataBinding.safeUnbox(viewbindFromMinLiveData != null ? viewbindFromMinLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                    TwsMutableLiveData<Boolean> viewbindSundayCheckLiveData = null;
                    if (viewbind != null) {
                        // read viewbind.sundayCheckLiveData
                        viewbindSundayCheckLiveData = viewbind.getSundayCheckLiveData();
                    }
                    updateLiveDataRegistration(4, viewbindSundayCheckLiveData);
                    sundayChecked = ViewDataBinding.safeUnbox(viewbindSundayCheckLiveData != null ? viewbindSundayCheckLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                    TwsMutableLiveData<Boolean> viewbindWendsdayDisableCheckLiveData = null;
                    if (viewbind != null) {
                        // read viewbind.wendsdayDisableCheckLiveData
                        viewbindWendsdayDisableCheckLiveData = viewbind.getWendsdayDisableCheckLiveData();
                    }
                    updateLiveDataRegistration(5, viewbindWendsdayDisableCheckLiveData);
                    // Same pattern as the Saturday block: the disabled value drives both the
                    // Wendsday label colour and the box's enabled state.
                    boolean wendsdayDisabled = ViewDataBinding.safeUnbox(viewbindWendsdayDisableCheckLiveData != null ? viewbindWendsdayDisableCheckLiveData.getValue() : null);
                    if(wendsdayDisabled) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                    wendsdayTextColor = wendsdayDisabled ? getColorFromResource(mboundView16, R.color.grayTrans) : getColorFromResource(mboundView16, R.color.darker);
                    wendsdayEnabled = !wendsdayDisabled;
            }
            // Button listeners are built only when a view model exists. With viewbind null both
            // locals stay null, and the setOnClickListener calls below remove any earlier click
            // handler.
            if ((dirtyFlags & 0xc0000L) != 0 && viewbind != null) {
                    OnClickListenerImpl viewbindDoClickSaveScheduleAndroidViewViewOnClickListener1 = mViewbindDoClickSaveScheduleAndroidViewViewOnClickListener;
                    if (viewbindDoClickSaveScheduleAndroidViewViewOnClickListener1 == null) {
                        viewbindDoClickSaveScheduleAndroidViewViewOnClickListener1 = new OnClickListenerImpl();
                        mViewbindDoClickSaveScheduleAndroidViewViewOnClickListener = viewbindDoClickSaveScheduleAndroidViewViewOnClickListener1;
                    }
                    // setValue points the cached listener at the current view model and returns
                    // it, so one object per button serves every pass.
                    viewbindDoClickSaveScheduleAndroidViewViewOnClickListener = viewbindDoClickSaveScheduleAndroidViewViewOnClickListener1.setValue(viewbind);

                    OnClickListenerImpl1 viewbindDoClickCancelEditScheduleAndroidViewViewOnClickListener1 = mViewbindDoClickCancelEditScheduleAndroidViewViewOnClickListener;
                    if (viewbindDoClickCancelEditScheduleAndroidViewViewOnClickListener1 == null) {
                        viewbindDoClickCancelEditScheduleAndroidViewViewOnClickListener1 = new OnClickListenerImpl1();
                        mViewbindDoClickCancelEditScheduleAndroidViewViewOnClickListener = viewbindDoClickCancelEditScheduleAndroidViewViewOnClickListener1;
                    }
                    // The cancel listener follows the same caching and null rule as the save
                    // listener above.
                    viewbindDoClickCancelEditScheduleAndroidViewViewOnClickListener = viewbindDoClickCancelEditScheduleAndroidViewViewOnClickListener1.setValue(viewbind);
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                    TwsMutableLiveData<Boolean> viewbindSundayDisableCheckLiveData = null;
                    if (viewbind != null) {
                        // read viewbind.sundayDisableCheckLiveData
                        viewbindSundayDisableCheckLiveData = viewbind.getSundayDisableCheckLiveData();
                    }
                    updateLiveDataRegistration(6, viewbindSundayDisableCheckLiveData);
                    boolean sundayDisabled = ViewDataBinding.safeUnbox(viewbindSundayDisableCheckLiveData != null ? viewbindSundayDisableCheckLiveData.getValue() : null);
                    if(sundayDisabled) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                    sundayTextColor = sundayDisabled ? getColorFromResource(mboundView7, R.color.grayTrans) : getColorFromResource(mboundView7, R.color.darker);
                    sundayEnabled = !sundayDisabled;
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                    TwsMutableLiveData<Integer> viewbindFromHourLiveData = null;
                    if (viewbind != null) {
                        // read viewbind.fromHourLiveData
                        viewbindFromHourLiveData = viewbind.getFromHourLiveData();
                    }
                    updateLiveDataRegistration(7, viewbindFromHourLiveData);
                    // Null unboxes to 0 here too, so npHourFrom1 then shows 0.
                    fromHour = ViewDataBinding.safeUnbox(viewbindFromHourLiveData != null ? viewbindFromHourLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                    TwsMutableLiveData<Boolean> viewbindFridayCheckLiveData = null;
                    if (viewbind != null) {
                        // read viewbind.fridayCheckLiveData
                        viewbindFridayCheckLiveData = viewbind.getFridayCheckLiveData();
                    }
                    updateLiveDataRegistration(8, viewbindFridayCheckLiveData);
                    fridayChecked = ViewDataBinding.safeUnbox(viewbindFridayCheckLiveData != null ? viewbindFridayCheckLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                    TwsMutableLiveData<Boolean> viewbindSaturdayCheckLiveData = null;
                    if (viewbind != null) {
                        // read viewbind.saturdayCheckLiveData
                        viewbindSaturdayCheckLiveData = viewbind.getSaturdayCheckLiveData();
                    }
                    updateLiveDataRegistration(9, viewbindSaturdayCheckLiveData);
                    saturdayChecked = ViewDataBinding.safeUnbox(viewbindSaturdayCheckLiveData != null ? viewbindSaturdayCheckLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                    TwsMutableLiveData<Integer> viewbindToMinLiveData = null;
                    if (viewbind != null) {
                        // read viewbind.toMinLiveData
                        viewbindToMinLiveData = viewbind.getToMinLiveData();
                    }
                    updateLiveDataRegistration(10, viewbindToMinLiveData);
                    toMin = ViewDataBinding.safeUnbox(viewbindToMinLiveData != null ? viewbindToMinLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                    TwsMutableLiveData<Boolean> viewbindThursdayDisableCheckLiveData = null;
                    if (viewbind != null) {
                        // read viewbind.thursdayDisableCheckLiveData
                        viewbindThursdayDisableCheckLiveData = viewbind.getThursdayDisableCheckLiveData();
                    }
                    updateLiveDataRegistration(11, viewbindThursdayDisableCheckLiveData);
                    boolean thursdayDisabled = ViewDataBinding.safeUnbox(viewbindThursdayDisableCheckLiveData != null ? viewbindThursdayDisableCheckLiveData.getValue() : null);
                    if(thursdayDisabled) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                    thursdayTextColor = thursdayDisabled ? getColorFromResource(mboundView19, R.color.grayTrans) : getColorFromResource(mboundView19, R.color.darker);
                    thursdayEnabled = !thursdayDisabled;
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                    TwsMutableLiveData<Boolean> viewbindTuesdayCheckLiveData = null;
                    if (viewbind != null) {
                        // read viewbind.tuesdayCheckLiveData
                        viewbindTuesdayCheckLiveData = viewbind.getTuesdayCheckLiveData();
                    }
                    updateLiveDataRegistration(12, viewbindTuesdayCheckLiveData);
                    tuesdayChecked = ViewDataBinding.safeUnbox(viewbindTuesdayCheckLiveData != null ? viewbindTuesdayCheckLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                    TwsMutableLiveData<Boolean> viewbindWendsdayCheckLiveData = null;
                    if (viewbind != null) {
                        // read viewbind.wendsdayCheckLiveData
                        viewbindWendsdayCheckLiveData = viewbind.getWendsdayCheckLiveData();
                    }
                    updateLiveDataRegistration(13, viewbindWendsdayCheckLiveData);
                    wendsdayChecked = ViewDataBinding.safeUnbox(viewbindWendsdayCheckLiveData != null ? viewbindWendsdayCheckLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                    TwsMutableLiveData<Boolean> viewbindMondayDisableCheckLiveData = null;
                    if (viewbind != null) {
                        // read viewbind.mondayDisableCheckLiveData
                        viewbindMondayDisableCheckLiveData = viewbind.getMondayDisableCheckLiveData();
                    }
                    updateLiveDataRegistration(14, viewbindMondayDisableCheckLiveData);
                    boolean mondayDisabled = ViewDataBinding.safeUnbox(viewbindMondayDisableCheckLiveData != null ? viewbindMondayDisableCheckLiveData.getValue() : null);
                    if(mondayDisabled) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                    mondayTextColor = mondayDisabled ? getColorFromResource(mboundView10, R.color.grayTrans) : getColorFromResource(mboundView10, R.color.darker);
                    mondayEnabled = !mondayDisabled;
            }
            if ((dirtyFlags & 0xc8000L) != 0) {
                    TwsMutableLiveData<Boolean> viewbindTuesdayDisableCheckLiveData = null;
                    if (viewbind != null) {
                        // read viewbind.tuesdayDisableCheckLiveData
                        viewbindTuesdayDisableCheckLiveData = viewbind.getTuesdayDisableCheckLiveData();
                    }
                    updateLiveDataRegistration(15, viewbindTuesdayDisableCheckLiveData);
                    boolean tuesdayDisabled = ViewDataBinding.safeUnbox(viewbindTuesdayDisableCheckLiveData != null ? viewbindTuesdayDisableCheckLiveData.getValue() : null);
                    if(tuesdayDisabled) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                    tuesdayTextColor = tuesdayDisabled ? getColorFromResource(mboundView13, R.color.grayTrans) : getColorFromResource(mboundView13, R.color.darker);
                    tuesdayEnabled = !tuesdayDisabled;
            }
            // 0xd0000 is 0x10000 (Friday disabled) plus 0xc0000.
            if ((dirtyFlags & 0xd0000L) != 0) {
                    TwsMutableLiveData<Boolean> viewbindFridayDisableCheckLiveData = null;
                    if (viewbind != null) {
                        // read viewbind.fridayDisableCheckLiveData
                        viewbindFridayDisableCheckLiveData = viewbind.getFridayDisableCheckLiveData();
                    }
                    updateLiveDataRegistration(16, viewbindFridayDisableCheckLiveData);
                    boolean fridayDisabled = ViewDataBinding.safeUnbox(viewbindFridayDisableCheckLiveData != null ? viewbindFridayDisableCheckLiveData.getValue() : null);
                    if(fridayDisabled) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                    fridayTextColor = fridayDisabled ? getColorFromResource(mboundView22, R.color.grayTrans) : getColorFromResource(mboundView22, R.color.darker);
                    fridayEnabled = !fridayDisabled;
            }
            // 0xe0000 is 0x20000 (Monday checked) plus 0xc0000.
            if ((dirtyFlags & 0xe0000L) != 0) {
                    TwsMutableLiveData<Boolean> viewbindMondayCheckLiveData = null;
                    if (viewbind != null) {
                        // read viewbind.mondayCheckLiveData
                        viewbindMondayCheckLiveData = viewbind.getMondayCheckLiveData();
                    }
                    updateLiveDataRegistration(17, viewbindMondayCheckLiveData);
                    mondayChecked = ViewDataBinding.safeUnbox(viewbindMondayCheckLiveData != null ? viewbindMondayCheckLiveData.getValue() : null);
            }
        }
        // Runs only on a new view model or a full pass. These two calls are the only place the
        // button handlers change.
        if ((dirtyFlags & 0xc0000L) != 0) {
            this.btnCancel.setOnClickListener(viewbindDoClickCancelEditScheduleAndroidViewViewOnClickListener);
            this.btnOk.setOnClickListener(viewbindDoClickSaveScheduleAndroidViewViewOnClickListener);
        }
        // Runs once per invalidateAll: the row callbacks, the label setup and the inverse
        // listeners. setViewbind does not repeat it, because the inverse listeners and row
        // callbacks read mViewbind when they fire, not when they are attached.
        if ((dirtyFlags & 0x80000L) != 0) {
            this.llWeek1.setOnClickListener(mCallback29);
            this.llWeek2.setOnClickListener(mCallback30);
            this.llWeek3.setOnClickListener(mCallback31);
            this.llWeek4.setOnClickListener(mCallback32);
            this.llWeek5.setOnClickListener(mCallback33);
            this.llWeek6.setOnClickListener(mCallback34);
            // llWeek7 gets mCallback28, which is id 1 (Sunday). llWeek1 to llWeek6 get ids 2 to 7,
            // Monday to Saturday.
            this.llWeek7.setOnClickListener(mCallback28);
            // Each label receives the weekDayShort array and its day position: 2 for mboundView10
            // (Monday) up to 7 for mboundView25 (Saturday), and 1 for mboundView7 (Sunday).
            LayoutBinding.setSelectSource(this.mboundView10, weekDayShort, (int) 2);
            // A null user listener is paired with the inverse listener, so toggling the box now
            // writes its state back into tuesdayCheckLiveData.
            CompoundButtonBindingAdapter.setListeners(this.mboundView12, (CompoundButton.OnCheckedChangeListener)null, mboundView12androidCheckedAttrChanged);
            LayoutBinding.setSelectSource(this.mboundView13, weekDayShort, (int) 3);
            CompoundButtonBindingAdapter.setListeners(this.mboundView15, (CompoundButton.OnCheckedChangeListener)null, mboundView15androidCheckedAttrChanged);
            LayoutBinding.setSelectSource(this.mboundView16, weekDayShort, (int) 4);
            CompoundButtonBindingAdapter.setListeners(this.mboundView18, (CompoundButton.OnCheckedChangeListener)null, mboundView18androidCheckedAttrChanged);
            LayoutBinding.setSelectSource(this.mboundView19, weekDayShort, (int) 5);
            CompoundButtonBindingAdapter.setListeners(this.mboundView21, (CompoundButton.OnCheckedChangeListener)null, mboundView21androidCheckedAttrChanged);
            LayoutBinding.setSelectSource(this.mboundView22, weekDayShort, (int) 6);
            CompoundButtonBindingAdapter.setListeners(this.mboundView24, (CompoundButton.OnCheckedChangeListener)null, mboundView24androidCheckedAttrChanged);
            LayoutBinding.setSelectSource(this.mboundView25, weekDayShort, (int) 7);
            CompoundButtonBindingAdapter.setListeners(this.mboundView6, (CompoundButton.OnCheckedChangeListener)null, mboundView6androidCheckedAttrChanged);
            LayoutBinding.setSelectSource(this.mboundView7, weekDayShort, (int) 1);
            CompoundButtonBindingAdapter.setListeners(this.mboundView9, (CompoundButton.OnCheckedChangeListener)null, mboundView9androidCheckedAttrChanged);
            // The pickers are wired the same way: each value change flows through its inverse
            // listener into the hour or minute LiveData.
            NumberPickerBindingAdapter.setListeners(this.npHourFrom1, (NumberPicker.OnValueChangeListener)null, npHourFrom1androidValueAttrChanged);
            NumberPickerBindingAdapter.setListeners(this.npHourTo1, (NumberPicker.OnValueChangeListener)null, npHourTo1androidValueAttrChanged);
            NumberPickerBindingAdapter.setListeners(this.npMinFrom1, (NumberPicker.OnValueChangeListener)null, npMinFrom1androidValueAttrChanged);
            NumberPickerBindingAdapter.setListeners(this.npMinTo1, (NumberPicker.OnValueChangeListener)null, npMinTo1androidValueAttrChanged);
        }
        // Monday's enabled state and label colour. The checked state is written later under its
        // own mask 0xe0000.
        if ((dirtyFlags & 0xc4000L) != 0) {
            this.mboundView10.setTextColor(mondayTextColor);
            this.mboundView9.setEnabled(mondayEnabled);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            // setChecked skips the call when the box already shows the value, so a value that
            // comes back from the box's own inverse listener stops here.
            CompoundButtonBindingAdapter.setChecked(this.mboundView12, tuesdayChecked);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            this.mboundView12.setEnabled(tuesdayEnabled);
            this.mboundView13.setTextColor(tuesdayTextColor);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView15, wendsdayChecked);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            this.mboundView15.setEnabled(wendsdayEnabled);
            this.mboundView16.setTextColor(wendsdayTextColor);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView18, thursdayChecked);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            this.mboundView18.setEnabled(thursdayEnabled);
            this.mboundView19.setTextColor(thursdayTextColor);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView21, fridayChecked);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            this.mboundView21.setEnabled(fridayEnabled);
            this.mboundView22.setTextColor(fridayTextColor);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView24, saturdayChecked);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            this.mboundView24.setEnabled(saturdayEnabled);
            this.mboundView25.setTextColor(saturdayTextColor);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView6, sundayChecked);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            this.mboundView6.setEnabled(sundayEnabled);
            this.mboundView7.setTextColor(sundayTextColor);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView9, mondayChecked);
        }
        // NumberPickerBindingAdapter.setValue likewise writes only when the picker differs. For
        // example, a picker at 8 receiving fromHour 8 is left alone.
        if ((dirtyFlags & 0xc0080L) != 0) {
            NumberPickerBindingAdapter.setValue(this.npHourFrom1, fromHour);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            NumberPickerBindingAdapter.setValue(this.npHourTo1, toHour);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            NumberPickerBindingAdapter.setValue(this.npMinFrom1, fromMin);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            NumberPickerBindingAdapter.setValue(this.npMinTo1, toMin);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The view model the save button forwards to. setValue returns null for a null model, so
         * no listener is attached.
         */
        private ScheduleSettingViewBind value;
        public OnClickListenerImpl setValue(ScheduleSettingViewBind value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view straight to doClickSaveSchedule.
            this.value.doClickSaveSchedule(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards to doClickCancelEditSchedule instead.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private ScheduleSettingViewBind value;
        public OnClickListenerImpl1 setValue(ScheduleSettingViewBind value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.doClickCancelEditSchedule(arg0);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback30;
    /**
     * Final fields set once in the constructor. Each one wraps this binding together with one
     * source id.
     */
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback31;
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback34;
    /**
     * Receives every row click. sourceId is the second argument given to that row's
     * OnClickListener in the constructor. Each case passes revertCheckBox the checked and disabled
     * LiveData of one day. A tap with no view model is ignored, and ids outside 1 to 7 match no
     * case and do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                ScheduleSettingViewBind viewbind = mViewbind;
                if (viewbind != null) {
                    // Both getters are called on the same local viewbind, so the two LiveData
                    // objects always come from the same model.
                    viewbind.revertCheckBox(viewbind.getTuesdayCheckLiveData(), viewbind.getTuesdayDisableCheckLiveData());
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                ScheduleSettingViewBind viewbind = mViewbind;
                if (viewbind != null) {
                    // Id 1 comes from llWeek7, the Sunday row.
                    viewbind.revertCheckBox(viewbind.getSundayCheckLiveData(), viewbind.getSundayDisableCheckLiveData());
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                ScheduleSettingViewBind viewbind = mViewbind;
                if (viewbind != null) {
                    viewbind.revertCheckBox(viewbind.getThursdayCheckLiveData(), viewbind.getThursdayDisableCheckLiveData());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                ScheduleSettingViewBind viewbind = mViewbind;
                if (viewbind != null) {
                    viewbind.revertCheckBox(viewbind.getWendsdayCheckLiveData(), viewbind.getWendsdayDisableCheckLiveData());
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                ScheduleSettingViewBind viewbind = mViewbind;
                if (viewbind != null) {
                    viewbind.revertCheckBox(viewbind.getFridayCheckLiveData(), viewbind.getFridayDisableCheckLiveData());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ScheduleSettingViewBind viewbind = mViewbind;
                if (viewbind != null) {
                    // Id 2 comes from llWeek1, the Monday row.
                    viewbind.revertCheckBox(viewbind.getMondayCheckLiveData(), viewbind.getMondayDisableCheckLiveData());
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                ScheduleSettingViewBind viewbind = mViewbind;
                if (viewbind != null) {
                    // Id 7 comes from llWeek6, the Saturday row.
                    viewbind.revertCheckBox(viewbind.getSaturdayCheckLiveData(), viewbind.getSaturdayDisableCheckLiveData());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewbind.saturdayDisableCheckLiveData
        flag 1 (0x2L): viewbind.toHourLiveData
        flag 2 (0x4L): viewbind.thursdayCheckLiveData
        flag 3 (0x8L): viewbind.fromMinLiveData
        flag 4 (0x10L): viewbind.sundayCheckLiveData
        flag 5 (0x20L): viewbind.wendsdayDisableCheckLiveData
        flag 6 (0x40L): viewbind.sundayDisableCheckLiveData
        flag 7 (0x80L): viewbind.fromHourLiveData
        flag 8 (0x100L): viewbind.fridayCheckLiveData
        flag 9 (0x200L): viewbind.saturdayCheckLiveData
        flag 10 (0x400L): viewbind.toMinLiveData
        flag 11 (0x800L): viewbind.thursdayDisableCheckLiveData
        flag 12 (0x1000L): viewbind.tuesdayCheckLiveData
        flag 13 (0x2000L): viewbind.wendsdayCheckLiveData
        flag 14 (0x4000L): viewbind.mondayDisableCheckLiveData
        flag 15 (0x8000L): viewbind.tuesdayDisableCheckLiveData
        flag 16 (0x10000L): viewbind.fridayDisableCheckLiveData
        flag 17 (0x20000L): viewbind.mondayCheckLiveData
        flag 18 (0x40000L): viewbind
        flag 19 (0x80000L): null
        flag 20 (0x100000L): viewbind.wendsdayDisableCheckLiveData.getValue()
        flag 21 (0x200000L): viewbind.wendsdayDisableCheckLiveData.getValue()
        flag 22 (0x400000L): viewbind.sundayDisableCheckLiveData.getValue()
        flag 23 (0x800000L): viewbind.sundayDisableCheckLiveData.getValue()
        flag 24 (0x1000000L): viewbind.saturdayDisableCheckLiveData.getValue()
        flag 25 (0x2000000L): viewbind.saturdayDisableCheckLiveData.getValue()
        flag 26 (0x4000000L): viewbind.tuesdayDisableCheckLiveData.getValue()
        flag 27 (0x8000000L): viewbind.tuesdayDisableCheckLiveData.getValue()
        flag 28 (0x10000000L): viewbind.thursdayDisableCheckLiveData.getValue()
        flag 29 (0x20000000L): viewbind.thursdayDisableCheckLiveData.getValue()
        flag 30 (0x40000000L): viewbind.mondayDisableCheckLiveData.getValue()
        flag 31 (0x80000000L): viewbind.mondayDisableCheckLiveData.getValue()
        flag 32 (0x100000000L): viewbind.fridayDisableCheckLiveData.getValue()
        flag 33 (0x200000000L): viewbind.fridayDisableCheckLiveData.getValue()
    flag mapping end*/
}

/*
 * Fills one device-list cell from a Device: nickname, alarm, sharing, source type, connection
 * state and firmware-upgrade progress are pushed to views through DeviceCellViewBinding methods.
 * Three click targets call CameraListPresenter with the current device. Four LiveData values of
 * the device are watched in slots 0 to 3. Their changes, setDevice and invalidateAll each set a
 * bit in mDirtyFlags (0x1 to 0x8, then 0x10 and 0x20). executeBindings takes and clears those bits
 * under the lock. It then reads and re-registers only the LiveData whose masks match, and applies
 * each group of view updates whose mask is hit. Clicks pass through numbered callback objects to
 * _internalCallbackOnClick, which picks the presenter call by that number.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

public class ItemDeviceBindingImpl extends ItemDeviceBinding implements com.dalsalix.commonlib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The action-description text and the top layout have ids but no binding expressions; they
        // sit at indexes 13 and 14, after the thirteen bound views at 0 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_cell_actionDesc, 13);
        sViewsWithIds.put(R.id.ll_top, 14);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each callback pairs this binding with a fixed id that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the total of bound views plus id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one for each watched LiveData: alarmState, nickName, viewState and
        // the upgrade progress.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        // Only views that carried binding tags are cleared; llTop and tvCellActionDesc were found
        // by id alone.
        this.btnCellSetting.setTag(null);
        this.btnItemCloud.setTag(null);
        this.imgPushAlarm.setTag(null);
        this.imgShared.setTag(null);
        this.imgViewCellAction.setTag(null);
        this.imgViewCellConnectState.setTag(null);
        this.imgViewCellSnapshot.setTag(null);
        this.llTipPlay.setTag(null);
        this.proBarCellLoading.setTag(null);
        this.rlCellContainer.setTag(null);
        this.tvCellConnectState.setTag(null);
        this.tvCellNikeName.setTag(null);
        this.txtShare.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.dalsalix.commonlib.generated.callback.OnClickListener(this, 2);
        // The ids match the click switch: 1 goes to llTipPlay, 2 to btnItemCloud and 3 to
        // btnCellSetting, as set in executeBindings.
        mCallback3 = new com.dalsalix.commonlib.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.dalsalix.commonlib.generated.callback.OnClickListener(this, 1);
        // Runs after the callbacks exist, so the first pass can install them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x20 (0x3f, 0x31, 0x30, 0x32, 0x34, 0x38,
                // 0x20), so this lone bit makes every group run, listeners included.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.device is handled; any other id returns false, and a value of the wrong type
        // throws ClassCastException.
        if (BR.device == variableId) {
            setDevice((com.dalsalix.viewmodel.bean.Device) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDevice(@Nullable com.dalsalix.viewmodel.bean.Device Device) {
        this.mDevice = Device;
        synchronized(this) {
            // 0x10 is in every data mask but not in the listener-only 0x20 group, so a new device
            // refreshes all data views and leaves the click listeners in place; those listeners
            // read mDevice at click time anyway.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateLiveDataRegistration calls: 0 alarm, 1 nickname, 2
                // view state, 3 upgrade progress.
                return onChangeDeviceAlarmState((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeDeviceNickName((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDeviceViewState((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeDeviceGetUpradeFiremwareProgress((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceAlarmState(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> DeviceAlarmState, int fieldId) {
        // Only a whole-object change (BR._all) marks its bit; returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceNickName(com.dalsalix.data.TwsMutableLiveData<java.lang.String> DeviceNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceViewState(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> DeviceViewState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceGetUpradeFiremwareProgress(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> DeviceGetUpradeFiremwareProgress, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing together under the lock keeps bits that arrive during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer deviceGetUpradeFiremwareProgressGet = null;
        java.lang.Integer deviceViewStateGet = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> deviceNickName = null;
        int deviceSourceType = 0;
        com.dalsalix.viewmodel.bean.Device device = mDevice;
        java.lang.String deviceNickNameGet = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> deviceViewState = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> deviceGetUpradeFiremwareProgress = null;
        int deviceShareState = 0;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> deviceAlarmState = null;
        java.lang.Integer deviceAlarmStateGet = null;

        // 0x3f is all six bits, so any pending work enters this read phase.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: an alarm change alone gives 0x1, so this block runs, and the 0x30, 0x32,
            // 0x34 and 0x38 blocks are skipped.
            if ((dirtyFlags & 0x31L) != 0) {


                if (device != null) {
                    // read device.alarmState
                    deviceAlarmState = device.getAlarmState();
                }
                // Runs even with a null LiveData, so slot 0 follows the current device and stops
                // watching the previous one.
                updateLiveDataRegistration(0, deviceAlarmState);


                if (deviceAlarmState != null) {
                    // read device.alarmState.get()
                    deviceAlarmStateGet = deviceAlarmState.getValue();
                }
            }
            // sourceType and shareState are plain ints read directly, not watched, so they update
            // only on a new device or a full refresh; with a null device they stay 0.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (device != null) {
                        // read device.sourceType
                        deviceSourceType = device.getSourceType();
                        // read device.shareState
                        deviceShareState = device.getShareState();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                if (device != null) {
                    // read device.nickName
                    deviceNickName = device.getNickName();
                }
                // Keeps slot 1 on the current device's nickname LiveData, or clears it when there
                // is none.
                updateLiveDataRegistration(1, deviceNickName);


                if (deviceNickName != null) {
                    // read device.nickName.get()
                    deviceNickNameGet = deviceNickName.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                if (device != null) {
                    // read device.viewState
                    deviceViewState = device.getViewState();
                }
                // Keeps slot 2 on the current device's view-state LiveData; the value read below
                // stays null if either the device or the LiveData is null.
                updateLiveDataRegistration(2, deviceViewState);


                if (deviceViewState != null) {
                    // read device.viewState.get()
                    deviceViewStateGet = deviceViewState.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                if (device != null) {
                    // read device.getUpradeFiremwareProgress
                    deviceGetUpradeFiremwareProgress = device.getUpradeFiremwareProgress();
                }
                // Keeps slot 3 on the current device's upgrade-progress LiveData; a missing device
                // or LiveData leaves the progress value null.
                updateLiveDataRegistration(3, deviceGetUpradeFiremwareProgress);


                if (deviceGetUpradeFiremwareProgress != null) {
                    // read device.getUpradeFiremwareProgress.get()
                    deviceGetUpradeFiremwareProgressGet = deviceGetUpradeFiremwareProgress.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Set only on a full refresh (0x20), because the three callbacks are fixed objects
            // that fetch the device when clicked.
            this.btnCellSetting.setOnClickListener(mCallback3);
            this.btnItemCloud.setOnClickListener(mCallback2);
            this.llTipPlay.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Each adapter gets both the extracted int and the whole device, which may be null.
            com.dalsalix.view.fragment.viewBinding.DeviceCellViewBinding.source_type(this.btnItemCloud, deviceSourceType, device);
            com.dalsalix.view.fragment.viewBinding.DeviceCellViewBinding.share_state_icon(this.imgShared, deviceShareState, device);
            com.dalsalix.view.fragment.viewBinding.DeviceCellViewBinding.share_state_text(this.txtShare, deviceShareState, device);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Receives the alarm value as an Integer that is null when there is no device or the
            // LiveData has no value.
            com.dalsalix.view.fragment.viewBinding.DeviceCellViewBinding.alarm_state(this.imgPushAlarm, deviceAlarmStateGet, device);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // One view-state value drives five views: the action image, connection icon, snapshot,
            // progress bar and connection text.
            com.dalsalix.view.fragment.viewBinding.DeviceCellViewBinding.connect_state_process_img(this.imgViewCellAction, deviceViewStateGet, device);
            com.dalsalix.view.fragment.viewBinding.DeviceCellViewBinding.connect_state_icon(this.imgViewCellConnectState, deviceViewStateGet, device);
            com.dalsalix.view.fragment.viewBinding.DeviceCellViewBinding.connect_state_snapshot(this.imgViewCellSnapshot, deviceViewStateGet, device);
            com.dalsalix.view.fragment.viewBinding.DeviceCellViewBinding.connect_state_progress(this.proBarCellLoading, deviceViewStateGet, device);
            com.dalsalix.view.fragment.viewBinding.DeviceCellViewBinding.connect_state_text(this.tvCellConnectState, deviceViewStateGet, device);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // tvCellConnectState is also set by connect_state_text above; when both groups are
            // dirty in one pass, this upgrade text is applied second.
            com.dalsalix.view.fragment.viewBinding.DeviceCellViewBinding.upgrade_progress_text(this.tvCellConnectState, deviceGetUpradeFiremwareProgressGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Nickname text is null when the device, its LiveData or its value is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCellNikeName, deviceNickNameGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // device
        com.dalsalix.viewmodel.bean.Device device = mDevice;



        // An id outside 1 to 3 falls through the switch and does nothing.
        switch(sourceId) {
            case 2: {
                com.dalsalix.view.fragment.CameraListPresenter.clickCloudStorage(callbackArg_0, device);
                break;
            }
            case 3: {
                com.dalsalix.view.fragment.CameraListPresenter.clickSetting(callbackArg_0, device);
                break;
            }
            case 1: {
                com.dalsalix.view.fragment.CameraListPresenter.clickItem(callbackArg_0, device);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device.alarmState
        flag 1 (0x2L): device.nickName
        flag 2 (0x4L): device.viewState
        flag 3 (0x8L): device.getUpradeFiremwareProgress
        flag 4 (0x10L): device
        flag 5 (0x20L): null
    flag mapping end*/
}

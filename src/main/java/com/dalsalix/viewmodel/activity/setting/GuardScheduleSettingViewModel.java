/*
 * Reads a device's guard schedule into live data and writes it back as either an all-day or a
 * custom schedule. getSetting reads with a reusable callback that stores the received
 * DeviceScheduleModel. setFullTime and setCustomTime change the schedule type on that stored
 * model, send it with a fresh setting callback, and put it back into the live data. When a write
 * finishes, the setting callback calls getSetting again, so the stored model is replaced by what
 * the device reports.
 */
package com.dalsalix.viewmodel.activity.setting;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.actionResponseModel.DeviceScheduleModel;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.viewmodel.base.BaseDeviceViewModel;

/**
 * 设备防护时段设置
 */

public class GuardScheduleSettingViewModel extends BaseDeviceViewModel {
    /**
     * Only the read callback fills this, so both schedule setters do nothing until a read has
     * answered.
     */
    private TwsMutableLiveData<DeviceScheduleModel> guardScheduleModelMutableLiveData;
    private TwsMutableLiveData<Callback.CallbackState> processSetMutableLiveData;
    //获取与设置回调
    private Callback callback, settingCallback;

    public synchronized TwsMutableLiveData<Callback.CallbackState> getProcessSetMutableLiveData() {
        if (processSetMutableLiveData == null) {
            processSetMutableLiveData = new TwsMutableLiveData<>();
        }
        return processSetMutableLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceScheduleModel> getGuardScheduleModelMutableLiveData() {
        if (guardScheduleModelMutableLiveData == null) {
            guardScheduleModelMutableLiveData = new TwsMutableLiveData<>();
        }

        return guardScheduleModelMutableLiveData;
    }

    public synchronized Callback getCallback() {
        if (callback == null) {
            (callback = new Callback() {
                @Override
                public void receiveGuardSchedule( DeviceScheduleModel scheduleModel) {
                    super.receiveGuardSchedule(scheduleModel);

                    getGuardScheduleModelMutableLiveData().setValue(scheduleModel);
                }

                @Override
                public boolean isDestroyed() {
                    return super.isDestroyed() || callback == null;
                }
            }).setProcessStateMutableLiveData(getProcessStateMutableLiveData());
        }
        return callback;
    }

    public synchronized Callback getSettingCallback() {
        (settingCallback = new Callback() {
            @Override
            public boolean isDestroyed() {
                return super.isDestroyed() || settingCallback == null;
            }

            // Re-reading after a finished write replaces the locally edited model with the
            // device's copy.
            @Override
            public void receiveDataFinish(byte[] data) {
                super.receiveDataFinish(data);
                getSetting();
            }
        }).setProcessStateMutableLiveData(getProcessSetMutableLiveData());
        return settingCallback;
    }

    public void getSetting(){
        getDevice().getP2PDevice().getDeviceAction().getGuardScheduleSetting(getCallback());
    }

    public void setSetting(int areaType,  int x, int xLen, int y, int yLen){
        getDevice().getP2PDevice().getDeviceAction().setGuardAreaSetting(areaType,x, xLen, y, yLen,getSettingCallback());
    }

    public void setFullTime(){
        // The stored model itself is changed and sent; no copy is made.
        DeviceScheduleModel model = getGuardScheduleModelMutableLiveData().getValue();
        if(model != null) {
            // Type 0 is the all-day mode, as the note in setCustomTime shows. The slot list is
            // sent unchanged.
            model.setScheduleType(0);
            getDevice().getP2PDevice().getDeviceAction().setGuardScheduleSetting(model, getSettingCallback());
            getGuardScheduleModelMutableLiveData().setValue(model);
        }
    }




    public void setCustomTime(){
        DeviceScheduleModel model = getGuardScheduleModelMutableLiveData().getValue();
        if(model != null) {
            // 没有启用的时段时按全天处理
            int custom = 0;
            // Type becomes 1 when any slot is enabled. Example: slots [off, on, off] stop the loop
            // at index 1 with type 1, while an empty list or all slots off give 0, the same result
            // as setFullTime.
            for(int i = 0;i<model.getScheduleItemList().size();i++) {
                if(model.getScheduleItemList().get(i).isEnable()) {
                    custom = 1;
                    break;
                }
            }
            model.setScheduleType(custom);
            getDevice().getP2PDevice().getDeviceAction().setGuardScheduleSetting(model, getSettingCallback());
            // Set again after sending, so observers see the new type before the device answers.
            getGuardScheduleModelMutableLiveData().setValue(model);
        }
    }

    @Override
    public void clearCallback() {
        // Nulling both fields makes every outstanding callback report destroyed.
        callback = null;
        settingCallback = null;
    }
}

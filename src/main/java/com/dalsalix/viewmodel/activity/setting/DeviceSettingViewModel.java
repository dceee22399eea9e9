/*
 * Backs a device settings screen: it deletes the bound camera on the server and then tears down
 * its P2P session, reads Wi-Fi and firmware status from the device, and hands out lazily built
 * business actions for schedule, base info, reset, reboot, mirror and flip. Results reach
 * observers through live data objects, each created on the first call to its synchronized getter.
 * Device callbacks are cached in fields, and their isDestroyed turns true once clearCallback nulls
 * those fields. clearCallback also releases and nulls every cached action, so the next getter call
 * builds a fresh one.
 */
package com.dalsalix.viewmodel.activity.setting;

import com.tutk.IOTC.L;
import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.Callback.CallbackState;
import com.dalsalix.bean.action.actionResponseModel.DeviceInfoModel;
import com.dalsalix.bean.action.actionResponseModel.DeviceScheduleModel;
import com.dalsalix.bean.action.bll.BllActionFactory;
import com.dalsalix.bean.action.bll.IBllAction;
import com.dalsalix.bean.device.DeviceCtrl;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.data.CacheManager;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.model.request.DeleteCameraRequestModel;
import com.dalsalix.viewmodel.base.BaseDeviceViewModel;

/**
 * 设备设置视图模型
 */
public class DeviceSettingViewModel extends BaseDeviceViewModel {
    /**
     * Created on first access by its synchronized getter. deleteDevice writes this field directly,
     * so the getter must have been called before a deletion starts.
     */
    private TwsMutableLiveData<CallbackState> deleteStateLiveData;
    private TwsMutableLiveData<String> getWiFiInfoStateLiveData;
    private TwsMutableLiveData<Integer> checkFirmwareLiveData, upgradeFirmwareLiveData;

    /**
     * Each action is built from the current device's P2P device on first request, cached, and
     * released in clearCallback.
     */
    private IBllAction<DeviceScheduleModel> timingRecordScheduleAction;
    private IBllAction<DeviceInfoModel> deviceBaseInfoAction;
    private IBllAction<Void> deviceResetAction, deviceRebootAction;
    private IBllAction<Boolean> mirroStateAction, flipStateAction;

    public synchronized TwsMutableLiveData<CallbackState> getDeleteStateLiveData() {
        if (deleteStateLiveData == null) {
            deleteStateLiveData = new TwsMutableLiveData<>();
        }
        return deleteStateLiveData;
    }

    public synchronized TwsMutableLiveData<String> getGetWiFiInfoStateLiveData() {
        if (getWiFiInfoStateLiveData == null) {
            getWiFiInfoStateLiveData = new TwsMutableLiveData<>();
        }
        return getWiFiInfoStateLiveData;
    }

    /**
     * 删除设备
     */
    public void deleteDevice() {
        // Posts the running state before the network request; this reads the field without its
        // getter.
        deleteStateLiveData.setValue(CallbackState.Processing);
        final DeleteCameraRequestModel requestModel = new DeleteCameraRequestModel(getDevice().getUid());
        RepositoryFactory.getRepositoryFactory().getDeviceRepository().deleteDevice(requestModel, new HttpRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                // For HX-supplier devices, or when no user is logged in, push is switched off on
                // the device. The thread then sleeps 100 ms before the reset or stop below runs.
                // An interrupt during the sleep is only printed, and deletion continues.
                try {
                if (getDevice().getP2PDevice().getSupplier() == IP2PDevice.Supplier.HX || !CacheManager.isUserLogined()) {
                    getDevice().getP2PDevice().getDeviceAction().setPushState(false, new Callback() {
                    });

                    Thread.sleep(100);
                }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }


                // A logged-in user deleting a device whose share state isn't 1 sends a reset, and
                // the connection is stopped only when the reset callback receives its data. Every
                // other case stops the connection at once.
                if (CacheManager.isUserLogined() && getDevice().getShareState() != 1) {
                    //分享设备不能内部重置
                    //删除时分享设备不下电重置
                    getDevice().getP2PDevice().getDeviceAction().reset(getResetCallback());
                } else {
                    DeviceCtrl.getInstance().stop(getUid());
                }


                // The device is removed from the manager and success is posted right after the
                // reset is sent, without waiting for the device's reply.
                DeviceManager.removeDevice(getDevice().getUid());
                deleteStateLiveData.setValue(CallbackState.Success);
            }

            @Override
            public void onFailed(int i, String s) {
                // On a server failure the device stays in the manager and its connection is left
                // running.
                deleteStateLiveData.setValue(CallbackState.Failed);
            }
        });
    }

    private Callback resetCallback;

    /**
     * Cached so repeated resets share one callback; isDestroyed reports true once clearCallback
     * has nulled the field.
     */
    public synchronized Callback getResetCallback() {
        if (resetCallback == null) {
            resetCallback = new Callback() {
                @Override
                public void receiveDataFinish(byte[] data) {
                    super.receiveDataFinish(data);
                    // Stops the P2P connection for this uid only after the device finishes
                    // answering the reset.
                    DeviceCtrl.getInstance().stop(getUid());
                }

                @Override
                public boolean isDestroyed() {
                    return super.isDestroyed() || resetCallback == null;
                }
            };
        }
        return resetCallback;
    }

    private Callback getWifiInfoCallback;

    /**
     * Shared by every Wi-Fi query; the reported SSID is posted to the Wi-Fi live data, which is
     * created through its getter if absent.
     */
    public synchronized Callback getGetWifiInfoCallback() {
        if (getWifiInfoCallback == null) {
            getWifiInfoCallback = new Callback() {
                @Override
                public void receiveWiFiInfo(String ssid, String bssid, int mode, int rssi, int encrypt, int status) {
                    super.receiveWiFiInfo(ssid, bssid, mode, rssi, encrypt, status);
                    L.d("HichipDeviceAction", "devicesetting receiveWiFiInfo");
                    getGetWiFiInfoStateLiveData().setValue(ssid);
                }

                @Override
                public void receiveDataFinish(byte[] data) {
                    L.d("HichipDeviceAction", "devicesetting receiveDataFinish");
                    // A null finish payload is posted as an empty SSID, so observers still receive
                    // a value; non-null data posts nothing here.
                    if (data == null) {
                        getGetWiFiInfoStateLiveData().setValue("");
                    }
                }

                @Override
                public boolean isDestroyed() {
                    return super.isDestroyed() || getWifiInfoCallback == null;
                }
            };
        }
        return getWifiInfoCallback;
    }

    /**
     * 获取wifi信息
     */
    public void getWiFiInfo() {
        getDevice().getP2PDevice().getDeviceAction().getWiFiInfo(getGetWifiInfoCallback());
    }

    /**
     * Built lazily and cached until clearCallback. Unlike the live data getters, this getter is
     * not synchronized.
     */
    public IBllAction<DeviceScheduleModel> getTimingRecordScheduleAction() {
        if (timingRecordScheduleAction == null) {
            timingRecordScheduleAction = BllActionFactory.createTimingRecordScheduleSettingAction(getDevice().getP2PDevice());
        }
        return timingRecordScheduleAction;
    }

    public IBllAction<DeviceInfoModel> getDeviceBaseInfoAction() {
        if (deviceBaseInfoAction == null) {
            deviceBaseInfoAction = BllActionFactory.createDeviceBaseInfoAction(getDevice().getP2PDevice());
        }
        return deviceBaseInfoAction;
    }

    public IBllAction<Void> getDeviceResetAction() {
        if (deviceResetAction == null) {
            deviceResetAction = BllActionFactory.createDeviceResetSettingAction(getDevice().getP2PDevice());
        }
        return deviceResetAction;
    }

    public IBllAction<Void> getDeviceRebootAction() {
        if (deviceRebootAction == null) {
            deviceRebootAction = BllActionFactory.createDeviceRebootSettingAction(getDevice().getP2PDevice());
        }
        return deviceRebootAction;
    }

    public void refreshListView() {
        getDevice().refreshViewState();
    }

    /**
     * 获取固件升级数据
     */
    public synchronized TwsMutableLiveData<Integer> getCheckFirmwareLiveData() {
        if (checkFirmwareLiveData == null) {
            checkFirmwareLiveData = new TwsMutableLiveData<>();
        }
        return checkFirmwareLiveData;
    }

    /**
     * 获取固件升级数据
     */
    public synchronized TwsMutableLiveData<Integer> getUpgradeFirmwareLiveData() {
        if (upgradeFirmwareLiveData == null) {
            upgradeFirmwareLiveData = new TwsMutableLiveData<>();
        }
        return upgradeFirmwareLiveData;
    }

    /**
     * 检查固件升级状态。
     */
    public void checkNewFirmware() {
        // The device action writes its result into the check live data, which is created here if
        // absent.
        getDevice().getP2PDevice().getDeviceAction().checkNewFirmware(getCheckFirmwareLiveData());
    }

    /***
     * 升级固件。
     */
    public void upradeFirmware() {
        // Same pattern as the firmware check, reporting into the upgrade live data.
        getDevice().getP2PDevice().getDeviceAction().upgradeFirmware(getUpgradeFirmwareLiveData());
    }

    public IBllAction<Boolean> getMirroStateAction() {
        if (mirroStateAction == null) {
            mirroStateAction = BllActionFactory.createVideoModeMirrorSettingAction(getDevice().getP2PDevice());
        }
        return mirroStateAction;
    }

    public IBllAction<Boolean> getFlipStateAction() {
        if (flipStateAction == null) {
            flipStateAction = BllActionFactory.createVideoModeFlipSettingAction(getDevice().getP2PDevice());
        }
        return flipStateAction;
    }

    @Override
    public void clearCallback() {
        // Nulling these fields makes the cached callbacks report themselves destroyed; the next
        // getter call builds new ones.
        getWifiInfoCallback = null;
        resetCallback = null;

        // Each cached action is released and then nulled, so a later getter rebuilds it against
        // the current device.
        if (timingRecordScheduleAction != null) {
            timingRecordScheduleAction.release();
            timingRecordScheduleAction = null;
        }

        if (deviceBaseInfoAction != null) {
            deviceBaseInfoAction.release();
            deviceBaseInfoAction = null;
        }

        if (deviceResetAction != null) {
            deviceResetAction.release();
            deviceResetAction = null;
        }

        if (deviceRebootAction != null) {
            deviceRebootAction.release();
            deviceRebootAction = null;
        }

        if (mirroStateAction != null) {
            mirroStateAction.release();
            mirroStateAction = null;
        }

        if (flipStateAction != null) {
            flipStateAction.release();
            flipStateAction = null;
        }
    }
}

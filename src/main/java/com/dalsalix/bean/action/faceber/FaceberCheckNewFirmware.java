/*
 * Runs a firmware check and a firmware upgrade for one camera and reports each outcome as an
 * integer code on live data passed in by the caller. check stores the caller's live data, then
 * asks the device action for firmware info; the callback then reads the result from the device
 * cache rather than from the response object. upgrade stores its live data and starts the upgrade
 * with an info object built inside the method. Each call replaces the stored live data, so a
 * result arriving after a newer call lands in the most recently passed live data.
 */
package com.dalsalix.bean.action.faceber;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.ICheckNewFirmware;
import com.dalsalix.bean.action.actionResponseModel.FaceberFirmwareInfo;
import com.dalsalix.bean.action.actionResponseModel.FaceberUpgradeFirmwareInfo;
import com.dalsalix.bean.device.tutkbase.TkBaseCamera;
import com.dalsalix.data.TwsMutableLiveData;

public class FaceberCheckNewFirmware implements ICheckNewFirmware {
    private TwsMutableLiveData<Integer> checkResultLiveData;
    private TwsMutableLiveData<Integer> upgradeResultLiveData;
    private TkBaseCamera pDevice;

    private FaceberDeviceAction deviceAction() {
        return ((FaceberDeviceAction) pDevice.getDeviceAction());
    }

    private FaceberDeviceCache deviceCache() {
        return (FaceberDeviceCache) deviceAction().getCache();
    }

    public FaceberCheckNewFirmware(TkBaseCamera camera) {
        pDevice = camera;
    }

    /**
     * Drops the value when check has not yet been called, since the field starts out null.
     */
    public void setCheckResultLiveData(Integer value) {
        if (checkResultLiveData != null) {
            checkResultLiveData.postValue(value);
        }
    }

    /**
     * Drops the value when upgrade has not yet been called; unlike the check result, this one uses
     * setValue.
     */
    public void setUpgradeResultLiveData(Integer value) {
        if (upgradeResultLiveData != null) {
            upgradeResultLiveData.setValue(value);
        }
    }

    /**
     * Check result codes are 1 when the cached firmware info reports a new version, 2 when it
     * reports none, and 3 when the info is missing, the request fails or it times out.
     */
    Callback getAccFirmwareInfoCallback = new Callback() {

        @Override
        public void receiveDataSuccess(Object response) {
            super.receiveDataSuccess(response);
            // The response object is ignored; the result depends on the device action having
            // stored firmware info in the cache by the time success is delivered, and a null there
            // yields 3.
            FaceberFirmwareInfo faceberFirmwareInfo = deviceCache().getFaceberFirmwareInfo();
            if (faceberFirmwareInfo == null) {
                setCheckResultLiveData(3);
            } else {
                if (faceberFirmwareInfo.isHasNewFirmware()) {
                    setCheckResultLiveData(1);
                } else {
                    setCheckResultLiveData(2);
                }
            }
        }

        @Override
        public void receiveDataFailed(int errCode) {
            super.receiveDataFailed(errCode);
            setCheckResultLiveData(3);
        }

        @Override
        public void receiveDataTimeout() {
            super.receiveDataTimeout();
            setCheckResultLiveData(3);
        }

        @Override
        public void receiveDataFinish(byte[] data) {
            super.receiveDataFinish(data);

        }

        @Override
        public boolean isDestroyed() {
            // Besides the base check, this callback also counts as destroyed once its own field
            // has been set to null.
            return super.isDestroyed() || getAccFirmwareInfoCallback == null;
        }
    };

    private void getAccFirmwareInfo() {
        deviceAction().getFirmwareInfo(getAccFirmwareInfoCallback);
    }

    /**
     * Upgrade result codes are 2 on success and 1 on failure or timeout.
     */
    Callback upgradeFirmwareCallback = new Callback() {

        @Override
        public void receiveDataSuccess(Object response) {
            super.receiveDataSuccess(response);
            setUpgradeResultLiveData(2);
        }

        @Override
        public void receiveDataFailed(int errCode) {
            super.receiveDataFailed(errCode);
            setUpgradeResultLiveData(1);
        }

        @Override
        public void receiveDataTimeout() {
            super.receiveDataTimeout();
            setUpgradeResultLiveData(1);
        }
    };

    @Override
    public void check(TwsMutableLiveData<Integer> checkResultLiveData) {
        this.checkResultLiveData = checkResultLiveData;
        getAccFirmwareInfo();
    }

    @Override
    public void upgrade(TwsMutableLiveData<Integer> upgradeResultLiveData) {
        this.upgradeResultLiveData = upgradeResultLiveData;
        FaceberUpgradeFirmwareInfo faceberUpgradeFirmwareInfo = new FaceberUpgradeFirmwareInfo(0, "1","1","1","1","1","1","1","1");
        deviceAction().doUpgradeFirmware(faceberUpgradeFirmwareInfo,upgradeFirmwareCallback);

    }
}

/*
 * Holds the scan screen's light toggle in a lazily created LiveData that starts as false. The scan
 * image resource is taken from AppUtils on every call.
 */
package com.dalsalix.viewmodel.activity.addDevice;

import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.utils.app.AppUtils;
import com.dalsalix.viewmodel.base.BaseAddDeviceViewModel;

public class CaptureViewModel extends BaseAddDeviceViewModel {
    private int imgSourceScanQrCode;

    TwsMutableLiveData<Boolean> lightOn;
    public synchronized TwsMutableLiveData<Boolean> getLightOn() {
        if (this.lightOn == null) {
            this.lightOn = new TwsMutableLiveData<>(false);
        }
        return this.lightOn;
    }

    public int getImgSourceScanQrCode() {
        return AppUtils.getScanQrcodeImg();
    }

}

/*
 * Reads each device-info response for one P2P device and does two things with it. First it picks a
 * function word out of the firmware version string, using the device supplier to choose the
 * segment. It turns that word into an array of per-bit flags and stores the array under the device
 * UID through the dictionary DAO. Then it sends an update request built from the response and
 * phone details through the device repository.
 */
package com.dalsalix.view.fragment.observe;

import android.os.Build;

import androidx.lifecycle.Observer;

import com.tutk.IOTC.L;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.DeviceInfoModel;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.config.DeviceConst;
import com.dalsalix.data.Environment;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.model.repository.local.greendao.DaoUtilsStore;
import com.dalsalix.model.request.UpdateLocalCameraRequsetModel;

public class DeviceBaseInfoObserve implements Observer<DeviceResponseData<DeviceInfoModel>> {
    private static final String TAG = "DeviceBaseInfoObserve";
    /**
     * The supplier chooses the version segment to read, and the UID and nickname go into both the
     * stored flags and the update request.
     */
    IP2PDevice mDevice;

    public DeviceBaseInfoObserve(IP2PDevice device) {
        mDevice = device;
    }

    @Override
    public void onChanged(DeviceResponseData<DeviceInfoModel> responseData) {
        if (responseData != null && responseData.getData() != null) {
            String version = responseData.getData().getFirmwareVersion();
            // Splits on literal dots, so 1.2.3.4.5 gives five segments; Integer.parseInt throws
            // NumberFormatException if the chosen segment is not numeric.
            String[] verPrams = version.split("\\.");
            int functionWord = 0;
            // FB and DG take the last segment, HX takes the fifth, and any other supplier keeps 0.
            if (mDevice.getSupplier() == IP2PDevice.Supplier.FB) {
                functionWord = Integer.parseInt(verPrams[verPrams.length - 1]);
            } else if (mDevice.getSupplier() == IP2PDevice.Supplier.HX) {
                // With 1.2.3.4.5 this reads 5; four or fewer segments leave the word at 0.
                if (verPrams.length > 4) {
                    functionWord = Integer.parseInt(verPrams[4]);
                }
            } else if (mDevice.getSupplier() == IP2PDevice.Supplier.DG) {
                functionWord = Integer.parseInt(verPrams[verPrams.length - 1]);
            }

            // Zero leaves the stored flags untouched, but the update request below is still sent.
            if (functionWord > 0) {
                String functionWordb = Integer.toBinaryString(functionWord);
                // Leading zeros keep the bit positions aligned from the left: 5 becomes 101,
                // padded to 00000101 if the default array is 8 long; a longer binary string is not
                // cut.
                while (functionWordb.length() < DeviceConst.DEFAULT_DEVICE_FUNCTION.length) {
                    functionWordb = "0" + functionWordb;
                }

                int size = functionWordb.length();
                byte[] functionStatus = new byte[size];
                for (int i = 0; i < size; i++) {
                    // 0x31 is the character '1', so set bits become 0x31 and clear bits stay at
                    // byte 0.
                    if (functionWordb.charAt(i) == 0x31) {
                        functionStatus[i] = 0x31;
                    }
                }
                DaoUtilsStore.getInstance().getDictEntityDaoUtils().setDeviceFunction(mDevice.getUid(), functionStatus);
            }
            updateDeviceInfo(responseData.getData());
        }
    }

    /**
     * Fires the request asynchronously; both callbacks only log, so nothing retries or reports
     * back.
     */
    private void updateDeviceInfo(DeviceInfoModel deviceInfo) {
        UpdateLocalCameraRequsetModel updateLocalCameraRequsetModel = new UpdateLocalCameraRequsetModel(mDevice.getUid());
        updateLocalCameraRequsetModel.setCableMAC(deviceInfo.getCableMAC());
        updateLocalCameraRequsetModel.setIpcName(mDevice.getNickName());
        updateLocalCameraRequsetModel.setCameraModel(deviceInfo.getModel());
        updateLocalCameraRequsetModel.setCameraVendor(deviceInfo.getVendor());
        updateLocalCameraRequsetModel.setFirmwareVersion(deviceInfo.getFirmwareVersion());
        updateLocalCameraRequsetModel.setSoftwareVersion(deviceInfo.getSoftVersion());
        updateLocalCameraRequsetModel.setAppVersion(Environment.getAppVersion());
        updateLocalCameraRequsetModel.setClientType("android");
        updateLocalCameraRequsetModel.setDevIdentity(Environment.getDeviceID());
        updateLocalCameraRequsetModel.setHardwareversion(deviceInfo.getHardVersion());
        updateLocalCameraRequsetModel.setMac(deviceInfo.getWifiMAC());
        updateLocalCameraRequsetModel.setOs(Build.VERSION.RELEASE);
        updateLocalCameraRequsetModel.setPhoneModel(Build.MODEL);

        RepositoryFactory.getRepositoryFactory().getDeviceRepository().updateLocalDevice(updateLocalCameraRequsetModel, new HttpRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void info) {
                L.d(TAG, "updateLocalDevice success");
            }


            @Override
            public void onFailed(int errCode, String errMsg) {
                L.d(TAG, "updateLocalDevice failed:%s", errMsg);
            }
        });


    }

}

/*
 * Rebuilds the shared DeviceManager registry from a device-list response. Owned devices are
 * wrapped into Device objects and inserted first, then shared ones, and the registry's full device
 * list is returned.
 */
package com.dalsalix.utils.data;

import com.dalsalix.manage.DeviceManager;
import com.dalsalix.model.response.DeviceItemResponseModel;
import com.dalsalix.model.response.DeviceShareItemResponseModel;
import com.dalsalix.model.response.GetDeviceListReponseModel;
import com.dalsalix.viewmodel.bean.Device;

import java.util.List;

/**
 * 各种model间的映射class
 */
public class ResponseModelTransferUtils {
    public static List<Device> deviceDataResponseModel2DeviceList(GetDeviceListReponseModel deviceDataResponseModel){
        // The registry is cleared before anything else, so a null response or null lists leave it
        // empty, and the result holds only this response's devices.
        DeviceManager.clear();
        if (deviceDataResponseModel != null){
            if (deviceDataResponseModel.getMine() != null){
                for (DeviceItemResponseModel deviceItemResponseModel : deviceDataResponseModel.getMine()){
                    DeviceManager.insertDevice(new Device(deviceItemResponseModel));
                }
            }
            if (deviceDataResponseModel.getShare() != null){
                for (DeviceShareItemResponseModel deviceShareItemResponseModel : deviceDataResponseModel.getShare()){
                    DeviceManager.insertDevice(new Device(deviceShareItemResponseModel));
                }
            }
        }
        return DeviceManager.getAllDevice();
    }
}

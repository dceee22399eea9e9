/*
 * Holds event-push settings that the device sends, parsed into EventPushInfoModel and published
 * through cacheResultLiveData. All four command numbers are 8191. Because the base
 * receiveIOCtrlData checks the get response first, every message of that type ends up in
 * didReceiveGetResult. set and get send nothing and just return true, so this class only reacts to
 * incoming messages.
 */
package com.dalsalix.bean.action.function;

import androidx.lifecycle.MutableLiveData;

import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.EventPushInfoModel;
import com.dalsalix.bean.device.faceber.FaceberTkCamera;
import com.dalsalix.data.TwsMutableLiveData;

public class EventPushFunction extends IDeviceFunctionAction<EventPushInfoModel> {
    EventPushInfoModel cfg;
    /**
     * cfg is still null when this initializer runs, so the first cached response wraps null data.
     */
    TwsMutableLiveData<DeviceResponseData<EventPushInfoModel>> cacheResultLiveData = new TwsMutableLiveData<DeviceResponseData<EventPushInfoModel>>(new DeviceResponseData<EventPushInfoModel>(cfg));


    public EventPushFunction(FaceberTkCamera camera, FunctionContext context) {
        super(camera, context);
    }

    void setCfgData(byte[] bytes) {
        cfg = new EventPushInfoModel(bytes);
        refreshCacheLiveData();
    }


    private void refreshCacheLiveData() {
        if (cfg != null) {
            cacheResultLiveData.postValue(new DeviceResponseData<>(cfg));
        }
    }

    public FaceberTkCamera getCamera() {
        return (FaceberTkCamera) mCamera;
    }

    @Override
    public int setReqCmd() {
        return 8191;
    }

    @Override
    public int setRespCmd() {
        return 8191;
    }

    @Override
    public int getReqCmd() {
        return 8191;
    }

    @Override
    public int getRespCmd() {
        return 8191;
    }

    @Override
    void didReceiveSetResult(byte[] bytes) {
        setCfgData(bytes);
    }

    @Override
    void didReceiveGetResult(byte[] bytes) {

        setCfgData(bytes);
    }

    @Override
    public MutableLiveData<DeviceResponseData<EventPushInfoModel>> getCacheData() {
        return cacheResultLiveData;
    }

    @Override
    public boolean set(EventPushInfoModel val) {
        return true;
    }

    @Override
    public boolean get() {
        return true;
    }


}

/*
 * Keeps a device on/off setting and a point coordinate in sync with LiveData caches. get() sends a
 * request through the camera's timeout thread. The base receiveIOCtrlData routes the reply to
 * didReceiveGetResult, which parses it into cfg and refreshes both caches. set() stores the
 * requested value in temp and sends a 1 or 0 payload. When the device answers with result code 0,
 * didReceiveSetResult publishes temp to the boolean cache, so temp is the state shared between
 * sending and confirming.
 */
package com.dalsalix.bean.action.function;

import android.graphics.Point;

import androidx.lifecycle.MutableLiveData;

import com.tutk.IOTC.AVIOCTRLDEFs;
import com.tutk.IOTC.Packet;
import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.device.IOCtlSendTimeoutThread;
import com.dalsalix.bean.device.faceber.FaceberTkCamera;
import com.dalsalix.data.TwsMutableLiveData;

public class CareTakerFunction extends IDeviceFunctionAction<Boolean> {
    AVIOCTRLDEFs.SMsgAVIoctrlCareTakerCfgReq cfg;
    /**
     * Last value passed to set; it is only published once the device reports success, and each
     * later set overwrites it.
     */
    boolean temp = false;

    /**
     * Starts as false so observers have a value before the first get reply arrives.
     */
    TwsMutableLiveData<DeviceResponseData<Boolean>> cacheResultLiveData = new TwsMutableLiveData<DeviceResponseData<Boolean>>(new DeviceResponseData<Boolean>(false));
    /**
     * Starts at (0,0) from new Point() until a get reply supplies real coordinates.
     */
    TwsMutableLiveData<DeviceResponseData<Point>> cachePointResultLiveData = new TwsMutableLiveData<DeviceResponseData<Point>>(new DeviceResponseData<Point>(new Point()));


    public CareTakerFunction(FaceberTkCamera camera, FunctionContext context) {
        super(camera, context);
    }

    /**
     * Called from didReceiveGetResult only after checkTimeout has ruled out a null payload.
     */
    void setCfgData(byte[] bytes) {
        cfg = new AVIOCTRLDEFs.SMsgAVIoctrlCareTakerCfgReq(bytes);
        refreshCacheLiveData();
    }



    private void refreshCacheLiveData() {
        if (cfg != null) {
            DeviceResponseData<Boolean> cache = cacheResultLiveData.getValue();
            // An enable field of 1 maps to true; any other value maps to false.
            Boolean val = cfg.getEnable() == 1 ? true : false;
            // A changed flag posts a new response. An unchanged flag only stamps a fresh receive
            // time on the existing response, and since nothing is posted, observers are not
            // notified.
            if (cache.getData() != val) {
                cacheResultLiveData.postValue(new DeviceResponseData<>(val));
            } else {
                cache.setReceiveTime(System.currentTimeMillis());
            }
            // The point is reposted on every refresh, even when the enable flag did not change.
            cachePointResultLiveData.postValue(new DeviceResponseData<>(new Point(cfg.getxPiont(), cfg.getyPiont())));
        }
    }

    public FaceberTkCamera getCamera() {
        return (FaceberTkCamera) mCamera;
    }

    @Override
    public int setReqCmd() {
        return 8301;
    }

    @Override
    public int setRespCmd() {
        return 8302;
    }

    @Override
    public int getReqCmd() {
        return 8303;
    }

    @Override
    public int getRespCmd() {
        return 8304;
    }

    @Override
    void didReceiveSetResult(byte[] bytes) {
        commonSetResultProcess(bytes);
        // The result code is the first four bytes read little-endian, so bytes 00 00 00 00 give 0
        // and the cache takes temp; any other code leaves the cache as it was.
        if (null != bytes && Packet.byteArrayToInt_Little(bytes, 0) == 0) {
            getCacheData().postValue(new DeviceResponseData<>(temp));
        }
    }

    @Override
    void didReceiveGetResult(byte[] bytes) {
        if (!checkTimeout(bytes)) {
            setCfgData(bytes);
            mGetProcessStateMutableLiveData.postValue(Callback.CallbackState.Success);
        }
        // Finish is posted whether or not the payload was null, so observers always see the get
        // end.
        mGetProcessStateMutableLiveData.postValue(Callback.CallbackState.Finish);
    }

    @Override
    public MutableLiveData<DeviceResponseData<Boolean>> getCacheData() {
        return cacheResultLiveData;
    }


    @Override
    public boolean set(Boolean val) {
        IOCtlSendTimeoutThread thread = getCamera().getIoCtrlTimeoutThread();
        // The thread is checked first, so super.set, which marks the command as in progress in the
        // shared context, runs only when something can actually be sent.
        if (thread != null && super.set(val)) {
            temp = val;
            // true is encoded as 1 and false as 0.
            byte[] data = AVIOCTRLDEFs.SMsgAVIoctrlCareTakerCfgReq.parseContent(val == Boolean.TRUE ? 1 : 0);
            // The reply command is passed alongside the request so the thread can match the
            // answer; 10000 is its timeout argument.
            thread.sendIOCtrl(0, setReqCmd(), data, setRespCmd(), 10000);
            return true;
        }
        return false;
    }

    @Override
    public boolean get() {
        IOCtlSendTimeoutThread thread = getCamera().getIoCtrlTimeoutThread();
        if (thread != null && super.get()) {
            // A get request carries an empty payload.
            thread.sendIOCtrl(0, getReqCmd(), new byte[0], getRespCmd(), 10000);
            return true;
        }
        return false;
    }


    public TwsMutableLiveData<DeviceResponseData<Point>> getCachePointResultLiveData() {
        return cachePointResultLiveData;
    }
}

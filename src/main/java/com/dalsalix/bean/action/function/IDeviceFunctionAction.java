/*
 * Base for device features that exchange IOCTRL messages with a device. The constructor registers
 * each instance as a listener, so every incoming message reaches receiveIOCtrlData, which filters
 * by response command. set and get only guard: under a lock on the shared FunctionContext they
 * refuse a request whose command is already in flight, otherwise mark it and post Processing, and
 * subclasses then send. Replies clear the mark and go to the subclass hooks, which post Success,
 * Failed or Timeout followed by Finish. Actions sharing a context and a request command block each
 * other.
 */
package com.dalsalix.bean.action.function;

import androidx.lifecycle.MutableLiveData;

import com.tutk.IOTC.Packet;
import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.bean.listener.IP2PIOTCListener;
import com.dalsalix.data.TwsMutableLiveData;

public abstract class IDeviceFunctionAction<T> implements IP2PIOTCListener {

    IP2PDevice mCamera;
    FunctionContext mContext;
    TwsMutableLiveData<Callback.CallbackState> mGetProcessStateMutableLiveData;
    TwsMutableLiveData<Callback.CallbackState> mSetProcessStateMutableLiveData;

    public IDeviceFunctionAction(IP2PDevice camera, FunctionContext context) {
        mCamera = camera;
        mGetProcessStateMutableLiveData = new TwsMutableLiveData<>();
        mSetProcessStateMutableLiveData = new TwsMutableLiveData<>();
        mContext = context;
        // Registration makes this instance receive all IOCTRL messages of the device, not just its
        // own.
        camera.getIotcListenerRegister().registerListener(this);
    }


    public abstract int setReqCmd();

    public abstract int setRespCmd();

    public abstract int getReqCmd();

    public abstract int getRespCmd();

    abstract void didReceiveSetResult(byte[] bytes);

    abstract void didReceiveGetResult(byte[] bytes);

    public abstract MutableLiveData<DeviceResponseData<T>> getCacheData();

    public boolean set(T val) {
        // Locking on the shared context makes the check and the add one step, so two callers
        // cannot both pass for the same command.
        synchronized (mContext) {
            if (!mContext.isProcessing(setReqCmd())) {
                mContext.addProcessing(setReqCmd());
                mSetProcessStateMutableLiveData.postValue(Callback.CallbackState.Processing);
                return true;
            } else {
                return false;
            }
        }
    }

    public boolean get() {
        synchronized (mContext) {
            if (!mContext.isProcessing(getReqCmd())) {
                mContext.addProcessing(getReqCmd());
                mGetProcessStateMutableLiveData.postValue(Callback.CallbackState.Processing);
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void receiveIOCtrlData(IP2PDevice device, int avChannel, int avIOCtrlMsgType, byte[] data) {
        // The get branch is tested first, so when a subclass uses the same number for both
        // responses, every message is treated as a get reply.
        if (avIOCtrlMsgType == getRespCmd()) {
            // The in-flight mark is cleared before the hook runs, so the hook or its observers can
            // start a new request.
            mContext.finishProcess(getReqCmd());
            didReceiveGetResult(data);
        } else if (avIOCtrlMsgType == setRespCmd()) {
            mContext.finishProcess(setReqCmd());
            didReceiveSetResult(data);
        }
    }

    @Override
    public void receiveSessionInfo(IP2PDevice device, int resultCode, int av) {
    }

    public TwsMutableLiveData<Callback.CallbackState> getGetProcessStateMutableLiveData() {
        return mGetProcessStateMutableLiveData;
    }

    public TwsMutableLiveData<Callback.CallbackState> getSetProcessStateMutableLiveData() {
        return mSetProcessStateMutableLiveData;
    }

    void commonSetResultProcess(byte[] bytes) {
        if (bytes == null) {
            mSetProcessStateMutableLiveData.postValue(Callback.CallbackState.Timeout);
        } else {
            // The first four bytes hold a little-endian result code: 0 posts Success, and any
            // other value, for example 1, posts Failed.
            int result = Packet.byteArrayToInt_Little(bytes, 0);
            if (result == 0) {
                mSetProcessStateMutableLiveData.postValue(Callback.CallbackState.Success);
            } else {
                mSetProcessStateMutableLiveData.postValue(Callback.CallbackState.Failed);
            }
        }
        // Finish is always posted last, after Timeout, Success or Failed.
        mSetProcessStateMutableLiveData.postValue(Callback.CallbackState.Finish);
    }

    /**
     * Returns true only for a null payload, which is how timeouts arrive, and posts Timeout on the
     * set-state LiveData in that case.
     */
    boolean checkTimeout(byte[] bytes) {
        if (bytes == null) {
            mSetProcessStateMutableLiveData.postValue(Callback.CallbackState.Timeout);
            return true;
        }
        return false;
    }
}

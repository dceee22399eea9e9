/*
 * Holds the shared logic for reading, writing and testing one device setting. A subclass supplies
 * a DeviceAction that calls the device, and get, set and test forward to it with one of three
 * callbacks built in the constructor. Each callback owns a process-state live data that callers
 * watch. Results are read from getResultLiveData, and a Boolean test outcome is also posted to
 * getTestResult. release() clears the callbacks, the device and the strategy, after which the
 * forwarding methods do nothing.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class DeviceGetterSetterAction<T> implements IBllAction<T> {

    protected IP2PDevice mDevice;
    protected T settingParam;
    protected Callback getParamCallback;
    protected Callback setParamCallback;
    protected Callback testParamCallback;
    /**
     * Per-setting strategy, written as an anonymous subclass in each concrete action. get, set and
     * the result source must be supplied, while the parameterised get and both test forms default
     * to doing nothing, so calling them on an action that does not override them has no effect.
     */
    public abstract class DeviceAction<T> {
        abstract void get(Callback callback);
        void get(T param, Callback callback){}
        void test(Callback callback){}
        void test(T param, Callback callback){}
        abstract void set(T param, Callback callback);
        abstract TwsMutableLiveData<DeviceResponseData<T>> getResultLiveData();
    }
    protected DeviceAction<T> mDeviceAction;
    protected TwsMutableLiveData<Boolean> testResultLiveData;

    /**
     * Created on first call and then reused. The isDestroyed override reports true once release()
     * has nulled the field, in addition to whatever the base Callback decides.
     */
    protected Callback getGetParamCallback() {
        if (getParamCallback == null) {
            getParamCallback = new Callback(){
                @Override
                public boolean isDestroyed() {
                    return super.isDestroyed() || getParamCallback == null;
                }
            };
        }

        return getParamCallback;
    }

    protected Callback getSetParamCallback() {
        if (setParamCallback == null) {
            setParamCallback = new Callback(){
                @Override
                public boolean isDestroyed() {
                    return super.isDestroyed() || setParamCallback == null;
                }
            };
        }

        return setParamCallback;
    }

    /**
     * Besides the usual state tracking, this callback copies a Boolean success payload into
     * getTestResult() before handing it to the base implementation; any other payload type is only
     * passed on.
     */
    protected Callback getTestParamCallback() {
        if (testParamCallback == null) {
            testParamCallback = new Callback(){
                @Override
                public void receiveDataSuccess(Object data) {

                    if(data instanceof Boolean){
                        getTestResult().postValue((Boolean) data);
                     }

                    super.receiveDataSuccess(data);
                }
                @Override
                public boolean isDestroyed() {
                    return super.isDestroyed() || testParamCallback == null;
                }
            };
        }

        return testParamCallback;
    }

    public DeviceGetterSetterAction(IP2PDevice device) {
        this(device, null);
    }

    /**
     * The callbacks are built here, before a subclass constructor assigns mDeviceAction, so they
     * do not depend on it; every action starts with three separate process-state live data
     * objects.
     */
    public DeviceGetterSetterAction(IP2PDevice device, DeviceAction<T> deviceAction) {
        mDevice = device;
        mDeviceAction = deviceAction;

        getGetParamCallback().setProcessStateMutableLiveData(new TwsMutableLiveData<>());
        getSetParamCallback().setProcessStateMutableLiveData(new TwsMutableLiveData<>());
        getTestParamCallback().setProcessStateMutableLiveData(new TwsMutableLiveData<>());
    }

    /**
     * Uses the field directly rather than getGetParamCallback(). After release() both it and
     * mDeviceAction are null, and the null check turns the call into a no-op.
     */
    public void get(T param) {
        if (mDeviceAction != null) {
            mDeviceAction.get(param, getParamCallback);
        }
    }

    public void get() {
        if (mDeviceAction != null) {
            mDeviceAction.get(getParamCallback);
        }
    }

    public void set(T param) {
        if (mDeviceAction != null) {
            mDeviceAction.set(param, setParamCallback);
        }
    }

    public void test() {
        if (mDeviceAction != null) {
            mDeviceAction.test(testParamCallback);
        }
    }

    public void test(T param) {
        if (mDeviceAction != null) {
            mDeviceAction.test(param, testParamCallback);
        }
    }

    /**
     * Returns null when no strategy is set, including after release().
     */
    public TwsMutableLiveData<DeviceResponseData<T>> getResultLiveData() {
        if (mDeviceAction != null) {
            return mDeviceAction.getResultLiveData();
        }

        return null;
    }


    public TwsMutableLiveData<Callback.CallbackState> getGetProcessStateMutableLiveData() {
        return getParamCallback.getProcessStateMutableLiveData();
    }

    public TwsMutableLiveData<Callback.CallbackState> getSetProcessStateMutableLiveData() {
        return setParamCallback.getProcessStateMutableLiveData();
    }

    public TwsMutableLiveData<Callback.CallbackState> getTestProcessStateMutableLiveData() {
        return testParamCallback.getProcessStateMutableLiveData();
    }

    public TwsMutableLiveData<Boolean> getTestResult() {

        if(testResultLiveData == null){
            testResultLiveData = new TwsMutableLiveData<>();
        }

        return testResultLiveData;
    }

    public void release() {
        getParamCallback = null;
        setParamCallback = null;
        testParamCallback = null;
        mDevice = null;
        mDeviceAction = null;
    }

    public T getSettingParam() {
        return settingParam;
    }
}

package com.dalsalix.bean.action;

import com.dalsalix.bean.action.actionResponseModel.ICloneable;

/**The data received from the device
 */
public class DeviceResponseData<T> {
    //the timestamp
    private long receiveTime;
    //the data
    private T data;
    //the valid time is 1 minute.
    private final static int EXPIRE_TIME=1000*60;

    /**
     * @param data the data to be wraped
     * @param receiveTime the timestamp, the time of receiving
     */
    public DeviceResponseData(T data, long receiveTime){
        this.receiveTime =receiveTime;
        this.data=data;
    }

    /**
     * @param data the data to be wraped
     * Note: the timestamp is the current system time
     */
    public DeviceResponseData(T data){
        this.receiveTime =System.currentTimeMillis();
        this.data=data;
    }
    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    /**get the data, cloned if it is cloneable
     */
    public T getData() {
        // ICloneable data is cloned on every call, so each caller gets its own copy. Other data is
        // returned as the same object.
        if (data instanceof ICloneable) {
            return (T)((ICloneable)data).clone();
        } else {
            return data;
        }
    }

    /** Determine whether the data expires
     */
    public Boolean mayExpired(){
        // Uses a strict comparison. Data received at time t is still valid at t+60000 ms and
        // expires from t+60001 ms.
        return (System.currentTimeMillis()-receiveTime)>EXPIRE_TIME;
    }

}

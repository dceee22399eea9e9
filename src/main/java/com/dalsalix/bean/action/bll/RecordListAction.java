/*
 * Fetches one device's record list for a time window and record type. The window passed to the
 * parameterised get is kept in currentParams, and the plain get repeats the query with that stored
 * window. The result channel is the cache's event-record list when recordType is 2 and the
 * timing-record list otherwise.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.EventListModel;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class RecordListAction extends DeviceGetterSetterAction<EventListModel> {
    /**
     * Fixed at construction; it is passed to every query and decides which cached list is
     * returned.
     */
    int recordType;
    /**
     * The last window given to the parameterised get; it stays null until that method runs.
     */
    EventListModel currentParams;
    /**
     * The device uid, copied once in the constructor and returned by getUid.
     */
    String uid;

    public String getUid() {
        return uid;
    }

    public RecordListAction(IP2PDevice device, int recordType) {
        super(device);
        this.recordType = recordType;
        this.uid = device.getUid();


        mDeviceAction = new DeviceAction<EventListModel>() {
            @Override
            void get(Callback callback) {
                // Without a stored window no query is made and the callback is never called.
                if (currentParams != null)
                    mDevice.getDeviceAction().getRecordList(currentParams.getStartTime(), currentParams.getEndTime(), RecordListAction.this.recordType, callback);
            }

            @Override
            void get(EventListModel settingParam, Callback callback) {
                // The window is stored before querying, so a later plain get repeats it; a null
                // argument fails on getStartTime.
                currentParams = settingParam;
                mDevice.getDeviceAction().getRecordList(currentParams.getStartTime(), currentParams.getEndTime(), RecordListAction.this.recordType, callback);
            }

            // Record lists are only read; set makes no device call.
            @Override
            void set(EventListModel settingParam, Callback callback) {

            }

            @Override
            TwsMutableLiveData<DeviceResponseData<EventListModel>> getResultLiveData() {
                // type 2 is the event record list, anything else the timing record list
                if (RecordListAction.this.recordType == 2) {
                    return mDevice.getDeviceAction().getCache().getDeviceEventRecordListLiveData();
                } else {
                    return mDevice.getDeviceAction().getCache().getDeviceTimingRecordListLiveData();
                }
            }
        };
    }
}

/*
 * Fetches the list of recorded events in a time range from the device and builds a
 * start-time-ordered EventListModel. get(model) clears the cache, copies the start time, end time
 * and record type into its own model, and sends one request. Each reply packet of the response
 * command goes through didReceiveGetResult to processRecordList, which inserts that packet's
 * events in order. The model is posted only when a packet carries the end flag. Get state is
 * posted per packet as Success, Failed or Timeout, followed by Finish. The set commands are 0 and
 * the set hook does nothing.
 */
package com.dalsalix.bean.action.function;

import androidx.lifecycle.MutableLiveData;

import com.tutk.IOTC.AVIOCTRLDEFs;
import com.tutk.IOTC.Packet;
import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.EventListModel;
import com.dalsalix.bean.action.actionResponseModel.EventListModel.EventInfo;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.bean.device.faceber.FaceberTkCamera;
import com.dalsalix.data.TwsMutableLiveData;

import java.util.List;

public class RecordListFunction extends IDeviceFunctionAction<EventListModel> {
    TwsMutableLiveData<DeviceResponseData<EventListModel>> cacheResultLiveData;
    EventListModel eventListModel;

    public RecordListFunction(IP2PDevice camera, FunctionContext context) {
        super(camera, context);
        // The model is created once and reused: each request clears and refills it, so the same
        // object is posted every time.
        eventListModel = new EventListModel(0);
        eventListModel.setUid(camera.getUid());
        cacheResultLiveData = new TwsMutableLiveData<DeviceResponseData<EventListModel>>(new DeviceResponseData<EventListModel>(eventListModel));
    }


    @Override
    public int setReqCmd() {
        return 0;
    }

    @Override
    public int setRespCmd() {
        return 0;
    }

    @Override
    public int getReqCmd() {
        return 792;
    }

    @Override
    public int getRespCmd() {
        return 793;
    }

    @Override
    void didReceiveSetResult(byte[] bytes) {

    }

    @Override
    void didReceiveGetResult(byte[] bytes) {
        if (!checkTimeout(bytes)) {
            if (processRecordList(bytes)) {
                mGetProcessStateMutableLiveData.postValue(Callback.CallbackState.Success);
            } else {
                mGetProcessStateMutableLiveData.postValue(Callback.CallbackState.Failed);
            }
        } else {
            mGetProcessStateMutableLiveData.postValue(Callback.CallbackState.Timeout);
        }
        mGetProcessStateMutableLiveData.postValue(Callback.CallbackState.Finish);
    }

    @Override
    public MutableLiveData<DeviceResponseData<EventListModel>> getCacheData() {
        return cacheResultLiveData;
    }

    /**
     * Earlier results are cleared before sending, so packets from the new request start from an
     * empty list. Only start time, end time and record type are taken from the argument.
     */
    public void get(EventListModel eventListModel) {
        super.get();
        clearCache();
        this.eventListModel.setStartTime(eventListModel.getStartTime());
        this.eventListModel.setEndTime(eventListModel.getEndTime());
        this.eventListModel.setRecordType(eventListModel.getRecordType());
        doRequest();
    }


    private void doRequest() {
        // The record type is narrowed to a byte, and the channel and last field are sent as 0.
        byte[] data = AVIOCTRLDEFs.SMsgAVIoctrlListEventReq.parseConent(
                0, eventListModel.getStartTime(), eventListModel.getEndTime(), (byte) eventListModel.getRecordType(), (byte) 0);
        getCamera().getIoCtrlTimeoutThread().sendIOCtrl(0, getReqCmd(), data, getRespCmd(), 10000);
    }

    public FaceberTkCamera getCamera() {
        return (FaceberTkCamera) mCamera;
    }

    private boolean processRecordList(byte[] data) {
        // The header is 12 bytes: an int at offset 4, a block byte at 8, the end flag at 9 and the
        // event count at 10. Anything shorter returns false, and the caller posts Failed.
        if (data.length >= 12) {
            int segment = Packet.byteArrayToInt_Little(data, 4);
            byte event_block = data[8];
            byte isEnd = data[9];
            // Masking reads the count as unsigned, giving a range of 0 to 255.
            int event_count = data[10] & 0xff;
            int offset = 12;
            for (int i = 0; i < event_count; i++) {
                int size = AVIOCTRLDEFs.SAvEvent.getTotalSize();
                // Parsing stops at a record that would run past the buffer, so a truncated packet
                // keeps only whole records. For example, a count of 3 but room for 2.5 records
                // yields 2 events.
                if (offset + size > data.length) {
                    break;
                }
                byte[] sAVEventData = new byte[size];
                System.arraycopy(data, offset, sAVEventData, 0, size);
                offset += size;

                AVIOCTRLDEFs.STimeDay time = new AVIOCTRLDEFs.STimeDay(sAVEventData);
                byte event_type = sAVEventData[8];
                byte reserved = sAVEventData[9];
                // event length arrives in seconds, converted to milliseconds
                long event_len = ((sAVEventData[10] & 0xff) + ((sAVEventData[11] & 0xff) << 8)) * 1000;

                // The end time is the start time plus the converted length. For example, bytes 10
                // and 11 of 0x2C and 0x01 give 300 seconds, so the event ends 300000 ms after it
                // starts.
                EventInfo eventInfo = new EventInfo(mCamera.getUid(), time.getTimeInMillis(), time.getTimeInMillis() + event_len, event_type, 0);
                boolean isAdd = false;
                if (eventListModel.getEventInfoList().size() > 0) {
                    // The scan runs from the newest entry backward and inserts after the last
                    // event that ends at or before the new start. With [10–20, 30–40], a new 25–28
                    // fails at 30–40, matches at 10–20, and lands at index 1.
                    for (int j = eventListModel.getEventInfoList().size() - 1; j >= 0; j--) {
                        EventInfo otherEventInfo = eventListModel.getEventInfoList().get(j);
                        if (eventInfo.getStartTime() >= otherEventInfo.getEndTime()) {
                            eventListModel.getEventInfoList().add(j + 1, eventInfo);
                            isAdd = true;
                            break;
                        }
                    }
                } else {
                    eventListModel.getEventInfoList().add(eventInfo);
                    isAdd = true;
                }
                if (!isAdd) {
                    // When no earlier event ends by the new start, for example a new 15–18 against
                    // [10–20], the event goes to the front.
                    eventListModel.getEventInfoList().add(0, eventInfo);
                }
            }
            eventListModel.setEnded(isEnd == 1);
            // An end flag of 1 marks the last packet; posting only then lets observers see the
            // complete list once.
            if (isEnd == 1) {
                cacheResultLiveData.postValue(new DeviceResponseData<EventListModel>(eventListModel));
            }
            return true;
        }
        return false;
    }

    public void clearCache() {
        // The segment position and end flag are reset too, so the next request accumulates from
        // scratch.
        eventListModel.setAccSegmengPos(0);
        eventListModel.setEnded(false);
        List<EventInfo> eventInfoList = eventListModel.getEventInfoList();
        eventInfoList.clear();
    }
}

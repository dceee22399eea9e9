package com.dalsalix.viewmodel.activity.event;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.actionResponseModel.EventListModel;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.utils.data.DateUtil;
import com.dalsalix.view.bean.listItem.RecordListItemVertical;
import com.dalsalix.viewmodel.base.BaseDeviceViewModel;

/**
 * SD-card records of one camera for a time range: event records (type 2) and timing records
 * (type 1) are asked from the device's action, each through its own callback; every batch the
 * device sends is handed on through loadRecordLiveData. Also keeps the selected tab, select mode
 * and the record tapped last (PlaybackActivity starts with it).
 */
public class EventListViewModel extends BaseDeviceViewModel {
    public static final int RECORD_TYPE_EVENT = EventListModel.RECORD_TYPE_EVENT;
    public static final int RECORD_TYPE_TIMING = EventListModel.RECORD_TYPE_TIMING;
    private static final long DEFAULT_RANGE = 24 * 60 * 60 * 1000L;

    private final TwsMutableLiveData<Integer> selectTypeListData = new TwsMutableLiveData<>(0);
    private final TwsMutableLiveData<Boolean> selectModeLiveData = new TwsMutableLiveData<>(false);
    private final TwsMutableLiveData<String> accSearchRange = new TwsMutableLiveData<>("");
    private final TwsMutableLiveData<EventListModel> loadRecordLiveData = new TwsMutableLiveData<>();

    private long startTime;
    private long endTime;
    private int dataType = RECORD_TYPE_EVENT;
    private boolean cleared;
    private RecordListItemVertical currentRecordItem;

    private final Callback eventRecordListCallback = new RecordListCallback();
    private final Callback timingRecordListCallback = new RecordListCallback();

    public EventListViewModel() {
        super();
        endTime = System.currentTimeMillis();
        startTime = endTime - DEFAULT_RANGE;
        eventRecordListCallback.setProcessStateMutableLiveData(new TwsMutableLiveData<Callback.CallbackState>());
        timingRecordListCallback.setProcessStateMutableLiveData(new TwsMutableLiveData<Callback.CallbackState>());
    }

    /**
     * Batches of the list reach here as the device sends them; the model is copied so later
     * batches do not change what observers already hold.
     */
    private class RecordListCallback extends Callback {
        @Override
        public void receiveDataSuccess(Object result) {
            if (result instanceof EventListModel) {
                loadRecordLiveData.postValue(((EventListModel) result).clone());
            }
            super.receiveDataSuccess(result);
        }

        @Override
        public boolean isDestroyed() {
            return cleared || super.isDestroyed();
        }
    }

    /**
     * Asks the device for the records of type (2 events, 1 timing) between startTime and endTime
     * (ms); the range is kept for later calls.
     */
    public void getRecordList(long startTime, long endTime, int type) {
        this.startTime = startTime;
        this.endTime = endTime;
        getRecordList(type);
    }

    /**
     * Asks again for the kept range.
     */
    public void getRecordList(int type) {
        dataType = type;
        IP2PDevice p2PDevice = getDevice() == null ? null : getDevice().getP2PDevice();
        Callback callback = type == RECORD_TYPE_EVENT ? eventRecordListCallback : timingRecordListCallback;
        if (p2PDevice == null) {
            callback.receiveDataFailed(0);
            return;
        }
        refreshAccSearchRange();
        p2PDevice.getDeviceAction().getRecordList(startTime, endTime, type, callback);
    }

    /**
     * The page shows the list of type that is already loaded for the current range.
     */
    public void switchDataType(int type) {
        dataType = type;
    }

    private void refreshAccSearchRange() {
        accSearchRange.setValue(String.format("%s - %s", DateUtil.getDateToString(startTime, DateUtil.DATE_FORMAT_LONG),
                DateUtil.getDateToString(endTime, DateUtil.DATE_FORMAT_LONG)));
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Day shown above the list before a record scrolls under it: the day the range ends.
     */
    public CharSequence getDate() {
        return DateUtil.getDateToString(endTime, DateUtil.DATE_FORMAT_YYYY_MM_DD);
    }

    public TwsMutableLiveData<Integer> getSelectTypeListData() {
        return selectTypeListData;
    }

    public TwsMutableLiveData<Boolean> getSelectModeLiveData() {
        return selectModeLiveData;
    }

    public TwsMutableLiveData<String> getAccSearchRange() {
        return accSearchRange;
    }

    public TwsMutableLiveData<EventListModel> getLoadRecordLiveData() {
        return loadRecordLiveData;
    }

    public Callback getEventRecordListCallback() {
        return eventRecordListCallback;
    }

    public Callback getTimingRecordListCallback() {
        return timingRecordListCallback;
    }

    public RecordListItemVertical getCurrentRecordItem() {
        return currentRecordItem;
    }

    public void setCurrentRecordItem(RecordListItemVertical currentRecordItem) {
        this.currentRecordItem = currentRecordItem;
    }

    @Override
    public void clearCallback() {
        super.clearCallback();
        cleared = true;
    }
}

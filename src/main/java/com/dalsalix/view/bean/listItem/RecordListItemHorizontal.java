/*
 * Holds one recorded event for a horizontal list row: start and end times in milliseconds, the
 * event type and the device uid. From these it derives display strings for duration, date, time
 * and type. setEventInfo fills the times and type from an event model in one call. Select mode,
 * selected state and thumbnail path are exposed as observable holders for the row.
 */
package com.dalsalix.view.bean.listItem;

import androidx.lifecycle.MediatorLiveData;

import com.dalsalix.app.App;
import com.dalsalix.bean.action.actionResponseModel.EventListModel;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.manage.LocalFileManager;
import com.dalsalix.utils.data.DateUtil;

public class RecordListItemHorizontal extends ListItem {
    private String uid;

    public String getDurationText() {
        // The millisecond span is cast to int before dividing, so 90500 ms becomes 90 seconds for
        // the formatter.
        int duration = (int) (endTime - startTime);
        return DateUtil.getShortTimeStrBySecond(duration / 1000);
    }

    public String getUid() {
        return uid;
    }

    public RecordListItemHorizontal setUid(String uid) {
        this.uid = uid;
        return this;
    }

    private String date;
    private String time;

    public String getDate() {
        return date;
    }

    public RecordListItemHorizontal setDate(String date) {
        this.date = date;
        return this;
    }

    public String getTime() {
        return time;
    }

    public RecordListItemHorizontal setTime(String time) {
        this.time = time;
        return this;
    }

    private String title;

    private TwsMutableLiveData<String> thumbPathLiveData = new TwsMutableLiveData<>();

    public TwsMutableLiveData<String> getThumbPathLiveData() {
        return thumbPathLiveData;
    }

    public String getTitle() {
        return title;
    }

    public RecordListItemHorizontal setTitle(String title) {
        this.title = title;
        return this;
    }

    private long startTime;
    private long endTime;

    public long getStartTime() {
        return startTime;
    }

    public RecordListItemHorizontal setStartTime(long startTime) {
        this.startTime = startTime;
        // Deriving time and date here overwrites earlier setTime or setDate calls; date is the
        // first ten characters of the formatted string, so that string needs at least ten.
        this.time = DateUtil.getDateTimeStrByMs(startTime);
        this.date = time.substring(0, 10);
        return this;
    }

    public long getEndTime() {
        return endTime;
    }

    public RecordListItemHorizontal setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    private String eventTypeName;

    public String getEventTypeName() {
        return eventTypeName;
    }

    private int recordType;

    public int getRecordType() {
        return recordType;
    }

    public RecordListItemHorizontal setRecordType(int recordType) {
        this.recordType = recordType;
        // Types 3 and 1 get fixed labels; every other value, including 0 and 2, falls through to
        // the last label.
        if (recordType == 3) {
            eventTypeName = "人形侦测";
        } else if (recordType == 3) {
            eventTypeName = "人脸抓拍";
        } else if (recordType == 1) {
            eventTypeName = "定时录像";
        } else {
            eventTypeName = "其它报警";
        }
        return this;
    }

    public RecordListItemHorizontal() {
        super();
        listItemType = ListItemType.RecordItemHorizontal;
    }

    private TwsMutableLiveData<Boolean> selectModeLiveData;

    /**
     * Created on first call with false, under the lock, so concurrent callers share one instance.
     */
    public synchronized TwsMutableLiveData<Boolean> getSelectModeLiveData() {
        if (selectModeLiveData == null) {
            selectModeLiveData = new TwsMutableLiveData<>(false);
        }
        return selectModeLiveData;
    }

    private TwsMutableLiveData<Boolean> selectedLiveData;

    public synchronized TwsMutableLiveData<Boolean> getSelectedLiveData() {
        if (selectedLiveData == null) {
            selectedLiveData = new TwsMutableLiveData<>(false);
        }
        return selectedLiveData;
    }

    /**
     * Returns a plain Boolean, recomputed from the local file store on each call from uid, start
     * time and record type, so those must be set first.
     */
    public Boolean getDownloadedLiveData() {
        return LocalFileManager.checkDeviceRecordExist(uid, startTime, recordType);
    }

    @Override
    public synchronized MediatorLiveData<Boolean> getEnable() {
        return super.getEnable();
    }

    public RecordListItemHorizontal setSelectModeLiveData(Boolean value) {
        // Goes through postValue, whereas the other list items' setters use setValue.
        getSelectModeLiveData().postValue(value);
        return this;
    }

    public RecordListItemHorizontal setSelectedLiveData(Boolean value) {
        getSelectedLiveData().postValue(value);
        return this;
    }

    public String getRecordTypeText() {
        // Type 2 maps to the full-time recording text; every other type, 1 and 3 included, maps to
        // motion detection.
        return recordType == 2 ? App.getResourceString(R.string.evttype_fulltime_recording) : App.getResourceString(R.string.evttype_motion_detection);
    }

    private EventListModel.EventInfo eventInfo;

    public EventListModel.EventInfo getEventInfo() {
        return eventInfo;
    }

    public RecordListItemHorizontal setEventInfo(EventListModel.EventInfo eventInfo) {
        this.eventInfo = eventInfo;
        // eventInfo must be non-null; these setters rederive time, date and eventTypeName from it.
        setStartTime(eventInfo.getStartTime());
        setEndTime(eventInfo.getEndTime());
        setRecordType(eventInfo.getEventType());
        return this;
    }

    private boolean pauseLoadSnapshot;

    public boolean isPauseLoadSnapshot() {
        return pauseLoadSnapshot;
    }

    public void setPauseLoadSnapshot(boolean pauseLoadSnapshot) {
        this.pauseLoadSnapshot = pauseLoadSnapshot;
    }
}

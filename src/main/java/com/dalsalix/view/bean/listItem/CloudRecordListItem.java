/*
 * Holds one cloud event recording as a list row. setCloudEventItemModel copies the uid and the
 * start and end times from the event model, and setStartTime then splits a formatted timestamp
 * into the date and time strings the row shows. Duration, type label and locked state are computed
 * on each read rather than stored. Selection, select mode, thumbnail path and download progress
 * are LiveData fields created lazily under the object's lock, so the first caller from any thread
 * creates the one instance that every later caller observes.
 */
package com.dalsalix.view.bean.listItem;

import androidx.lifecycle.MediatorLiveData;

import com.dalsalix.app.App;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.utils.data.DateUtil;
import com.dalsalix.viewmodel.activity.cloud.CloudEventListViewModel;

public class CloudRecordListItem extends ListItem {
    private String uid;

    private String durationText;
    private String date;
    private String time;
    private String title;
    private long startTime;
    private long endTime;

    private int recordType;
    private TwsMutableLiveData<Boolean> selectModeLiveData;
    private TwsMutableLiveData<Boolean> selectedLiveData;

    private CloudEventListViewModel.CloudEventItemModel cloudEventItemModel;

    /**
     * Supplied by the caller; while it is null, isPauseLoadSnapshot reports false.
     */
    private TwsMutableLiveData<Boolean> pauseLoadSnapshot;

    private TwsMutableLiveData<String> downloadedThumbPathLiveData;
    private TwsMutableLiveData<String> downloadPercent;

    public CloudRecordListItem() {
        listItemType = ListItemType.CloudRecordItem;
    }

    public synchronized TwsMutableLiveData<String> getDownloadedThumbPathLiveData() {
        if (downloadedThumbPathLiveData == null) {
            downloadedThumbPathLiveData = new TwsMutableLiveData<>(null);
        }
        return downloadedThumbPathLiveData;
    }

    public synchronized TwsMutableLiveData<String> getDownloadPercent() {
        if (downloadPercent == null) {
            // Starts with the localized loading text until a progress string replaces it.
            downloadPercent = new TwsMutableLiveData<>(App.getResourceString(R.string.loading));
        }
        return downloadPercent;
    }

    public Boolean isPauseLoadSnapshot() {
        if (pauseLoadSnapshot == null) return false;
        // A null value counts as not paused, the same as a missing LiveData.
        return pauseLoadSnapshot.getValue() == Boolean.TRUE;
    }

    public CloudRecordListItem setPauseLoadSnapshot(TwsMutableLiveData<Boolean> pauseLoadSnapshot) {
        this.pauseLoadSnapshot = pauseLoadSnapshot;
        return this;
    }

    public String getUid() {
        return uid;
    }

    public CloudRecordListItem setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public String getDurationText() {
        // Takes the milliseconds between end and start and converts them to whole seconds: a start
        // of 1000 and an end of 91000 give 90000 ms, which is passed on as 90.
        return DateUtil.getShortTimeStrBySecond((int) (endTime - startTime) / 1000);
    }

    public String getDate() {
        return date;
    }

    public CloudRecordListItem setDate(String date) {
        this.date = date;
        return this;
    }

    public String getTime() {
        return time;
    }

    public CloudRecordListItem setTime(String time) {
        this.time = time;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public CloudRecordListItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    public CloudRecordListItem setStartTime(long startTime) {
        this.startTime = startTime;
        // The first ten characters of the formatted string become the date and the rest become the
        // time, so this overwrites anything set through setDate or setTime; call those afterwards
        // to override.
        String timeStr = DateUtil.getDateTimeStrByMs(startTime);
        this.time = timeStr.substring(10);
        this.date = timeStr.substring(0, 10);
        return this;
    }

    public long getEndTime() {
        return endTime;
    }

    public CloudRecordListItem setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public int getRecordType() {
        return recordType;
    }

    public CloudRecordListItem setRecordType(int recordType) {
        this.recordType = recordType;
        return this;
    }

    public synchronized TwsMutableLiveData<Boolean> getSelectModeLiveData() {
        if (selectModeLiveData == null) {
            selectModeLiveData = new TwsMutableLiveData<>(false);
        }
        return selectModeLiveData;
    }

    public synchronized TwsMutableLiveData<Boolean> getSelectedLiveData() {
        if (selectedLiveData == null) {
            selectedLiveData = new TwsMutableLiveData<>(false);
        }
        return selectedLiveData;
    }

    /**
     * Overridden only to take the same lock as the lazy LiveData getters.
     */
    @Override
    public synchronized MediatorLiveData<Boolean> getEnable() {
        return super.getEnable();
    }

    public CloudRecordListItem setSelectModeLiveData(Boolean value) {
        // Posted rather than set, so observers see the new value on a later dispatch, not within
        // this call.
        getSelectModeLiveData().postValue(value);
        return this;
    }

    public CloudRecordListItem setSelectedLiveData(Boolean value) {
        getSelectedLiveData().postValue(value);
        return this;
    }

    public String getRecordTypeText() {
        // Type 2 maps to the full-time recording label; every other value, including the default
        // 0, shows motion detection.
        if (recordType == 2) {
            return App.getResourceString(R.string.evttype_fulltime_recording);
        }
        return App.getResourceString(R.string.evttype_motion_detection);
    }

    public Boolean getLockedLiveData() {
        // Locked only when an event model is attached and it reports no key; with no model the row
        // is unlocked.
        return cloudEventItemModel != null && !cloudEventItemModel.isHasKey();
    }

    public CloudEventListViewModel.CloudEventItemModel getCloudEventItemModel() {
        return cloudEventItemModel;
    }

    public CloudRecordListItem setCloudEventItemModel(CloudEventListViewModel.CloudEventItemModel cloudEventItemModel) {
        this.cloudEventItemModel = cloudEventItemModel;
        // The model must be non-null. Setting the start time here also fills in date and time.
        setUid(cloudEventItemModel.getUid());
        setStartTime(cloudEventItemModel.getEventData().eventTime);
        setEndTime(cloudEventItemModel.getEventData().endTime);
        return this;
    }
}

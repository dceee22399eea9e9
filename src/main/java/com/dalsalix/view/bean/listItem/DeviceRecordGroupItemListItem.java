/*
 * Represents one device recording inside a date group. setEventInfo stores the event and derives
 * the date string, which also becomes the group id. The label is the event's start time formatted
 * as HH:mm:ss, built on first read and cached. Checked state belongs to this row, while select
 * mode and the playing id are LiveData objects passed in and shared with other rows.
 */
package com.dalsalix.view.bean.listItem;

import android.view.View;
import android.view.View.OnLongClickListener;

import com.tutk.IOTC.L;
import com.dalsalix.bean.action.actionResponseModel.EventListModel;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.utils.data.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DeviceRecordGroupItemListItem extends ListItem implements OnLongClickListener {
    private String uid;
    private String groupId;
    private String date;
    EventListModel.EventInfo eventInfo;
    private String fileFullName;
    private int type;
    private TwsMutableLiveData<Boolean> checkedLiveData;
    /**
     * Supplied by the caller and not created here, so it stays null until setPlayingId runs.
     */
    private TwsMutableLiveData<Long> playingId;

    private TwsMutableLiveData<Boolean> selectModeLiveData;

    private TwsMutableLiveData<String> thumbPath;

    public String getDate() {
        return date;
    }

    public String getGroupId() {
        return groupId;
    }

    public DeviceRecordGroupItemListItem(String groupId) {
        // Chained so this path also gets the list item type and the checked LiveData.
        this();
        this.groupId = groupId;
    }

    public TwsMutableLiveData<String> getThumbPath() {
        if (thumbPath == null)
            thumbPath = new TwsMutableLiveData<>();
        return thumbPath;
    }

    public TwsMutableLiveData<Long> getPlayingId() {
        return playingId;
    }

    public void setPlayingId(TwsMutableLiveData<Long> playingId) {
        this.playingId = playingId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public DeviceRecordGroupItemListItem setEventInfo(EventListModel.EventInfo eventInfo) {
        this.eventInfo = eventInfo;
        date = DateUtil.getDateToString(eventInfo.getStartTime());
        // Overwrites any group id given to the constructor, so items group by the event's start
        // date.
        this.groupId = date;
        return this;
    }

    public EventListModel.EventInfo getEventInfo() {
        return eventInfo;
    }

    public TwsMutableLiveData<Boolean> getSelectModeLiveData() {
        return selectModeLiveData;
    }

    public DeviceRecordGroupItemListItem setSelectModeLiveData(TwsMutableLiveData<Boolean> selectModeLiveData) {
        this.selectModeLiveData = selectModeLiveData;
        return this;
    }

    public TwsMutableLiveData<Boolean> getCheckedLiveData() {
        return checkedLiveData;
    }

    public DeviceRecordGroupItemListItem setCheckedLiveData(Boolean checkedLiveData) {
        this.getCheckedLiveData().setValue(checkedLiveData);
        return this;
    }

    public int getType() {
        return type;
    }

    public DeviceRecordGroupItemListItem setType(int type) {
        this.type = type;
        return this;
    }

    public DeviceRecordGroupItemListItem() {
        listItemType = ListItemType.RecordGroupItem;
        checkedLiveData = new TwsMutableLiveData<>(false);
    }

    public String getFileFullName() {
        // Needs eventInfo when no name is cached yet. The format uses the default time zone, so an
        // event starting at 13:05:09 local time reads 13:05:09 and keeps that text afterwards.
        if (fileFullName == null) {
            Date date = new Date(eventInfo.getStartTime());
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            fileFullName = sdf.format(date);
        }
        return fileFullName;
    }

    public void clickSelect(View view) {
        // A null checked value counts as unchecked.
        this.setCheckedLiveData(getCheckedLiveData().getValue() != Boolean.TRUE);
    }

    @Override
    public boolean onLongClick(View v) {
        L.d("doClick", "do long Click item");
        // Select mode must be supplied before a long press; turning it on reaches every row that
        // shares it.
        this.getSelectModeLiveData().setValue(true);
        this.setCheckedLiveData(true);
        // Consuming the long press keeps a click from following it.
        return true;
    }
}

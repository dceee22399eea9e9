/*
 * A recording-schedule row holding start and end times in hours and minutes, an enabled flag, and
 * title and description strings. setTime stores the times and writes the row's display value.
 * loadFromScheduleItem fills the row from a ScheduleItem, and toScheduleItem builds one back from
 * the current fields.
 */
package com.dalsalix.view.bean.listItem;

import com.dalsalix.app.App;
import com.dalsalix.bean.action.actionResponseModel.ScheduleItem;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.TwsMutableLiveData;

public class TimingRecordScheduleListItem extends ListItem {
    public static final int SCHEDULE_ITEM_DISPLAY_TYPE_TITLE = 0;
    public static final int SCHEDULE_ITEM_DISPLAY_TYPE_TOGGLE = 1;
    public static final int SCHEDULE_ITEM_DISPLAY_TYPE_DELETE = 2;

    @Override
    public ListItemType getListItemType() {
        return ListItemType.TimingRecordScheduleItem;
    }

    private TwsMutableLiveData<String> titleString;

    public synchronized TwsMutableLiveData<String> getTitleString() {
        if (titleString == null) {
            titleString = new TwsMutableLiveData<>();
        }
        return titleString;
    }

    public TimingRecordScheduleListItem setTitleString(String value) {
        getTitleString().setValue(value);
        return this;
    }

    private TwsMutableLiveData<String> descString;

    public synchronized TwsMutableLiveData<String> getDescString() {
        if (descString == null) {
            descString = new TwsMutableLiveData<>();
        }
        return descString;
    }

    public TimingRecordScheduleListItem setDescString(String value) {
        getDescString().setValue(value);
        return this;
    }

    private TwsMutableLiveData<Boolean> checked;

    public TwsMutableLiveData<Boolean> getChecked() {
        if (checked == null) {
            checked = new TwsMutableLiveData<>();
        }
        return checked;
    }

    public TimingRecordScheduleListItem setChecked(Boolean value) {
        getChecked().setValue(value);
        return this;
    }

    private int fromHour;
    private int fromMin;
    private int toHour;
    private int toMin;

    public TimingRecordScheduleListItem setTime(int fromHour, int fromMin, int toHour, int toMin) {
        this.fromHour = fromHour;
        this.fromMin = fromMin;
        this.toHour = toHour;
        this.toMin = toMin;

        // Only exactly 00:00 to 24:00 counts as all day and gets the resource text; for example,
        // setTime(8, 30, 17, 5) shows 08:30 - 17:05.
        if (fromHour == 0 && fromMin == 0 && toHour == 24 && toMin == 0) {
            getValue().setValue(App.getContext().getString(R.string.tips_recordtime_allday_title));
        } else {
            getValue().setValue(getTimeDesc());
        }
        return this;
    }

    public TimingRecordScheduleListItem setFullTime() {
        // Shows the all-day text, because these are exactly the values the check in setTime
        // matches.
        setTime(0, 0, 24, 0);
        return this;
    }

    public String getTimeDesc() {
        // Each field is zero-padded to two digits, so 0 prints as 00 and 24 as 24.
        return String.format("%02d:%02d - %02d:%02d", fromHour, fromMin, toHour, toMin);
    }

    public ScheduleItem toScheduleItem() {
        // The enable flag is true only when checked holds Boolean.TRUE, so a checked value that
        // was never set gives false; the last argument is always the byte 0.
        return new ScheduleItem(fromHour, fromMin, toHour, toMin,
                getChecked().getValue() == Boolean.TRUE,
                (byte) 0);
    }

    public TimingRecordScheduleListItem loadFromScheduleItem(ScheduleItem scheduleItem) {
        // setTime runs first so that the display value is rebuilt; the checked flag and the item's
        // id follow.
        setTime(scheduleItem.getFromHour(), scheduleItem.getFromMin(),
                scheduleItem.getToHour(), scheduleItem.getToMin());
        setChecked(scheduleItem.isEnable());
        setId(scheduleItem.getId());

        return this;
    }
}

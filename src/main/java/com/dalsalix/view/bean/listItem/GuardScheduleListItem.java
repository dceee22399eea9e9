package com.dalsalix.view.bean.listItem;

import com.dalsalix.app.App;
import com.dalsalix.bean.action.actionResponseModel.ScheduleItem;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.TwsMutableLiveData;

/**
 * This entry is the entry specially set for the schedule entry in the defense mode
 */
public class GuardScheduleListItem extends ListItem {

    /**
     * Values for displayType; the class itself stores them but never branches on them.
     */
    public static final int SCHEDULE_ITEM_DISPLAY_TYPE_TITLE = 0;
    public static final int SCHEDULE_ITEM_DISPLAY_TYPE_TOGGLE = 1;
    public static final int SCHEDULE_ITEM_DISPLAY_TYPE_DELETE = 2;

    // The display type of this item, one of SCHEDULE_ITEM_DISPLAY_TYPE_*
    private int displayType;
    // Starting hours
    private int fromHour;
    // Starting minute
    private int fromMin;
    // Ending hour
    private int toHour;
    // Ending minute
    private int toMin;
    // Segment data title
    private TwsMutableLiveData<String> titleString;
    // Item description
    private TwsMutableLiveData<String> descString;
    // Switch state
    private TwsMutableLiveData<Boolean> checked;
    // Week data
    private byte weekdays;

    @Override
    public ListItemType getListItemType() {
        return ListItemType.GuardScheduleItem;
    }

    public int getDisplayType() {
        return displayType;
    }

    public GuardScheduleListItem setDisplayType(int displayType) {
        this.displayType = displayType;
        return this;
    }

    public synchronized TwsMutableLiveData<String> getTitleString() {
        if (titleString == null)
            titleString = new TwsMutableLiveData<>();
        return titleString;
    }

    public GuardScheduleListItem setTitleString(String s) {
        getTitleString().setValue(s);
        return this;
    }

    public synchronized TwsMutableLiveData<String> getDescString() {
        if (descString == null)
            descString = new TwsMutableLiveData<>();
        return descString;
    }

    public GuardScheduleListItem setDescString(String descString) {
        getDescString().setValue(descString);
        return this;
    }

    /**
     * Created with no value, so getValue() returns null until setChecked is called.
     */
    public TwsMutableLiveData<Boolean> getChecked() {
        if (checked == null)
            checked = new TwsMutableLiveData<>();
        return checked;
    }

    public GuardScheduleListItem setChecked(Boolean b) {
        getChecked().setValue(b);
        return this;
    }

    public byte getWeekdays() {
        return weekdays;
    }

    /**
     * Stores the bits first, because setDescString reads them to rebuild the description.
     */
    public GuardScheduleListItem setWeekdays(byte b) {
        weekdays = b;
        setDescString(getStrWeekDays());
        return this;
    }

    /**
     * Get segment data week, the result of the string connection between the weeks
     * @return week
     */
    public String getStrWeekDays() {
        // The week_day_short array needs at least 8 entries, because indexes 0 to 7 are read.
        String[] items = App.getContext().getResources().getStringArray(R.array.week_day_short);
        // Matches 0xff, which is -1 as a byte, and 0x7f, where all seven low bits are set; both
        // return the first array entry.
        if ((weekdays & 0xff) == 0xff || weekdays == 0x7f) {
            return items[0];
        }

        String result = "";
        // Each shift moves bit (7 - i) into bit 7, so items[i] pairs with bit 7 - i. For example,
        // 0x41 (0100 0001) yields items[1] and items[7]. Bit 7 is never read here. Zero gives an
        // empty string, and every name is followed by a space.
        for (int i = 1; i < 8; i++) {
            int temp = 0xff & (weekdays << i);
            if ((temp >> 7) > 0) {
                result += items[i] + " ";
            }
        }
        return result;
    }

    /**
     * Set the time
     */
    public GuardScheduleListItem setTime(int fromHour, int fromMin, int toHour, int toMin) {
        this.fromHour = fromHour;
        this.fromMin = fromMin;
        this.toHour = toHour;
        this.toMin = toMin;
        // Only exactly 00:00 - 24:00 shows the all-day title; any other span shows the formatted
        // times.
        if (fromHour == 0 && fromMin == 0 && toHour == 24 && toMin == 0) {
            getTitleString().setValue(App.getContext().getString(R.string.tips_recordtime_allday_title));
        } else {
            getTitleString().setValue(getTimeDesc());
        }
        return this;
    }

    /**
     * Set all-day time
     */
    public GuardScheduleListItem setFullTime() {
        setTime(0, 0, 24, 0);
        return this;
    }

    /**
     * Get the actual time string
     * @return time
     */
    public String getTimeDesc() {
        // Pads each part to two digits, for example 8, 5, 17, 30 gives "08:05 - 17:30".
        return String.format("%02d:%02d - %02d:%02d", fromHour, fromMin, toHour, toMin);
    }

    /**
     * Convert to a ScheduleItem
     * @return scheduleItem
     */
    public ScheduleItem toScheduleItem() {
        // A checked value that was never set (null) maps to false.
        ScheduleItem scheduleItem = new ScheduleItem(fromHour, fromMin, toHour, toMin, getChecked().getValue() == Boolean.TRUE, weekdays);
        return scheduleItem;
    }

    /**
     * load data from scheduleItem
     * @param scheduleItem source of the time, weekdays, state and id
     * @return instance
     */
    public GuardScheduleListItem loadFromScheduleItem(ScheduleItem scheduleItem) {
        // setTime fills the title and setWeekdays fills the description, so loading replaces both.
        setTime(scheduleItem.getFromHour(), scheduleItem.getFromMin(), scheduleItem.getToHour(), scheduleItem.getToMin());
        setWeekdays(scheduleItem.getWeek());
        setChecked(scheduleItem.isEnable());
        setId(scheduleItem.getId());
        return this;
    }
}

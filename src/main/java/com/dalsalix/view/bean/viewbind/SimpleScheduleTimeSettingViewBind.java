/*
 * Holds the state of a popup that edits one schedule's start and end time, backing two 24-hour
 * TimePickers through four lazily created live-data holders. loadData fills the holders from a
 * ScheduleItem, and toScheduleItem builds a new one from them. In between, minute values are kept
 * as slot indices, not minutes: they are divided by minimumScheduleTimeInterval on load and
 * multiplied by it on save. Save and cancel clicks go to an optional listener together with this
 * object, so the listener can read the edited times and the id copied in loadData.
 */
package com.dalsalix.view.bean.viewbind;

import android.view.View;
import android.widget.TimePicker;

import com.dalsalix.bean.action.actionResponseModel.ScheduleItem;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.PopWindowBindSimpleScheduleEditTimeBinding;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.widget.dialog.MyTimePickerDialog;

public class SimpleScheduleTimeSettingViewBind extends BaseViewBind<PopWindowBindSimpleScheduleEditTimeBinding> {

    public SimpleScheduleTimeSettingClickListener getListener() {
        return listener;
    }

    public void setListener(SimpleScheduleTimeSettingClickListener listener) {
        this.listener = listener;
    }

    private SimpleScheduleTimeSettingClickListener listener;

    public int getMinimumScheduleTimeInterval() {
        return minimumScheduleTimeInterval;
    }

    public void setMinimumScheduleTimeInterval(int minimumScheduleTimeInterval) {
        this.minimumScheduleTimeInterval = minimumScheduleTimeInterval;
    }

    /**
     * Minutes per picker slot. setTimePicker divides 60 by it during initView, so it has to be set
     * to a nonzero value before initView runs.
     */
    private int minimumScheduleTimeInterval;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    private int Id;

    /**
     * Worked example with an interval of 15: fromMin 30 becomes slot 2. A minute such as 40 also
     * becomes slot 2, because integer division rounds down, so toScheduleItem returns it as 30.
     * With an interval of 0 the minutes are stored unchanged.
     */
    public void loadData(ScheduleItem scheduleItem) {
        getFromHourLiveData().setValue(scheduleItem.getFromHour());

        if (getMinimumScheduleTimeInterval() != 0) {
            getFromMinLiveData().setValue(scheduleItem.getFromMin() / getMinimumScheduleTimeInterval());
            getToMinLiveData().setValue(scheduleItem.getToMin() / getMinimumScheduleTimeInterval());
        } else {
            getFromMinLiveData().setValue(scheduleItem.getFromMin());
            getToMinLiveData().setValue(scheduleItem.getToMin());
        }

        getToHourLiveData().setValue(scheduleItem.getToHour());
        setId(scheduleItem.getId());
    }


    @Override
    public int getLayoutId() {
        return R.layout.pop_window_bind_simple_schedule_edit_time;
    }

    @Override
    public void initView(PopWindowBindSimpleScheduleEditTimeBinding binding) {
        super.initView(binding);
        setTimePicker(binding.timeFromPicker);
        setTimePicker(binding.timeToPicker);
        // Exposes this object to the layout as its viewbind variable.
        binding.setViewbind(this);
    }

    /***
     * determine picker interval values
     */

    private void setTimePicker(TimePicker timePicker) {
        // Keeps the picker's child views from taking focus.
        timePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        timePicker.setIs24HourView(true);
        int minInterval = getMinimumScheduleTimeInterval();
        // step is the number of slots per hour. With an interval of 15, step is 4 and the loop
        // yields "00", "15", "30", "45". With 7, step is 8 and the last label is "49".
        int step = 60 / minInterval;
        String[] values = new String[step];
        for (int i = 0, mins = 0; i < step; i++, mins += minInterval) {
            // Pads single-digit minutes to two characters, so 5 becomes "05".
            String minString = mins < 10 ? "0" + mins : mins + "";
            values[i] = minString;
        }
        MyTimePickerDialog.setNumberPickerTextSize(timePicker, values);
    }

    public void doClickSaveSchedule(View view) {
        // With no listener set, the click does nothing.
        if (listener != null) {
            listener.doClickSave(this);
        }
    }


    public void doClickCancelEditSchedule(View view) {
        if (listener != null) {
            listener.doClickCancel(this);
        }
    }

    private TwsMutableLiveData<Integer> fromHourLiveData;
    private TwsMutableLiveData<Integer> fromMinLiveData;
    private TwsMutableLiveData<Integer> toHourLiveData;
    private TwsMutableLiveData<Integer> toMinLiveData;

    /**
     * Created on first use and reused after that. It is synchronized so that two threads calling
     * it for the first time at once get the same holder. The other three getters follow the same
     * pattern.
     */
    public synchronized TwsMutableLiveData<Integer> getFromHourLiveData() {
        if (fromHourLiveData == null) {
            fromHourLiveData = new TwsMutableLiveData<>();
        }
        return fromHourLiveData;
    }

    public void setFromHourLiveData(Integer integer) {
        getFromHourLiveData().setValue(integer);
    }

    public synchronized TwsMutableLiveData<Integer> getFromMinLiveData() {
        if (fromMinLiveData == null) {
            fromMinLiveData = new TwsMutableLiveData<>();
        }
        return fromMinLiveData;
    }

    public void setFromMinLiveData(Integer integer) {
        getFromMinLiveData().setValue(integer);
    }

    public synchronized TwsMutableLiveData<Integer> getToHourLiveData() {
        if (toHourLiveData == null) {
            toHourLiveData = new TwsMutableLiveData<>();
        }
        return toHourLiveData;
    }

    public void setToHourLiveData(Integer integer) {
        getToHourLiveData().setValue(integer);
    }

    public synchronized TwsMutableLiveData<Integer> getToMinLiveData() {
        if (toMinLiveData == null) {
            toMinLiveData = new TwsMutableLiveData<>();
        }
        return toMinLiveData;
    }

    public void setToMinLiveData(Integer integer) {
        getToMinLiveData().setValue(integer);
    }

    /**
     * Expects all four holders to have values, since each one is unboxed to int; loadData or the
     * four setters provide them. The id is not carried into the result, so callers that need it
     * read getId from this object.
     */
    public ScheduleItem toScheduleItem() {
        int fromHour = getFromHourLiveData().getValue();
        int fromMin = getFromMinLiveData().getValue() * getMinimumScheduleTimeInterval();
        int toHour = getToHourLiveData().getValue();
        int toMin = getToMinLiveData().getValue() * getMinimumScheduleTimeInterval();
        return new ScheduleItem(fromHour, fromMin, toHour, toMin, true, (byte) 0);
    }

    /**
     * Both callbacks receive this object, so the listener can call toScheduleItem and getId on it.
     */
    public interface SimpleScheduleTimeSettingClickListener {
        void doClickCancel(SimpleScheduleTimeSettingViewBind simpleScheduleTimeSettingViewBind);
        void doClickSave(SimpleScheduleTimeSettingViewBind simpleScheduleTimeSettingViewBind);
    }

}

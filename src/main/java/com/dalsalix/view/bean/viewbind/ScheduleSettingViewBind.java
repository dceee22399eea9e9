/*
 * Edits one guard schedule slot in a popup: a start and end time picked on four number pickers,
 * plus a set of weekdays. The week travels as a byte whose bits 0x40 down to 0x01 stand for Sunday
 * through Saturday; getWeek packs the seven checkbox LiveData into that byte, and setWeek and
 * setDisableWeekdays unpack it. Minutes are held as picker indexes in steps of
 * minimumScheduleTimeInterval, so that interval must be set before initView builds the minute
 * pickers and before loadData or toScheduleItem convert between minutes and indexes. Save and
 * cancel taps reach the registered ScheduleEditViewClickListener.
 */
package com.dalsalix.view.bean.viewbind;

import android.view.View;

import com.dalsalix.app.App;
import com.dalsalix.bean.action.actionResponseModel.ScheduleItem;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.PopWindowBindGuardScheduleEditTimeBinding;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.widget.datetime.TwsNumberPicker;

public class ScheduleSettingViewBind extends BaseViewBind<PopWindowBindGuardScheduleEditTimeBinding> {

    private TwsMutableLiveData<Integer> fromHourLiveData;
    private TwsMutableLiveData<Integer> fromMinLiveData;
    private TwsMutableLiveData<Integer> toHourLiveData;
    private TwsMutableLiveData<Integer> toMinLiveData;
    // 每天是否已被设定时段，不可再勾选
    private TwsMutableLiveData<Boolean> sundayDisableCheckLiveData = new TwsMutableLiveData<>();
    private TwsMutableLiveData<Boolean> mondayDisableCheckLiveData = new TwsMutableLiveData<>();
    private TwsMutableLiveData<Boolean> tuesdayDisableCheckLiveData = new TwsMutableLiveData<>();
    private TwsMutableLiveData<Boolean> wendsdayDisableCheckLiveData = new TwsMutableLiveData<>();
    private TwsMutableLiveData<Boolean> thursdayDisableCheckLiveData = new TwsMutableLiveData<>();
    private TwsMutableLiveData<Boolean> fridayDisableCheckLiveData = new TwsMutableLiveData<>();
    private TwsMutableLiveData<Boolean> saturdayDisableCheckLiveData = new TwsMutableLiveData<>();

    private byte disableWeekdays;

    public byte getDisableWeekdays() {
        return disableWeekdays;
    }

    public void setDisableWeekdays(byte disableWeekdays) {
        this.disableWeekdays = disableWeekdays;
        // Shifting left by n and casting to byte moves bit 7 - n into the top bit, and & 0xff
        // followed by >> 7 leaves 1 or 0; so shift 1 reads 0x40 for Sunday and shift 7 reads 0x01
        // for Saturday. Example: 0x41 disables only Sunday and Saturday. Bit 0x80 is never read.
        getSundayDisableCheckLiveData().setValue(((byte) (disableWeekdays << 1)&0xff) >> 7 > 0);
        getMondayDisableCheckLiveData().setValue(((byte) (disableWeekdays << 2)&0xff) >> 7 > 0);
        getTuesdayDisableCheckLiveData().setValue(((byte) (disableWeekdays << 3)&0xff) >> 7 > 0);
        getWendsdayDisableCheckLiveData().setValue(((byte) (disableWeekdays << 4)&0xff) >> 7 > 0);
        getThursdayDisableCheckLiveData().setValue(((byte) (disableWeekdays << 5)&0xff) >> 7 > 0);
        getFridayDisableCheckLiveData().setValue(((byte) (disableWeekdays << 6)&0xff) >> 7 > 0);
        getSaturdayDisableCheckLiveData().setValue(((byte) (disableWeekdays << 7)&0xff) >> 7 > 0);
    }

    public interface ScheduleEditViewClickListener {
        public void doClickSave(ScheduleSettingViewBind model);

        public void doClickCancel(ScheduleSettingViewBind model);
    }

    private ScheduleEditViewClickListener listener;

    public ScheduleEditViewClickListener getListener() {
        return listener;
    }

    public void setListener(ScheduleEditViewClickListener listener) {
        this.listener = listener;
    }

    // 最小时段间隔设定
    private int minimumScheduleTimeInterval;

    public int getMinimumScheduleTimeInterval() {
        return minimumScheduleTimeInterval;
    }

    public void setMinimumScheduleTimeInterval(int minimumScheduleTimeInterval) {
        this.minimumScheduleTimeInterval = minimumScheduleTimeInterval;
    }

    // 区分是否在修改
    private int Id;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    /**
     * Copies a stored slot into the pickers: the week bits go to the checkboxes, and each minute
     * value is divided by the interval to get a picker index, e.g. 40 with interval 15 becomes
     * index 2, which reads back as 30. With interval 0 the minutes are kept unchanged.
     */
    public void loadData(ScheduleItem item) {
        setWeek(item.getWeek());
        getFromHourLiveData().setValue(item.getFromHour());
        // 分钟以时段间隔为单位显示
        if (minimumScheduleTimeInterval != 0) {
            getFromMinLiveData().setValue(item.getFromMin() / minimumScheduleTimeInterval);
            getToMinLiveData().setValue(item.getToMin() / minimumScheduleTimeInterval);
        } else {
            getFromMinLiveData().setValue(item.getFromMin());
            getToMinLiveData().setValue(item.getToMin());
        }
        getToHourLiveData().setValue(item.getToHour());
        setId(item.getId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_window_bind_guard_schedule_edit_time;
    }

    @Override
    public void initView(PopWindowBindGuardScheduleEditTimeBinding dataBinding) {
        super.initView(dataBinding);
        // Picker type 0 builds the hour list and any other value builds the minute list; the
        // minute list needs minimumScheduleTimeInterval to be set already.
        initNumberPicker(dataBinding.npHourFrom1, 0);
        initNumberPicker(dataBinding.npMinFrom1, 1);
        initNumberPicker(dataBinding.npHourTo1, 0);
        initNumberPicker(dataBinding.npMinTo1, 1);
        dataBinding.setViewbind(this);
    }

    private void initNumberPicker(TwsNumberPicker twsNumberPicker, int picker) {
        twsNumberPicker.setNumberPickerDividerColor(R.color.colorPrimaryTrans);
        if (picker == 0) {
            // 显示小时
            String[] strArr = new String[24];
            for (int i = 0; i < 24; ++i) {
                // Pads single digits with a leading zero, so 5 shows as 05.
                strArr[i] = (i < 10) ? ("0" + i) : (i + "");
            }
            twsNumberPicker.setMaxValue(23);
            twsNumberPicker.setMinValue(0);
            twsNumberPicker.setValue(1);
            twsNumberPicker.setDisplayedValues(strArr);
        } else {
            // 显示分钟
            int temp = 60/ minimumScheduleTimeInterval;
            int a = 0;
            String[] strArr = new String[temp];
            for (int i = 0; i < temp; ++i) {
                strArr[i] = (a < 10) ? ("0" + a) : (a + "");
                a = a+ minimumScheduleTimeInterval;
            }
            twsNumberPicker.setValue(1);
            twsNumberPicker.setMaxValue(temp - 1);
            twsNumberPicker.setMinValue(0);
            twsNumberPicker.setDisplayedValues(strArr);
        }
    }

    /**
     * @param editLiveData CheckBox的勾选LiveData数据，mutable
     * @param curLiveData  该天是否已被设定时段的LiveData数据，mutable
     * @Description 切换CheckBox的勾选状态，已被设定时段的天只提示不切换
     */
    public void revertCheckBox(TwsMutableLiveData<Boolean> editLiveData, TwsMutableLiveData<Boolean> curLiveData) {
        // Compares by identity with Boolean.TRUE; values set from boolean expressions are boxed to
        // that same cached instance, and a day with no value counts as not disabled.
        if (curLiveData.getValue() == Boolean.TRUE) {
            ToastUtil.showToast(App.getContext(), "this day has been setted schedule");
        } else {
            // Flips the checkbox state; the seven day checkbox LiveData start at false, so the
            // first toggle turns a day on.
            editLiveData.setValue(!editLiveData.getValue().booleanValue());
        }
    }

    /**
     * Bound to the save button and passes this model so the listener can read it, e.g. through
     * toScheduleItem; without a listener nothing happens.
     */
    public void doClickSaveSchedule(View view) {
        if (listener != null) {
            listener.doClickSave(this);
        }
    }

    public void doClickCancelEditSchedule(View view) {
        if (listener != null) {
            listener.doClickCancel(this);
        }
    }

    public TwsMutableLiveData<Boolean> getSundayDisableCheckLiveData() {
        return sundayDisableCheckLiveData;
    }

    public TwsMutableLiveData<Boolean> getMondayDisableCheckLiveData() {
        return mondayDisableCheckLiveData;
    }

    public TwsMutableLiveData<Boolean> getTuesdayDisableCheckLiveData() {
        return tuesdayDisableCheckLiveData;
    }

    public TwsMutableLiveData<Boolean> getWendsdayDisableCheckLiveData() {
        return wendsdayDisableCheckLiveData;
    }

    public TwsMutableLiveData<Boolean> getThursdayDisableCheckLiveData() {
        return thursdayDisableCheckLiveData;
    }

    public TwsMutableLiveData<Boolean> getFridayDisableCheckLiveData() {
        return fridayDisableCheckLiveData;
    }

    public TwsMutableLiveData<Boolean> getSaturdayDisableCheckLiveData() {
        return saturdayDisableCheckLiveData;
    }

    // 开始的小时的显示
    public synchronized TwsMutableLiveData<Integer> getFromHourLiveData() {
        if (fromHourLiveData == null) {
            fromHourLiveData = new TwsMutableLiveData<>();
        }
        return fromHourLiveData;
    }

    public void setFromHourLiveData(Integer value) {
        getFromHourLiveData().setValue(value);
    }

    // 开始的分钟的显示
    public synchronized TwsMutableLiveData<Integer> getFromMinLiveData() {
        if (fromMinLiveData == null) {
            fromMinLiveData = new TwsMutableLiveData<>();
        }
        return fromMinLiveData;
    }

    public void setFromMinLiveData(Integer value) {
        getFromMinLiveData().setValue(value);
    }

    // 结束的小时的显示
    public synchronized TwsMutableLiveData<Integer> getToHourLiveData() {
        if (toHourLiveData == null) {
            toHourLiveData = new TwsMutableLiveData<>();
        }
        return toHourLiveData;
    }

    public void setToHourLiveData(Integer value) {
        getToHourLiveData().setValue(value);
    }

    // 结束的分钟的显示
    public synchronized TwsMutableLiveData<Integer> getToMinLiveData() {
        if (toMinLiveData == null) {
            toMinLiveData = new TwsMutableLiveData<>();
        }
        return toMinLiveData;
    }

    public void setToMinLiveData(Integer value) {
        getToMinLiveData().setValue(value);
    }

    // CheckBox的选择/数据显示
    private TwsMutableLiveData<Boolean>[] dayCheckListDataArray = new TwsMutableLiveData[]{
            new TwsMutableLiveData(false),
            new TwsMutableLiveData(false),
            new TwsMutableLiveData(false),
            new TwsMutableLiveData(false),
            new TwsMutableLiveData(false),
            new TwsMutableLiveData(false),
            new TwsMutableLiveData(false),

    };

    /**
     * Array index order runs from Sunday at 0 to Saturday at 6, matching the bit order used by
     * getWeek.
     */
    public TwsMutableLiveData<Boolean> getSundayCheckLiveData() {
        return dayCheckListDataArray[0];
    }

    public TwsMutableLiveData<Boolean> getMondayCheckLiveData() {
        return dayCheckListDataArray[1];
    }

    public TwsMutableLiveData<Boolean> getTuesdayCheckLiveData() {
        return dayCheckListDataArray[2];
    }

    public TwsMutableLiveData<Boolean> getWendsdayCheckLiveData() {
        return dayCheckListDataArray[3];
    }

    public TwsMutableLiveData<Boolean> getThursdayCheckLiveData() {
        return dayCheckListDataArray[4];
    }

    public TwsMutableLiveData<Boolean> getFridayCheckLiveData() {
        return dayCheckListDataArray[5];
    }

    public TwsMutableLiveData<Boolean> getSaturdayCheckLiveData() {
        return dayCheckListDataArray[6];
    }

    public byte getWeek() {
        byte week = 0x00;
        for (int i = 0; i < dayCheckListDataArray.length; ++i) {
            // 按照(从左到右) 0，1，2，3，4，5，6 依次置入0x40> 0x01的方式赋值
            if (dayCheckListDataArray[i].getValue() == Boolean.TRUE) {
                // Index i sets bit 0x40 >> i, so Sunday (0) sets 0x40 and Saturday (6) sets 0x01;
                // with Monday and Friday checked the result is 0x20 | 0x02 = 0x22. Bit 0x80 is
                // never set.
                week |= (0x40 >> i);
            }
        }
        return week;
    }

    public  void setWeek(byte week){
        // Inverse of getWeek using the same shift test as setDisableWeekdays, so
        // setWeek(getWeek()) restores the same seven checkbox states.
        getSundayCheckLiveData().setValue(((byte) (week << 1)&0xff) >> 7 > 0);
        getMondayCheckLiveData().setValue(((byte) (week << 2)&0xff) >> 7 > 0);
        getTuesdayCheckLiveData().setValue(((byte) (week << 3)&0xff) >> 7 > 0);
        getWendsdayCheckLiveData().setValue(((byte) (week << 4)&0xff) >> 7 > 0);
        getThursdayCheckLiveData().setValue(((byte) (week << 5)&0xff) >> 7 > 0);
        getFridayCheckLiveData().setValue(((byte) (week << 6)&0xff) >> 7 > 0);
        getSaturdayCheckLiveData().setValue(((byte) (week << 7)&0xff) >> 7 > 0);
    }

    public ScheduleItem toScheduleItem(){
        // Each time value is unboxed, so all four must hold values first, as after loadData.
        // Picker indexes are multiplied back into minutes, e.g. index 2 with interval 15 gives 30.
        int fromhour = getFromHourLiveData().getValue();
        int fromminute = getFromMinLiveData().getValue()*minimumScheduleTimeInterval;
        int tohour = getToHourLiveData().getValue();
        int tominute = getToMinLiveData().getValue()*minimumScheduleTimeInterval;
        byte week = getWeek();
        return new ScheduleItem(fromhour,fromminute,tohour,tominute,true,week);
    }

}

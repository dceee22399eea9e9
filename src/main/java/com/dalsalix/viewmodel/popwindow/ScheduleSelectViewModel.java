/*
 * Drives a popup for choosing a schedule time range, either a fixed preset or a custom range. The
 * day, night and full-day buttons each pass hour and minute values straight to the ClickListener
 * without closing the popup. The custom button opens a second, TimeRangeSelectViewModel popup,
 * which initView creates. initView seeds that popup from the "HH:MM - HH:MM" text in timeRange.
 * Saving in the custom popup sends its values to this object's listener, together with this
 * object's popup, and then closes only the custom popup.
 */
package com.dalsalix.viewmodel.popwindow;

import android.view.View;

import com.blankj.utilcode.util.RegexUtils;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.PopScheduleSelectBinding;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.utils.activity.PopWindowUtils;
import com.dalsalix.view.bean.viewbind.BaseViewBind;
import com.dalsalix.widget.dialog.TwsPopupWindow;

public class ScheduleSelectViewModel extends BaseViewBind<PopScheduleSelectBinding> {
    /**
     * These four type codes are not read anywhere in this class.
     */
    public static final int SCHEDULE_DATETIME_DAY=0;
    public static final int SCHEDULE_DATETIME_NIGHT=1;
    public static final int SCHEDULE_DATETIME_FULLDAY=2;
    public static final int SCHEDULE_DATETIME_CUSTOM=3;

    private ClickListener clickListener;

    private TwsMutableLiveData<String> timeRange;
    /**
     * Both start at 0 and are not updated by any method here.
     */
    private TwsMutableLiveData<Integer> fromTime;
    private TwsMutableLiveData<Integer> toTime;

    public void setDefaultCustomTime(){
        this.timeRange.postValue("00:00 - 00:00");
    }

    public void setCustomTime(String timeRange) {
        this.timeRange.postValue(timeRange);
    }

    public TwsMutableLiveData<String> getTimeRange() {
        return timeRange;
    }

    public TwsMutableLiveData<Integer> getFromTime() {
        return fromTime;
    }

    public TwsMutableLiveData<Integer> getToTime() {
        return toTime;
    }

    /**
     * Created in initView, so clickScheduleTypeCustom must only run after initView.
     */
    TimeRangeSelectViewModel customTimeSelectViewModel;

    public void clickCancel(View view) {
        if (clickListener != null) {
            clickListener.doClickCancel(this, mPopupWindow);
        }
        mPopupWindow.dismiss();
    }

    public void clickScheduleTypeDay(View view){
        if(clickListener!=null){
            // Day preset is 8:00 to 18:00.
            clickListener.doSelectTime(this,mPopupWindow,8,0,18,0);
        }
    }

    public void clickScheduleTypeNight(View view){
        if(clickListener!=null){
            // Night preset runs from 18:00 to 8:00, so its end hour is lower than its start hour
            // because the range crosses midnight.
            clickListener.doSelectTime(this,mPopupWindow,18,0,8,0);
        }
    }

    public void clickScheduleTypeFullDay(View view){
        if(clickListener!=null){
            // Full day uses an end hour of 24 rather than 0, so it does not read as an empty
            // range.
            clickListener.doSelectTime(this,mPopupWindow,0,0,24,0);
        }
    }

    public void clickScheduleTypeCustom(View view) {
        PopWindowUtils.popupViewAtCenter(customTimeSelectViewModel);
    }

    public ScheduleSelectViewModel() {
        this.fromTime=new TwsMutableLiveData<>(0);
        this.toTime=new TwsMutableLiveData<>(0);
        this.timeRange = new TwsMutableLiveData<>("00:00 - 00:00");
    }

    public ClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_schedule_select;
    }

    @Override
    public void initView(PopScheduleSelectBinding dataBind, TwsPopupWindow popupWindow) {
        super.initView(dataBind, popupWindow);
        dataBind.setViewModel(this);

        customTimeSelectViewModel = new TimeRangeSelectViewModel();
        // Splitting on a colon or a whitespace character turns "08:00 - 18:00" into "08", "00",
        // "-", "18", "00", so the dash lands at index 2 and the end time is read from indices 3
        // and 4. Any other spacing or format breaks these indexes or the integer parsing.
        String[] args = RegexUtils.getSplits(timeRange.getValue(), ":|\\s");
        int fromHour = Integer.parseInt(args[0]);
        int fromMin = Integer.parseInt(args[1]);
        int toHour = Integer.parseInt(args[3]);
        int toMin = Integer.parseInt(args[4]);

        customTimeSelectViewModel.getFromHour().postValue(fromHour);
        customTimeSelectViewModel.getFromMin().postValue(fromMin);
        customTimeSelectViewModel.getToHour().postValue(toHour);
        customTimeSelectViewModel.getToMin().postValue(toMin);

        // Replaces any earlier listener each time initView runs, because a new custom view model
        // is created on every call.
        customTimeSelectViewModel.setClickListener(new TimeRangeSelectViewModel.ClickListener() {
            @Override
            public void doClickCancel(TimeRangeSelectViewModel viewModel, TwsPopupWindow popupWindow) {
                popupWindow.dismiss();
            }

            @Override
            public void doClickSave(TimeRangeSelectViewModel viewModel, TwsPopupWindow popupWindow, int fromHour, int fromMin, int toHour, int toMin) {
                if (clickListener != null) {
                    // Uses the outer schedule popup, not the custom one, so the receiver can
                    // dismiss the schedule selection itself.
                    clickListener.doSelectTime(ScheduleSelectViewModel.this, mPopupWindow, fromHour, fromMin, toHour, toMin);
                }
                // Only the custom time popup is closed here; the schedule popup stays open unless
                // the listener dismisses it.
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Implemented by the popup's owner; doSelectTime gets hours and minutes from either a preset
     * or the custom popup.
     */
    public interface ClickListener {
        void doClickCancel(ScheduleSelectViewModel scheduleSelectViewModel, TwsPopupWindow popupWindow);
        void doSelectTime(ScheduleSelectViewModel scheduleSelectViewModel, TwsPopupWindow popupWindow,int fromHour ,int fromMin,int toHour,int toMin);
    }

}

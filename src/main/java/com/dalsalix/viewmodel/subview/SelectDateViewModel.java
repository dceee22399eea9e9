/*
 * Backs a date bar that steps back or forward by one day or opens a system date picker. A single
 * Calendar, kept at hour, minute and second zero, holds the selected day. Every change posts the
 * formatted date to currentDateLiveData and then calls the optional outside OnDateSetListener.
 * setPlaybackDate moves the bar to the day of a given timestamp.
 */
package com.dalsalix.viewmodel.subview;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.tutk.IOTC.L;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.IncludeSelectDateBinding;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.utils.data.DateUtil;
import com.dalsalix.view.bean.viewbind.BaseViewBind;

import java.util.Calendar;
import java.util.Date;

public class SelectDateViewModel extends BaseViewBind<IncludeSelectDateBinding> implements DatePickerDialog.OnDateSetListener {
    private static String TAG = "SelectDateViewModel";

    private TwsMutableLiveData<String> currentDateLiveData;
    /**
     * Shared with callers through getCalendar; every change below edits this instance in place.
     */
    private Calendar calendar;

    private DatePickerDialog.OnDateSetListener onDateSetListener;
    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener onDateSetListener) {
        this.onDateSetListener = onDateSetListener;
    }

    public SelectDateViewModel() {
        super();
        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_select_date;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public void setPlaybackDate(long playbackTime) {
        calendar.setTimeInMillis(playbackTime);
        // Truncates the timestamp to the start of its day, so any time on that day selects the
        // same date.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        updateShowDate();
    }

    public TwsMutableLiveData<String > getCurrentDateLiveData() {
        // Created lazily from the calendar's date on first access; later changes go through
        // updateShowDate.
        if (currentDateLiveData == null) {
            Date date = calendar.getTime();
            String dateString = DateUtil.getDateToString(date);
            currentDateLiveData = new TwsMutableLiveData<>(dateString);
        }

        return currentDateLiveData;
    }

    public void clickPreDate(View view){
        // Calendar.add rolls over month and year, so stepping back from January 1 gives December
        // 31 of the previous year.
        calendar.add(Calendar.DATE,-1);
        updateDate();
    }

    public void clickNextDate(View view){
        calendar.add(Calendar.DATE,1);
        updateDate();
    }

    public void clickCurrentDate(View view){
        DatePickerDialog datePickerDialog = new DatePickerDialog(view.getContext());
        // The month is zero-based for both Calendar and the dialog, so it passes through
        // unchanged.
        datePickerDialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        datePickerDialog.setOnDateSetListener(this);
        datePickerDialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Only the date fields change, so the time stays at midnight. The month logged below is
        // still zero-based.
        calendar.set(year, month, dayOfMonth);

        updateDate();
        L.d(TAG, "onDateSet: %d-%d-%d", year, month, dayOfMonth);
    }

    public void updateShowDate() {
        Date playbackDate = calendar.getTime();
        // postValue delivers the new text on the main thread later rather than at once.
        getCurrentDateLiveData().postValue(DateUtil.getDateToString(playbackDate));
    }

    private void updateDate() {
        updateShowDate();
        if(onDateSetListener != null){
            // The outside listener gets a null picker and zeros, so the chosen day is available
            // only by reading getCalendar.
            onDateSetListener.onDateSet(null,0,0,0);
        }
    }

    @Override
    public void initView(IncludeSelectDateBinding binding) {
        super.initView(binding);
    }
}

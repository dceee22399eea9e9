/*
 * Shows a dialog where the user picks a start and a stop date-time, each through its own date
 * button and time button, and reports the pair as epoch milliseconds. show() builds a new dialog
 * on every call. The two Calendar fields live on the object, so a later call opens with the values
 * picked before. Each button opens a platform date or time picker. The picker's listener writes
 * into the shared Calendar and refreshes that button's text. OK hands both times to the callback
 * and Cancel notifies it, and both then close the dialog.
 */
package com.dalsalix.widget.datetime;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.dalsalix.commonlib.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 自定义时间日期选取
 */
public class CustomTimeRangeSearch {
    /**
     * Used both to build the dialog and as the parent of every picker dialog opened from it.
     */
    Context context;

    /**
     * 开始日期对象
     */
    Calendar mStartSearchCalendar = null;

    /**
     * 结束日期对象
     */
    Calendar mStopSearchCalendar = null;

    /**
     * Optional receiver of the OK and Cancel clicks. Each click handler checks it for null before
     * calling it, so leaving it unset just closes the dialog.
     */
    private customTimeSearchClickCallback callback;

    public customTimeSearchClickCallback getCallback() {
        return callback;
    }

    public void setCallback(customTimeSearchClickCallback callback) {
        this.callback = callback;
    }

    public CustomTimeRangeSearch(Context context) {
        this.context = context;
    }

    /**
     * The click handlers read the callback field when clicked, so setCallback may be called before
     * or after show() as long as it happens before the user presses OK or Cancel.
     */
    public void show(){
        final AlertDialog dlg = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = dlg.getLayoutInflater();
        View view = inflater.inflate(R.layout.view_search_event_custom, null);
        dlg.setView(view);
        final Button btnStartDate = (Button) view.findViewById(R.id.btnStartDate);
        final Button btnStartTime = (Button) view.findViewById(R.id.btnStartTime);
        final Button btnStopDate = (Button) view.findViewById(R.id.btnStopDate);
        final Button btnStopTime = (Button) view.findViewById(R.id.btnStopTime);
        final Button btnOk = (Button) view.findViewById(R.id.btnOK);
        final Button btnCancel = (Button) view.findViewById(R.id.btnCancel);

        // Formats for the four button labels: a two-digit month first, and hours on a 24-hour
        // clock to match the 24-hour time pickers opened below.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
        final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

        // 如果开始日期为空，则设置当天日期
        if (mStartSearchCalendar == null) {
            // Calendar.getInstance() gives the current moment, and only the seconds are zeroed, so
            // an untouched value keeps the current hour and minute.
            mStartSearchCalendar = Calendar.getInstance();
            // 清除秒
            mStartSearchCalendar.set(Calendar.SECOND, 0);
        }

        // 当日期为空，则设置当天时间
        if (mStopSearchCalendar == null) {
            mStopSearchCalendar = Calendar.getInstance();
            mStopSearchCalendar.set(Calendar.SECOND, 0);
        }

        // These locals point at the same Calendar objects as the fields; they are not copies.
        Calendar mStartSearchCalendare1 = mStartSearchCalendar;
        btnStartDate.setText(dateFormat.format(mStartSearchCalendare1.getTime()));
        btnStartTime.setText(timeFormat.format(mStartSearchCalendare1.getTime()));

        Calendar mStopSearchCalendar1 = mStopSearchCalendar;
        btnStopDate.setText(dateFormat.format(mStopSearchCalendar1.getTime()));
        btnStopTime.setText(timeFormat.format(mStopSearchCalendar1.getTime()));


        final DatePickerDialog.OnDateSetListener startDateOnDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The picker's month is zero-based like Calendar's, so it is passed straight
                // through. The hour and minute already held are kept and seconds reset to zero:
                // 14:30 on one day becomes 14:30 on the newly picked day.
                mStartSearchCalendar.set(year, monthOfYear, dayOfMonth, mStartSearchCalendar.get(Calendar.HOUR_OF_DAY), mStartSearchCalendar.get(Calendar.MINUTE), 0);
                btnStartDate.setText(dateFormat.format(mStartSearchCalendar.getTime()));
            }
        };

        final DatePickerDialog.OnDateSetListener stopDateOnDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mStopSearchCalendar.set(year, monthOfYear, dayOfMonth, mStopSearchCalendar.get(Calendar.HOUR_OF_DAY), mStopSearchCalendar.get(Calendar.MINUTE), 0);
                btnStopDate.setText(dateFormat.format(mStopSearchCalendar.getTime()));
            }
        };

        // Keeps year, month and day and replaces only hour and minute. The five-argument set
        // leaves seconds as they were, which is zero from the initial set. Calendar.MONDAY has the
        // value 2, the same as Calendar.MONTH, so that get reads the month field.
        TimePickerDialog.OnTimeSetListener startTimeOnTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // 设置日期，时分
                mStartSearchCalendar.set(mStartSearchCalendar.get(Calendar.YEAR), mStartSearchCalendar.get(Calendar.MONDAY), mStartSearchCalendar.get(Calendar.DAY_OF_MONTH), hourOfDay, minute);
                btnStartTime.setText(timeFormat.format(mStartSearchCalendar.getTime()));
            }
        };

        TimePickerDialog.OnTimeSetListener stopTimeOnTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // 设置日期，时分
                mStopSearchCalendar.set(mStopSearchCalendar.get(Calendar.YEAR), mStopSearchCalendar.get(Calendar.MONDAY), mStopSearchCalendar.get(Calendar.DAY_OF_MONTH), hourOfDay, minute);
                btnStopTime.setText(timeFormat.format(mStopSearchCalendar.getTime()));
            }
        };


        btnStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the start date currently held; here too Calendar.MONDAY
                // reads the month field.
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, DatePickerDialog.THEME_HOLO_LIGHT, startDateOnDateSetListener, mStartSearchCalendar.get(Calendar.YEAR), mStartSearchCalendar.get(Calendar.MONDAY), mStartSearchCalendar.get(Calendar.DATE));
                datePickerDialog.show();
            }
        });

        btnStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final argument true selects the 24-hour picker, matching the HH:mm label
                // format.
                TimePickerDialog timePickerDialog = new TimePickerDialog(context, DatePickerDialog.THEME_HOLO_LIGHT, startTimeOnTimeSetListener, mStartSearchCalendar.get(Calendar.HOUR_OF_DAY), mStartSearchCalendar.get(Calendar.MINUTE), true);
                timePickerDialog.show();
            }
        });

        btnStopDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stop pickers mirror the start ones but read and write mStopSearchCalendar.
                DatePickerDialog datePickerDialog = new DatePickerDialog(context,AlertDialog.THEME_HOLO_LIGHT, stopDateOnDateSetListener, mStopSearchCalendar.get(Calendar.YEAR), mStopSearchCalendar.get(Calendar.MONDAY), mStopSearchCalendar.get(Calendar.DATE));
                datePickerDialog.show();
            }
        });

        btnStopTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerDialog timePickerDialog = new TimePickerDialog(context, AlertDialog.THEME_HOLO_LIGHT, stopTimeOnTimeSetListener, mStopSearchCalendar.get(Calendar.HOUR_OF_DAY), mStopSearchCalendar.get(Calendar.MINUTE), true);
                timePickerDialog.show();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are taken as they stand at click time and passed without being
                // compared, so a stop time before the start time reaches the callback unchanged.
                long startTimeMillis = mStartSearchCalendar.getTimeInMillis();
                long stopTimeMillis = mStopSearchCalendar.getTimeInMillis();
                if (callback != null) callback.clickOKSearch(startTimeMillis,stopTimeMillis);
                // The dialog is dismissed only after the callback returns, in both the OK and the
                // Cancel handler.
                dlg.dismiss();

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) callback.clickCancelSearch();
                dlg.dismiss();
            }
        });

        dlg.show();

    }

    /**
     * Callback for the dialog's two closing buttons. clickOKSearch receives start and stop as
     * epoch milliseconds taken from Calendar.getTimeInMillis().
     */
    public interface  customTimeSearchClickCallback{
        void clickOKSearch(long startTime,long stopTime);
        void clickCancelSearch();
    }
}

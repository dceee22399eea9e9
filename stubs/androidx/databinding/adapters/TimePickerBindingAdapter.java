// Stand-in for the androidx.databinding adapters (not served by any registry): two-way "android:hour" and
// "android:minute".
package androidx.databinding.adapters;

import android.widget.TimePicker;

import androidx.databinding.InverseBindingListener;

public class TimePickerBindingAdapter {
    /**
     * Unlike the library, which falls back to the getCurrent and setCurrent accessors below API
     * 23, these hour and minute methods only call the API 23 ones.
     */
    public static void setHour(TimePicker view, int hour) {
        if (view.getHour() != hour) {
            view.setHour(hour);
        }
    }

    public static void setMinute(TimePicker view, int minute) {
        if (view.getMinute() != minute) {
            view.setMinute(minute);
        }
    }

    public static int getHour(TimePicker view) {
        return view.getHour();
    }

    public static int getMinute(TimePicker view) {
        return view.getMinute();
    }

    public static void setListeners(TimePicker view, final TimePicker.OnTimeChangedListener listener,
            final InverseBindingListener hourChange, final InverseBindingListener minuteChange) {
        if (hourChange == null && minuteChange == null) {
            view.setOnTimeChangedListener(listener);
        } else {
            view.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                @Override
                public void onTimeChanged(TimePicker picker, int hourOfDay, int minute) {
                    if (listener != null) {
                        listener.onTimeChanged(picker, hourOfDay, minute);
                    }
                    if (hourChange != null) {
                        hourChange.onChange();
                    }
                    if (minuteChange != null) {
                        minuteChange.onChange();
                    }
                }
            });
        }
    }
}

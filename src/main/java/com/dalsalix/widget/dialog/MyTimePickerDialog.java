package com.dalsalix.widget.dialog;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间选择器辅助
 */
public class MyTimePickerDialog {

    /**
     * Replaces the minute column of a spinner-mode TimePicker with the given values (for example
     * "00", "15", "30", "45"); the picker's minute then holds the index of the value. A picker in
     * clock mode has no minute column and is left as it is.
     */
    public static void setNumberPickerTextSize(TimePicker timePicker, String[] minuteValues) {
        NumberPicker minutePicker = findMinutePicker(timePicker);
        if (minutePicker == null || minuteValues == null || minuteValues.length == 0) {
            return;
        }
        minutePicker.setDisplayedValues(null);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(minuteValues.length - 1);
        minutePicker.setDisplayedValues(minuteValues);
        minutePicker.setWrapSelectorWheel(true);
    }

    private static NumberPicker findMinutePicker(TimePicker timePicker) {
        int id = Resources.getSystem().getIdentifier("minute", "id", "android");
        if (id != 0) {
            View view = timePicker.findViewById(id);
            if (view instanceof NumberPicker) {
                return (NumberPicker) view;
            }
        }
        // Hour comes first, then minute.
        List<NumberPicker> pickers = new ArrayList<>();
        collectPickers(timePicker, pickers);
        return pickers.size() >= 2 ? pickers.get(1) : null;
    }

    private static void collectPickers(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectPickers(group.getChildAt(i), out);
            }
        }
    }
}

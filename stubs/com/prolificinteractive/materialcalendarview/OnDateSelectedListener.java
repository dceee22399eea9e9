// Stand-in for the material-calendarview library (com.prolificinteractive.materialcalendarview): a
// small working replacement written from the app's calls.
package com.prolificinteractive.materialcalendarview;

import androidx.annotation.NonNull;

public interface OnDateSelectedListener {
    void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected);
}

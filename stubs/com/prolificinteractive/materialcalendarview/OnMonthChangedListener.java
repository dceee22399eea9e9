// Stand-in for the material-calendarview library (com.prolificinteractive.materialcalendarview): a
// small working replacement written from the app's calls.
package com.prolificinteractive.materialcalendarview;

/**
 * Told when the shown page (month, or week in week mode) changes; date is the page's first day.
 */
public interface OnMonthChangedListener {
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}

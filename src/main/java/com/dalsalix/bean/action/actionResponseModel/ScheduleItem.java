/*
 * Represents one time period of a schedule: a start hour and minute, an inclusive end hour and
 * minute, an enable flag, a week byte and an integer id derived from those values. An item is
 * built either from an AVIOCTRLDEFs.TimePeriod or from raw values. The id is computed once in the
 * constructor; the setters, loadData and the day, night and full-time presets change the values
 * without recomputing it. getTimeDesc and getTimes turn the inclusive end into an exclusive one
 * for display.
 */
package com.dalsalix.bean.action.actionResponseModel;

import com.tutk.IOTC.AVIOCTRLDEFs;

import java.util.Objects;

public class ScheduleItem implements ICloneable<ScheduleItem>, Cloneable {

    private int fromHour;
    private int fromMin;
    private int toHour;
    private int toMin;
    private boolean enable;
    private byte week;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Zero marks an empty period; otherwise the id is the hashCode of a formatted string of the
     * values, and it is left out of equals and hashCode below.
     */
    private int id;

    public ScheduleItem(AVIOCTRLDEFs.TimePeriod period) {
        // With a null period every field keeps its default of zero or false, id included.
        if (period == null)
            return;
        this.fromHour = period.getBegin().getHour();
        this.fromMin = period.getBegin().getMinute();
        this.toHour = period.getEnd().getHour();
        this.toMin = period.getEnd().getMinute();

        // Any enable value other than 1 reads as disabled.
        this.enable = period.getEnable() == 1 ? true : false;
        this.week = period.getWeek();
        // A period with week 0 and all four times at 0 gets id 0 instead of a hash.
        if (this.week == 0 && this.fromHour + this.fromMin + this.toHour + this.toMin == 0) {
            id = 0;
        } else {
            // Example: 8:00 to 17:59, enabled, week 1 formats as "8:0-17:59-1-1", and the id is
            // that string's hashCode, so the same values always give the same id.
            this.id = String.format("%d:%d-%d:%d-%d-%d", fromHour, fromMin, toHour, toMin, (enable ? 1 : 0), week).hashCode();
        }
    }

    public ScheduleItem(int fromHour, int fromMin, int toHour, int toMin, boolean enable, byte week) {
        this.fromHour = fromHour;
        this.fromMin = fromMin;
        this.toHour = toHour;
        this.toMin = toMin;

        this.enable = enable;
        this.week = week;

        // Same id rule as the TimePeriod constructor, so both paths give identical ids for
        // identical values.
        if (week == 0 && fromHour + fromMin + toHour + toMin == 0) {
            id = 0;
        } else {
            id = String.format("%d:%d-%d:%d-%d-%d", fromHour, fromMin, toHour, toMin, (enable ? 1 : 0), week).hashCode();
        }
    }

    public boolean isDayTime() {
        // Day time is exactly 08:00 through 17:59; any other boundary minute fails the test.
        return fromHour == 8 && fromMin == 0 && toHour == 17 && toMin == 59;
    }

    public boolean isNightTime() {
        // The night range ends on the next day, 18:00 through 07:59, which isCrossDay reports as
        // true.
        return fromHour == 18 && fromMin == 0 && toHour == 7 && toMin == 59;
    }

    public boolean isFullTime() {
        return fromHour == 0 && fromMin == 0 && toHour == 23 && toMin == 59;
    }

    /**
     * The preset setters change only the four times; enable, week and id stay as they were.
     */
    public void setDayTime() {
        fromHour = 8;
        fromMin = 0;
        toHour = 17;
        toMin = 59;
    }

    public void setNightTime() {
        fromHour = 18;
        fromMin = 0;
        toHour = 7;
        toMin = 59;
    }

    public void setFullTime() {
        fromHour = 0;
        fromMin = 0;
        toHour = 23;
        toMin = 59;
    }

    public int getFromHour() {
        return fromHour;
    }

    public boolean isAfterFromTime(int fromHour, int fromMin) {
        // True when the given time is at or after this item's start; for a start of 08:30, 08:30
        // and 09:00 pass and 08:29 fails, with no wrap past midnight.
        return fromHour > this.fromHour || (fromHour == this.fromHour && fromMin >= this.fromMin);
    }

    public boolean isBeforeToTime(int toHour, int toMin) {
        // True when the given time is at or before the inclusive end; for an end of 17:59, 17:59
        // passes and 18:00 fails.
        return toHour < this.toHour || (toHour == this.toHour && toMin <= this.toMin);
    }

    public int getFromMin() {
        return fromMin;
    }

    public int getToHour() {
        return toHour;
    }

    public int getToMin() {
        return toMin;
    }

    public boolean isEnable() {
        return enable;
    }

    public byte getWeek() {
        return week;
    }

    /**
     * Replaces the times and week together but leaves enable and id unchanged.
     */
    public void loadData(int fromHour, int fromMin, int toHour, int toMin, byte week) {
        this.fromHour = fromHour;
        this.fromMin = fromMin;
        this.toHour = toHour;
        this.toMin = toMin;
        this.week = week;
    }

    public void setFromHour(int fromHour) {
        this.fromHour = fromHour;
    }

    public void setFromMin(int fromMin) {
        this.fromMin = fromMin;
    }

    public void setToHour(int toHour) {
        this.toHour = toHour;
    }

    public void setToMin(int toMin) {
        this.toMin = toMin;
    }

    public void setWeek(byte week) {
        this.week = week;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getTimeDesc() {

        // Adds one minute to turn the inclusive end into an exclusive one, carrying into the hour
        // at 60: 17:59 shows as 18:00 and 23:59 as 24:00, with no wrap to 00.
        int toMin = this.toMin + 1;
        int toHour = this.toHour;
        if (toMin == 60) {
            toHour++;
            toMin = 0;
        }
        return String.format("%02d:%02d - %02d:%02d", fromHour, fromMin, toHour, toMin);
    }

    public int[] getTimes() {
        // Uses the same one-minute shift as getTimeDesc and returns {fromHour, fromMin, toHour,
        // toMin}; full time gives {0, 0, 24, 0}.
        int toMin = this.toMin + 1;
        int toHour = this.toHour;
        if (toMin == 60) {
            toHour++;
            toMin = 0;
        }
        return new int[]{this.fromHour, this.fromMin, toHour, toMin};
    }

    public boolean isCrossDay() {
        // Compares minutes since midnight: night time gives 1080 against 479 and so crosses the
        // day, while equal start and end do not.
        return this.fromHour * 60 + this.fromMin > this.toHour * 60 + this.toMin;
    }

    @Override
    public ScheduleItem clone() {
        try {
            // All fields are primitives, so the copy is fully independent of the original, id
            // included.
            return (ScheduleItem) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ScheduleItem that = (ScheduleItem) o;
        // Compares the six schedule values but not id, matching hashCode below.
        return fromHour == that.fromHour &&
                fromMin == that.fromMin &&
                toHour == that.toHour &&
                toMin == that.toMin &&
                week == that.week &&
                enable == that.enable;
    }

    @Override
    public int hashCode() {
        return Objects.hash(fromHour, fromMin, toHour, toMin, week, enable);
    }
}

/*
 * Models a device schedule as one mode (full-time, custom or off) plus a list of schedule items,
 * and turns them into a short display string. The mode checks read scheduleType, while
 * hasCustomSchedule, getScheduleItemById and isCustomTime look only at the items, and
 * getScheduleDesc combines both. With no adder, callers fill the items through the live list
 * returned by getScheduleItemList.
 */
package com.dalsalix.bean.action.actionResponseModel;

import com.dalsalix.app.App;
import com.dalsalix.commonlib.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DeviceScheduleModel implements ICloneable<DeviceScheduleModel>, Cloneable {
    public static final int DEVICE_SCHEDULE_TYPE_FULLTIME = 0;
    public static final int DEVICE_SCHEDULE_TYPE_CUSTOM = 1;
    public static final int DEVICE_SCHEDULE_TYPE_OFF = 2;

    /**
     * Defaults to 0, so a new instance reports full-time until setScheduleType is called.
     */
    private int scheduleType;
    private List<ScheduleItem> scheduleItemList = new ArrayList<>();

    public void setScheduleType(int scheduleType) {
        this.scheduleType = scheduleType;
    }

    public int getScheduleType() {
        return scheduleType;
    }

    public int getScheduleCount() {
        return scheduleItemList.size();
    }

    /**
     * Returns the internal list itself, so changes made through it change this model, its equality
     * and its hash.
     */
    public List<ScheduleItem> getScheduleItemList() {
        return scheduleItemList;
    }

    /**
     * 判断是否为全天模式
     * @return 是则返回true，否则返回false
     */
    public boolean isFullTimeType() {
        return getScheduleType() == DEVICE_SCHEDULE_TYPE_FULLTIME;
    }

    /**
     * 判断是否为关闭模式
     * @return 是则返回true，否则返回false
     */
    public boolean isOffType() {
        return getScheduleType() == DEVICE_SCHEDULE_TYPE_OFF;
    }

    /**
     * 判断是否为自定义模式
     * @return 是则返回true，否则返回false
     */
    public boolean isCustomType() {
        return getScheduleType() == DEVICE_SCHEDULE_TYPE_CUSTOM;
    }

    /**
     * 判断是否存在已开启的定时计划
     * @return 是则返回true，否则返回false
     */
    public boolean hasCustomSchedule() {
        // True as soon as any item is enabled, whatever scheduleType is; an empty list gives
        // false.
        boolean hasEnabled =false;
        for(int i = 0;i< scheduleItemList.size();i++) {
            if(scheduleItemList.get(i).isEnable()) {
                hasEnabled = true;
                break;
            }
        }
        return hasEnabled;
    }

    /**
     * 根据id获取对应的定时计划
     * @param id  计划id
     * @return 存在则返回对应的定时计划，否则返回null值
     */
    public ScheduleItem getScheduleItemById(int id) {
        // Scans in list order and returns the first item with the id, so with duplicate ids the
        // later ones are never returned.
        for(int i=0;i<getScheduleItemList().size();i++) {
            if(getScheduleItemList().get(i).getId() == id) {
                return getScheduleItemList().get(i);
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (other == null || getClass() != other.getClass())
            return false;

        DeviceScheduleModel model = (DeviceScheduleModel) other;
        return scheduleType == model.scheduleType && scheduleItemList.equals(model.scheduleItemList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(scheduleType, scheduleItemList);
    }

    /**
     * Clones each item into a new list, so the copy's items can be edited without touching this
     * one. If the superclass clone throws, model is still null and null is returned.
     */
    @Override
    public DeviceScheduleModel clone() {
        DeviceScheduleModel model = null;
        try {
            model = (DeviceScheduleModel) super.clone();
            model.scheduleItemList = new ArrayList<>();
            for(int i=0;i<getScheduleItemList().size();i++) {
                model.scheduleItemList.add(getScheduleItemList().get(i).clone());
            }

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return model;
    }

    /**
     * 判断第一个计划是否为自定义时间（非全天、白天或夜间）
     * @return 是则返回true，否则返回false
     */
    public boolean isCustomTime() {
        // An empty list gives false, and items after the first do not affect the result.
        int count = getScheduleItemList().size();
        if(count>0) {
            ScheduleItem item  = getScheduleItemList().get(0);
            return (!(item.isFullTime() || item.isDayTime() || item.isNightTime()));
        }
        return false;
    }

    /**
     * Off takes priority over full-time, which prints as 00:00 - 24:00; otherwise the first item's
     * time text is used, or an empty string when there are no items. A custom model with several
     * items still shows only the first.
     */
    public String getScheduleDesc() {
        return isOffType() ?
                App.getResourceString(R.string.off) :
                isFullTimeType() ?
                        String.format("%02d:%02d - %02d:%02d", 0, 0, 24, 0) :
                        getScheduleItemList().size() > 0 ?
                                getScheduleItemList().get(0).getTimeDesc() :
                                "";
    }
}

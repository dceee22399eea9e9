package com.dalsalix.model.repository.local.greendao.Entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity(nameInDb = "user_read_notify_status")
public class UserReadNotifyStatusEntity {

    @Id
    private Long id;

    @Property(nameInDb = "notifyId")
    private int notifyId;

    @Property(nameInDb = "last_present_time")
    private long lastPresentTime;

    @Property(nameInDb = "cur_repeat_times")
    private long curRepeatTimes;

    @Property(nameInDb = "userId")
    private String userId;

    @Generated(hash = 33308096)
    public UserReadNotifyStatusEntity(Long id, int notifyId, long lastPresentTime,
            long curRepeatTimes, String userId) {
        this.id = id;
        this.notifyId = notifyId;
        this.lastPresentTime = lastPresentTime;
        this.curRepeatTimes = curRepeatTimes;
        this.userId = userId;
    }

    @Generated(hash = 1877067604)
    public UserReadNotifyStatusEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getNotifyId() {
        return this.notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public long getLastPresentTime() {
        return this.lastPresentTime;
    }

    public void setLastPresentTime(long lastPresentTime) {
        this.lastPresentTime = lastPresentTime;
    }

    public long getCurRepeatTimes() {
        return this.curRepeatTimes;
    }

    public void setCurRepeatTimes(long curRepeatTimes) {
        this.curRepeatTimes = curRepeatTimes;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

package com.dalsalix.model.repository.local.greendao.Entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity(nameInDb = "remote_notify")
public class RemoteNotifyEntity {
    @Id(autoincrement = true)
    private Long id;
    private int notifyId;
    private String url;
    private long fromTime;
    private long toTime;
    private int cancelable;
    private int appendUserInfo;
    private int repeatInterval;
    private String audience;
    private int maxRepeatTimes;
    private int state;
    private String region;
    private String os;
    private int firstSplash;
    @Generated(hash = 1059769936)
    public RemoteNotifyEntity(Long id, int notifyId, String url, long fromTime, long toTime, int cancelable, int appendUserInfo, int repeatInterval, String audience, int maxRepeatTimes, int state, String region, String os, int firstSplash) {
        this.id = id;
        this.notifyId = notifyId;
        this.url = url;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.cancelable = cancelable;
        this.appendUserInfo = appendUserInfo;
        this.repeatInterval = repeatInterval;
        this.audience = audience;
        this.maxRepeatTimes = maxRepeatTimes;
        this.state = state;
        this.region = region;
        this.os = os;
        this.firstSplash = firstSplash;
    }
    @Generated(hash = 800119743)
    public RemoteNotifyEntity() {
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
    public String getUrl() {
        return this.url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public long getFromTime() {
        return this.fromTime;
    }
    public void setFromTime(long fromTime) {
        this.fromTime = fromTime;
    }
    public long getToTime() {
        return this.toTime;
    }
    public void setToTime(long toTime) {
        this.toTime = toTime;
    }
    public int getCancelable() {
        return this.cancelable;
    }
    public void setCancelable(int cancelable) {
        this.cancelable = cancelable;
    }
    public int getAppendUserInfo() {
        return this.appendUserInfo;
    }
    public void setAppendUserInfo(int appendUserInfo) {
        this.appendUserInfo = appendUserInfo;
    }
    public int getRepeatInterval() {
        return this.repeatInterval;
    }
    public void setRepeatInterval(int repeatInterval) {
        this.repeatInterval = repeatInterval;
    }
    public String getAudience() {
        return this.audience;
    }
    public void setAudience(String audience) {
        this.audience = audience;
    }
    public int getMaxRepeatTimes() {
        return this.maxRepeatTimes;
    }
    public void setMaxRepeatTimes(int maxRepeatTimes) {
        this.maxRepeatTimes = maxRepeatTimes;
    }
    public int getState() {
        return this.state;
    }
    public void setState(int state) {
        this.state = state;
    }
    public String getRegion() {
        return this.region;
    }
    public void setRegion(String region) {
        this.region = region;
    }
    public String getOs() {
        return this.os;
    }
    public void setOs(String os) {
        this.os = os;
    }
    public int getFirstSplash() {
        return this.firstSplash;
    }
    public void setFirstSplash(int firstSplash) {
        this.firstSplash = firstSplash;
    }
}

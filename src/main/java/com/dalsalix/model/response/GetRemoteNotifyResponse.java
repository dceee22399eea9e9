/*
 * Describes one remote notice: a URL plus the rules for when and to whom it may be shown. It is
 * filled either by deserialization or by copyFromEntity from a stored RemoteNotifyEntity.
 * isAvailable applies the rules in a fixed order, logs the first one that fails and returns false,
 * and returns true only when all pass. The checks read shared state outside this object: the login
 * status and account from CacheManager, the device locale, and the "IS_SHOW_GUIDE" preference.
 */
package com.dalsalix.model.response;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.tutk.IOTC.L;
import com.dalsalix.app.App;
import com.dalsalix.data.CacheManager;
import com.dalsalix.model.repository.local.greendao.Entity.RemoteNotifyEntity;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class GetRemoteNotifyResponse {
    private static final String TAG = "GetRemoteNotifyResponse";
    private int notifyId;
    private String url;
    /**
     * fromTime and toTime are compared directly with System.currentTimeMillis, so they must be
     * epoch milliseconds; a toTime of 0 rejects every notice.
     */
    private long fromTime;
    private long toTime;
    /**
     * cancelable, appendUserInfo, repeatInterval and maxRepeatTimes are carried but never read by
     * isAvailable.
     */
    private int cancelable;
    private int appendUserInfo;
    private int repeatInterval;
    private String audience;
    private int maxRepeatTimes;
    private int state;
    private String region;
    private String os;
    /**
     * Only the value 1 triggers the first-launch check in isAvailable; any other value skips it.
     */
    private int firstSplash;

    public int getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getFromTime() {
        return fromTime;
    }

    public void setFromTime(long fromTime) {
        this.fromTime = fromTime;
    }

    public long getToTime() {
        return toTime;
    }

    public void setToTime(long toTime) {
        this.toTime = toTime;
    }

    public int getCancelable() {
        return cancelable;
    }

    public void setCancelable(int cancelable) {
        this.cancelable = cancelable;
    }

    public int getAppendUserInfo() {
        return appendUserInfo;
    }

    public void setAppendUserInfo(int appendUserInfo) {
        this.appendUserInfo = appendUserInfo;
    }

    public int getRepeatInterval() {
        return repeatInterval;
    }

    public void setRepeatInterval(int repeatInterval) {
        this.repeatInterval = repeatInterval;
    }

    public String getAudience() {
        return audience;
    }

    public void setAudience(String audience) {
        this.audience = audience;
    }

    public int getMaxRepeatTimes() {
        return maxRepeatTimes;
    }

    public void setMaxRepeatTimes(int maxRepeatTimes) {
        this.maxRepeatTimes = maxRepeatTimes;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public int getFirstSplash() {
        return firstSplash;
    }

    public void setFirstSplash(int firstSplash) {
        this.firstSplash = firstSplash;
    }

    public boolean isAvailable() {
        // TextUtils.isEmpty treats null and "" alike, so a notice with no URL is rejected before
        // any other rule runs.
        if (TextUtils.isEmpty(getUrl())) {
            L.d(TAG, "url not exist, ignore");
            return false;
        }

        // 不是0的都不显示
        if (getState() != 0) {
            L.d(TAG, "state not match %d, ignore", getState());
            return false;
        }

        // Both ends of the window count as inside: with from 1000 and to 2000, now 2000 passes and
        // 2001 fails; if toTime is less than fromTime, no time passes.
        long now = System.currentTimeMillis();
        if (now < getFromTime() || now > getToTime()) {
            L.d(TAG, "time not match, ignore cur:%d from:%d to:%d", now, getFromTime(), getToTime());
            return false;
        }

        // A null audience rejects the notice, whereas a null region or OS just skips its own
        // check.
        if (getAudience() == null) {
            return false;
        }
        if (!getAudience().equals("all")) {
            // Any audience other than "all" must equal, case-sensitively, "cloud" when the user is
            // logged in, "local" when not, or the exact account string; for example, a logged-in
            // account "abc" passes "cloud" or "abc" but fails "local".
            String cur = CacheManager.isUserLogined() ? "cloud" : "local";
            if (!getAudience().equals(cur) && !getAudience().equals(CacheManager.getLoginInfo().getAccount())) {
                L.d(TAG, "audience not match, ignore, cur:%s need:%s", "", getAudience());
                return false;
            }
        }

        if (!TextUtils.isEmpty(getRegion())) {
            Locale locale;
            // On API 24 and later the first locale of the app's configuration is used; older
            // releases fall back to the JVM default locale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = App.getContext().getResources().getConfiguration().getLocales().get(0);
            } else {
                locale = Locale.getDefault();
            }
            String cur = locale.getCountry().toLowerCase();
            // The region is split on single spaces: one token must equal the current country,
            // case-insensitively. Two tokens form a keyword and a comma list. An unknown keyword,
            // or three or more tokens, applies no region filter, so "include us, ca" splits into
            // three tokens and matches any country.
            String regions[] = getRegion().split(" ");
            if (regions.length == 1) {
                if (!cur.equals(regions[0].toLowerCase())) {
                    L.d(TAG, "region not match, ignore, cur:%s need:%s", cur, getRegion());
                    return false;
                }
            } else if (regions.length == 2) {
                String key = regions[0].toLowerCase();
                // Entries are matched exactly after lowercasing and are not trimmed; for example,
                // "include us,ca" passes when the country is "us", and "except us" fails for that
                // same country.
                List<String> ranges = Arrays.asList(regions[1].toLowerCase().split(","));
                if (key.equals("except")) {
                    if (ranges.contains(cur)) {
                        L.d(TAG, "region not match, ignore, cur:%s need:%s", cur, getRegion());
                        return false;
                    }
                } else if (key.equals("include")) {
                    if (!ranges.contains(cur)) {
                        L.d(TAG, "region not match, ignore, cur:%s need:%s", cur, getRegion());
                        return false;
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(getOs())) {
            String cur = "android";
            // The comparison ignores case and accepts either "android" or "all".
            if (!getOs().toLowerCase().equals(cur) && !getOs().toLowerCase().equals("all")) {
                L.d(TAG, "os not match, ignore, cur:%s need:%s", cur, getOs());
                return false;
            }
        }

        // 只有第一次启动才显示闪屏
        if (getFirstSplash() == 1) {
            SPUtils spUtils = SPUtils.getInstance();
            // SPUtils.getBoolean returns false when the key was never stored, so a first-splash
            // notice passes until "IS_SHOW_GUIDE" has been saved as true.
            if (spUtils.getBoolean("IS_SHOW_GUIDE")) {
                L.d(TAG, "splash ignore, not first laungch");
                return false;
            }
        }

        return true;
    }

    /**
     * Copies each of the thirteen fields by hand from the entity, so a field added to this class
     * must also get a line here, or copies will leave it at its default. A null entity throws on
     * the first getter.
     */
    public static GetRemoteNotifyResponse copyFromEntity(RemoteNotifyEntity remoteNotifyEntity) {
        GetRemoteNotifyResponse remoteNotifyResponse = new GetRemoteNotifyResponse();
        remoteNotifyResponse.setNotifyId(remoteNotifyEntity.getNotifyId());
        remoteNotifyResponse.setAppendUserInfo(remoteNotifyEntity.getAppendUserInfo());
        remoteNotifyResponse.setAudience(remoteNotifyEntity.getAudience());
        remoteNotifyResponse.setCancelable(remoteNotifyEntity.getCancelable());
        remoteNotifyResponse.setFirstSplash(remoteNotifyEntity.getFirstSplash());
        remoteNotifyResponse.setFromTime(remoteNotifyEntity.getFromTime());
        remoteNotifyResponse.setToTime(remoteNotifyEntity.getToTime());
        remoteNotifyResponse.setMaxRepeatTimes(remoteNotifyEntity.getMaxRepeatTimes());
        remoteNotifyResponse.setRepeatInterval(remoteNotifyEntity.getRepeatInterval());
        remoteNotifyResponse.setOs(remoteNotifyEntity.getOs());
        remoteNotifyResponse.setRegion(remoteNotifyEntity.getRegion());
        remoteNotifyResponse.setState(remoteNotifyEntity.getState());
        remoteNotifyResponse.setUrl(remoteNotifyEntity.getUrl());
        return remoteNotifyResponse;
    }
}

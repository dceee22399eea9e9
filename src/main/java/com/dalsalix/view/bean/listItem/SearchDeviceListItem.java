/*
 * A discovered-device row holding its uid, IP address and an exists flag; the fluent setters
 * return the item for chaining.
 */
package com.dalsalix.view.bean.listItem;

import androidx.lifecycle.LifecycleObserver;

public class SearchDeviceListItem extends ListItem implements LifecycleObserver {
    public SearchDeviceListItem() {
    }

    @Override
    public ListItemType getListItemType() {
        return ListItemType.SearchDevice;
    }

    private String uid;

    public String getUid() {
        return uid;
    }

    public SearchDeviceListItem setUid(String uid) {
        this.uid = uid;
        return this;
    }

    private String ip;

    public String getIp() {
        return ip;
    }

    public SearchDeviceListItem setIp(String ip) {
        this.ip = ip;
        return this;
    }

    private boolean exist;

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }
}

/*
 * Splits the device list into owned devices (mine) and shared devices (share), each with its own
 * item type. Both lists are null until they are set, so callers should check before iterating.
 */
package com.dalsalix.model.response;

import java.util.List;

public class GetDeviceListReponseModel {
    private List<DeviceItemResponseModel> mine;
    public List<DeviceItemResponseModel> getMine() {
        return mine;
    }
    public void setMine(List<DeviceItemResponseModel> mine) {
        this.mine = mine;
    }

    private List<DeviceShareItemResponseModel> share;
    public List<DeviceShareItemResponseModel> getShare() {
        return share;
    }
    public void setShare(List<DeviceShareItemResponseModel> share) {
        this.share = share;
    }
}

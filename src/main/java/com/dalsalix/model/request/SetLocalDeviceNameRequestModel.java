package com.dalsalix.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the LAN push server's POST set: the name of one camera, keys as in
 * SetLocalDevicePushStateRequestModel.
 */
public class SetLocalDeviceNameRequestModel {
    private String uid;
    @SerializedName("app_id")
    private String appId;
    @SerializedName("dev_name")
    private String devName;

    public SetLocalDeviceNameRequestModel(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }
}

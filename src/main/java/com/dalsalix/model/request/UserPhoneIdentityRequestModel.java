/*
 * Serves as a base class whose five string fields, devIdentity, phoneModel, os, appVersion and
 * clientType, are inherited by the register and login request models. Those requests therefore
 * carry the phone identity without redeclaring it.
 */
package com.dalsalix.model.request;

/**
 * The phone that sends a request: device id, model, OS release, app version and client type.
 */
public class UserPhoneIdentityRequestModel {
    /**
     * UpdatePushTokenRequestModel declares devIdentity and clientType as its own fields instead of
     * extending this class.
     */
    private String devIdentity;
    private String phoneModel;
    private String os;
    private String appVersion;
    private String clientType;

    public String getDevIdentity() {
        return devIdentity;
    }

    public void setDevIdentity(String devIdentity) {
        this.devIdentity = devIdentity;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }
}

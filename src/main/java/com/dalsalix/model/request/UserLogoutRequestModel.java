/*
 * Holds the device identity, push token and client type for a logout request. The fields are
 * package-private and there is no constructor, so all three stay null until their setters run or
 * same-package code assigns them.
 */
package com.dalsalix.model.request;

public class UserLogoutRequestModel {
    String devIdentity;
    public String getDevIdentity() {
        return devIdentity;
    }
    public void setDevIdentity(String devIdentity) {
        this.devIdentity = devIdentity;
    }

    String pushToken;
    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    String clientType;
    public String getClientType() {
        return clientType;
    }
    public void setClientType(String clientType) {
        this.clientType = clientType;
    }
}

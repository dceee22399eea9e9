/*
 * Ties a push token to one client: the client type and device identity name the phone, and
 * pushToken is the token to record. Every field is a plain string left null until set.
 */
package com.dalsalix.model.request;

/**
 * Body of POST Api/User/PushToken and Api/openapi/PushToken.
 */
public class UpdatePushTokenRequestModel {
    private String clientType;
    private String devIdentity;
    private String pushToken;

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getDevIdentity() {
        return devIdentity;
    }

    public void setDevIdentity(String devIdentity) {
        this.devIdentity = devIdentity;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }
}

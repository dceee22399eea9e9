/*
 * Adds email, password and pushToken to the fields inherited from UserPhoneIdentityRequestModel,
 * so one object carries both the credentials and the phone identity.
 */
package com.dalsalix.model.request;

/**
 * Query of GET Api/UserAccount/token: e-mail, password and push token, plus the phone identity.
 */
public class UserLoginRequestModel extends UserPhoneIdentityRequestModel {
    private String email;
    private String password;
    /**
     * Left null if the caller never sets it; nothing here requires it.
     */
    private String pushToken;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }
}

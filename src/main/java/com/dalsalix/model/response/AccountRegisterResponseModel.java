/*
 * Holds the fields of an account-registration reply as plain properties, each set and read through
 * its own setter and getter with no checks or conversion, so any field the reply omits stays null.
 */
package com.dalsalix.model.response;

/**
 * Reply of POST Api/UserAccount/. requestToken is the access token sent as Bearer, token the
 * refresh token (CacheManager.saveSignUpInfo).
 */
public class AccountRegisterResponseModel {
    private String id;
    private String account;
    private String email;
    /**
     * Kept apart from token; swapping the two would put the refresh token where the access token
     * is expected.
     */
    private String requestToken;
    private String token;
    private String relatedId;
    /**
     * Boxed so a missing value stays null; unboxing it into an int without a null check throws
     * NullPointerException.
     */
    private Integer userType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRequestToken() {
        return requestToken;
    }

    public void setRequestToken(String requestToken) {
        this.requestToken = requestToken;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRelatedId() {
        return relatedId;
    }

    public void setRelatedId(String relatedId) {
        this.relatedId = relatedId;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }
}

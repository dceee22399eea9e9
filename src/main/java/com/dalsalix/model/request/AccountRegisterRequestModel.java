/*
 * Holds the sign-up form as plain mutable fields: e-mail, password, the check code with its key,
 * region and first name, on top of the phone identity inherited from
 * UserPhoneIdentityRequestModel. Nothing is checked or filled in here, and every field starts as
 * null until its setter is called.
 */
package com.dalsalix.model.request;

/**
 * Body of POST Api/UserAccount/. code and codeValidKey are the e-mail check code and the key it was asked with.
 */
public class AccountRegisterRequestModel extends UserPhoneIdentityRequestModel {
    /**
     * Kept exactly as the caller passes it; this class neither trims nor checks it.
     */
    private String email;
    private String password;
    private String code;
    private String codeValidKey;
    private String region;
    /**
     * Only the first name is carried; unlike the profile edit model, there is no last name field.
     */
    private String firstName;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeValidKey() {
        return codeValidKey;
    }

    public void setCodeValidKey(String codeValidKey) {
        this.codeValidKey = codeValidKey;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
}

/*
 * Holds a user's profile as plain properties, each copied in by its setter and returned unchanged
 * by its getter, with no validation.
 */
package com.dalsalix.model.response;

/**
 * Reply of GET Api/UserInfo/.
 */
public class UserInfoResposneModel {
    /**
     * email and account are distinct fields; nothing here ties one to the other or requires either
     * to be set.
     */
    private String email;
    private String account;
    private String firstName;
    private String lastName;
    private String phone;
    /**
     * region is free text as received; it is not mapped to a locale or code here.
     */
    private String region;
    /**
     * gender and userType are boxed Integers, so an absent value stays null; their numeric codes
     * are not interpreted here, and unboxing without a null check throws NullPointerException.
     */
    private Integer gender;
    private Integer userType;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }
}

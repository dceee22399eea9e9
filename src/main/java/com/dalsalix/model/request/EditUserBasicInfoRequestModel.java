/*
 * Holds the profile fields a user can edit: first and last name, phone and gender.
 */
package com.dalsalix.model.request;

/**
 * Body of POST Api/UserInfo/Edit. Null fields are left out of the body and stay unchanged.
 */
public class EditUserBasicInfoRequestModel {
    private String firstName;
    private String lastName;
    private String phone;
    /**
     * This is a boxed Integer rather than an int so it can stay null; a primitive would default to
     * 0 and could not express that the gender was left unset.
     */
    private Integer gender;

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

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }
}

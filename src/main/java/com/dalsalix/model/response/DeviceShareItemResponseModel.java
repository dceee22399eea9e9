package com.dalsalix.model.response;

/**
 * A camera shared with me; email is the owner's.
 */
public class DeviceShareItemResponseModel extends DeviceItemResponseModel {
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}

/*
 * Describes one person a camera is shared with as five string properties, set and read with no
 * checks or conversion.
 */
package com.dalsalix.model.response;

/**
 * One user a camera is shared with (GET Api/CameraShare/Users); id is the share id.
 */
public class GetCameraShareUserListResponseModel {
    private String id;
    /**
     * shareName and firstName are separate fields; either may be null when the reply leaves it
     * out.
     */
    private String shareName;
    private String firstName;
    private String email;
    /**
     * Kept as the raw text of the reply; nothing here parses it into a date, so sorting or
     * comparing needs the caller to parse it first.
     */
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}

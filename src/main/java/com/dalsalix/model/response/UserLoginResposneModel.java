/*
 * Holds the logged-in user's profile and tokens as plain properties whose getters and setters copy
 * values in and out unchanged. The same class serves both as the parsed reply and as the cached
 * login. A null field may therefore mean only that the source never set it, not that the value is
 * empty.
 */
package com.dalsalix.model.response;

import java.util.Date;

/**
 * Reply of GET Api/UserAccount/token, and the cached login (CacheManager.getLoginInfo). The server
 * sends the refresh token as token; refreshToken is filled only from the cache.
 */
public class UserLoginResposneModel {
    private String id;
    private String account;
    private String email;
    private String firstName;
    private String lastName;
    /**
     * Boxed, so an absent gender stays null rather than becoming 0.
     */
    private Integer gender;
    private String phone;
    private String region;
    /**
     * Nothing here keeps requestToken, token and refreshToken in step; each setter changes only
     * its own field, so whoever refreshes one token decides what happens to the others.
     */
    private String requestToken;
    private String token;
    private String refreshToken;
    private String relatedId;
    /**
     * Boxed like gender; unboxing a null userType throws NullPointerException.
     */
    private Integer userType;
    /**
     * java.util.Date is mutable, and the getter hands out the stored object itself, so changing
     * the returned Date changes this model too.
     */
    private Date createTime;
    /**
     * headPic is kept as a plain string; nothing here checks whether it is a path, a name or an
     * address.
     */
    private String headPic;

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

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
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

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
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

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
}

package com.dalsalix.model.repository.local.greendao.Entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity(nameInDb = "login_user")
public class LoginUserEntity {
    @Id(autoincrement = true)
    private Long localId;
    @Property(nameInDb = "user_id")
    private String id;
    private String account;
    private String email;
    private String firstName;
    private String lastName;
    private Integer gender;
    private String phone;
    private String region;
    private String requestToken;
    private String refreshToken;
    private String relatedId;
    private Integer userType;
    private long createTime;
    private String headPic;
    @Generated(hash = 758201676)
    public LoginUserEntity(Long localId, String id, String account, String email, String firstName, String lastName, Integer gender, String phone, String region, String requestToken, String refreshToken, String relatedId, Integer userType, long createTime, String headPic) {
        this.localId = localId;
        this.id = id;
        this.account = account;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.phone = phone;
        this.region = region;
        this.requestToken = requestToken;
        this.refreshToken = refreshToken;
        this.relatedId = relatedId;
        this.userType = userType;
        this.createTime = createTime;
        this.headPic = headPic;
    }
    @Generated(hash = 231683162)
    public LoginUserEntity() {
    }
    public Long getLocalId() {
        return this.localId;
    }
    public void setLocalId(Long localId) {
        this.localId = localId;
    }
    public String getId() {
        return this.id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getAccount() {
        return this.account;
    }
    public void setAccount(String account) {
        this.account = account;
    }
    public String getEmail() {
        return this.email;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public String getFirstName() {
        return this.firstName;
    }
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
    public String getLastName() {
        return this.lastName;
    }
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
    public Integer getGender() {
        return this.gender;
    }
    public void setGender(Integer gender) {
        this.gender = gender;
    }
    public String getPhone() {
        return this.phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getRegion() {
        return this.region;
    }
    public void setRegion(String region) {
        this.region = region;
    }
    public String getRequestToken() {
        return this.requestToken;
    }
    public void setRequestToken(String requestToken) {
        this.requestToken = requestToken;
    }
    public String getRefreshToken() {
        return this.refreshToken;
    }
    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
    public String getRelatedId() {
        return this.relatedId;
    }
    public void setRelatedId(String relatedId) {
        this.relatedId = relatedId;
    }
    public Integer getUserType() {
        return this.userType;
    }
    public void setUserType(Integer userType) {
        this.userType = userType;
    }
    public long getCreateTime() {
        return this.createTime;
    }
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    public String getHeadPic() {
        return this.headPic;
    }
    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
}

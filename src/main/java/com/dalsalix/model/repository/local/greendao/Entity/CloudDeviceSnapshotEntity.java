package com.dalsalix.model.repository.local.greendao.Entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity(nameInDb = "cloud_device_snapshot")
public class CloudDeviceSnapshotEntity {
    @Id(autoincrement = true)
    private Long id;
    private String uid;
    private String nickName;
    private String ownerId;
    private String password;
    private String model;
    private int shareState;
    private String shareFrom;
    @Generated(hash = 1043601660)
    public CloudDeviceSnapshotEntity(Long id, String uid, String nickName, String ownerId, String password, String model, int shareState, String shareFrom) {
        this.id = id;
        this.uid = uid;
        this.nickName = nickName;
        this.ownerId = ownerId;
        this.password = password;
        this.model = model;
        this.shareState = shareState;
        this.shareFrom = shareFrom;
    }
    @Generated(hash = 1563832295)
    public CloudDeviceSnapshotEntity() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getUid() {
        return this.uid;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }
    public String getNickName() {
        return this.nickName;
    }
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    public String getOwnerId() {
        return this.ownerId;
    }
    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }
    public String getPassword() {
        return this.password;
    }
    public void setPassword(String password) {
        this.password = password;
    }
    public String getModel() {
        return this.model;
    }
    public void setModel(String model) {
        this.model = model;
    }
    public int getShareState() {
        return this.shareState;
    }
    public void setShareState(int shareState) {
        this.shareState = shareState;
    }
    public String getShareFrom() {
        return this.shareFrom;
    }
    public void setShareFrom(String shareFrom) {
        this.shareFrom = shareFrom;
    }
}

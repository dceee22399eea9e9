package com.dalsalix.model.repository.local.greendao.Entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity(nameInDb = "app_remote_config")
public class AppRemoteConfigEntity {
    @Id
    private Long id;
    @Property(nameInDb = "enable_rewards")
    private int enableRewards;
    @Property(nameInDb = "customservice")
    private String CUSTOMSERVICE;
    @Generated(hash = 393549741)
    public AppRemoteConfigEntity(Long id, int enableRewards,
            String CUSTOMSERVICE) {
        this.id = id;
        this.enableRewards = enableRewards;
        this.CUSTOMSERVICE = CUSTOMSERVICE;
    }
    @Generated(hash = 24832253)
    public AppRemoteConfigEntity() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public int getEnableRewards() {
        return this.enableRewards;
    }
    public void setEnableRewards(int enableRewards) {
        this.enableRewards = enableRewards;
    }
    public String getCUSTOMSERVICE() {
        return this.CUSTOMSERVICE;
    }
    public void setCUSTOMSERVICE(String CUSTOMSERVICE) {
        this.CUSTOMSERVICE = CUSTOMSERVICE;
    }
}

package com.dalsalix.model.repository.local.greendao.Entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity(nameInDb = "private_key")
public class PrivateKeyEntity {
    @Id(autoincrement = true)
    private Long id;
    private String owner;
    private String hex;
    @Generated(hash = 1254522681)
    public PrivateKeyEntity(Long id, String owner, String hex) {
        this.id = id;
        this.owner = owner;
        this.hex = hex;
    }
    @Generated(hash = 1478460618)
    public PrivateKeyEntity() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getOwner() {
        return this.owner;
    }
    public void setOwner(String owner) {
        this.owner = owner;
    }
    public String getHex() {
        return this.hex;
    }
    public void setHex(String hex) {
        this.hex = hex;
    }
}

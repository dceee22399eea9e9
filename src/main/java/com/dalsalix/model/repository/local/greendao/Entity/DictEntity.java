package com.dalsalix.model.repository.local.greendao.Entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity(nameInDb = "dict")
public class DictEntity {
    @Id(autoincrement = true)
    private Long id;
    private String uid;
    private String key;
    private String value;
    @Generated(hash = 1373053036)
    public DictEntity(Long id, String uid, String key, String value) {
        this.id = id;
        this.uid = uid;
        this.key = key;
        this.value = value;
    }
    @Generated(hash = 1782660351)
    public DictEntity() {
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
    public String getKey() {
        return this.key;
    }
    public void setKey(String key) {
        this.key = key;
    }
    public String getValue() {
        return this.value;
    }
    public void setValue(String value) {
        this.value = value;
    }
}

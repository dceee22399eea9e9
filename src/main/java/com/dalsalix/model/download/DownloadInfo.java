package com.dalsalix.model.download;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

@Entity(nameInDb = "download_info")
public class DownloadInfo {
    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String url;
    private String localPath;
    private long totalLength;
    private long downloadLength;
    private boolean isComplete;
    private long createTime;
    @Generated(hash = 1332698310)
    public DownloadInfo(Long id, String url, String localPath, long totalLength, long downloadLength, boolean isComplete, long createTime) {
        this.id = id;
        this.url = url;
        this.localPath = localPath;
        this.totalLength = totalLength;
        this.downloadLength = downloadLength;
        this.isComplete = isComplete;
        this.createTime = createTime;
    }
    @Generated(hash = 362297815)
    public DownloadInfo() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getUrl() {
        return this.url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public String getLocalPath() {
        return this.localPath;
    }
    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
    public long getTotalLength() {
        return this.totalLength;
    }
    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }
    public long getDownloadLength() {
        return this.downloadLength;
    }
    public void setDownloadLength(long downloadLength) {
        this.downloadLength = downloadLength;
    }
    public boolean getIsComplete() {
        return this.isComplete;
    }
    public void setIsComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }
    public long getCreateTime() {
        return this.createTime;
    }
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}

package com.dalsalix.model.request;

/**
 * Query of GET Api/CloudCameras/GetEventMsgList and GetEventDateList. start and end are epoch ms;
 * markerKey is the key of the last record of the previous page (empty for the first page).
 */
public class GetCameraCloudEventRecordListRequestModel {
    private String cid;
    private String region;
    private Long start;
    private Long end;
    private Integer max;
    private String markerKey;
    private String userUuid;

    public GetCameraCloudEventRecordListRequestModel(String cid) {
        this.cid = cid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public Long getStart() {
        return start;
    }

    public void setStart(Long start) {
        this.start = start;
    }

    public Long getEnd() {
        return end;
    }

    public void setEnd(Long end) {
        this.end = end;
    }

    public Integer getMax() {
        return max;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    public String getMarkerKey() {
        return markerKey;
    }

    public void setMarkerKey(String markerKey) {
        this.markerKey = markerKey;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}

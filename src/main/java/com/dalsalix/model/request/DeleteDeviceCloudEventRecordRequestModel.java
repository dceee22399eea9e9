package com.dalsalix.model.request;

import java.util.List;

/**
 * Body of POST Api/CloudCameras/DeleteRecords: the object keys and indexes of the records.
 */
public class DeleteDeviceCloudEventRecordRequestModel {
    private String region;
    private List<String> keys;

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public List<String> getKeys() {
        return keys;
    }

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }
}

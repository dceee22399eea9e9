/*
 * Describes a camera for a firmware lookup: its cid, given to the constructor, and the swver,
 * hwver, kelver and tutkver strings. Each version field starts null and is stored as given, with
 * no format check, so callers pass the values exactly as the camera reports them.
 */
package com.dalsalix.model.request;

/**
 * Query of GET Api/openapi/ota: the versions the camera runs.
 */
public class GetOtaFirmInfoRequestModel {
    private String cid;
    private String swver;
    private String hwver;
    private String kelver;
    private String tutkver;

    public GetOtaFirmInfoRequestModel(String cid) {
        this.cid = cid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getSwver() {
        return swver;
    }

    public void setSwver(String swver) {
        this.swver = swver;
    }

    public String getHwver() {
        return hwver;
    }

    public void setHwver(String hwver) {
        this.hwver = hwver;
    }

    public String getKelver() {
        return kelver;
    }

    public void setKelver(String kelver) {
        this.kelver = kelver;
    }

    public String getTutkver() {
        return tutkver;
    }

    public void setTutkver(String tutkver) {
        this.tutkver = tutkver;
    }
}

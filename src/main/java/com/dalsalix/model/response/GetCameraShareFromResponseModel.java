/*
 * Pairs a camera cid, set by the constructor, with shareFrom; both fields are public, so the
 * accessors are optional.
 */
package com.dalsalix.model.response;

public class GetCameraShareFromResponseModel {
    public String cid;
    public String shareFrom;

    public GetCameraShareFromResponseModel(String cid) {
        this.cid = cid;
    }

    public String getShareFrom() {
        return shareFrom;
    }

    public void setShareFrom(String shareFrom) {
        this.shareFrom = shareFrom;
    }
}

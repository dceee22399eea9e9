package com.dalsalix.model.request;

/**
 * Body of POST Api/CameraShare: the share token read from the owner's QR code.
 */
public class AddShareCameraRequestModel {
    private String token;

    public AddShareCameraRequestModel(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

package com.dalsalix.bean;

/**
 * Payload of a device-share QR code: t = share token, s = secret, n = device name.
 */
public class ShareQrCodeViewModel {
    private String t;
    private String s;
    private String n;

    public ShareQrCodeViewModel() {
    }

    public String getToken() {
        return t;
    }

    public void setToken(String token) {
        this.t = token;
    }

    public String getSecret() {
        return s;
    }

    public void setSecret(String secret) {
        this.s = secret;
    }

    public String getName() {
        return n;
    }

    public void setName(String name) {
        this.n = name;
    }
}

/*
 * Gathers what a key reset needs: the e-mail and its check code with key, three parallel
 * per-camera lists, and one private-key hash hex string. Entry i of publicKey and entry i of
 * encryptedPrivateKey belong to entry i of cid, so callers must build the lists in step and of
 * equal length. Nothing here enforces that.
 */
package com.dalsalix.model.request;

import java.util.List;

/**
 * Body of POST Api/UserPassword/ResetPrivateKey: the e-mail check code and, per camera (same order
 * as cid), the new key material.
 */
public class ResetDeviceCloudInfoRequestModel {
    private String email;
    private String code;
    private String codeValidKey;
    private List<String> cid;
    private List<String> publicKey;
    private List<String> encryptedPrivateKey;
    /**
     * This is a single value, not a list, so it applies to the request as a whole rather than to
     * each camera.
     */
    private String privateKeyHashHex;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeValidKey() {
        return codeValidKey;
    }

    public void setCodeValidKey(String codeValidKey) {
        this.codeValidKey = codeValidKey;
    }

    public List<String> getCid() {
        return cid;
    }

    public void setCid(List<String> cid) {
        this.cid = cid;
    }

    public List<String> getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(List<String> publicKey) {
        this.publicKey = publicKey;
    }

    public List<String> getEncryptedPrivateKey() {
        return encryptedPrivateKey;
    }

    public void setEncryptedPrivateKey(List<String> encryptedPrivateKey) {
        this.encryptedPrivateKey = encryptedPrivateKey;
    }

    public String getPrivateKeyHashHex() {
        return privateKeyHashHex;
    }

    public void setPrivateKeyHashHex(String privateKeyHashHex) {
        this.privateKeyHashHex = privateKeyHashHex;
    }
}

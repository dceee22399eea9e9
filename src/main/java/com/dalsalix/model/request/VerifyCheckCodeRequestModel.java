/*
 * Adds the code being checked to the inherited key, type and validKey; code stays null until
 * setCode runs.
 */
package com.dalsalix.model.request;

public class VerifyCheckCodeRequestModel extends GetCheckCodeRequestModel {
    private String code;

    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }

    public VerifyCheckCodeRequestModel(String key,int validKeyType,String validKeyValue) {
        super(key,validKeyType,validKeyValue);
    }
}

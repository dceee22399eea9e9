/*
 * Holds two remote configuration values: enableRewards, an int that reads 0 when unset, and
 * CUSTOMSERVICE, a string whose upper-case name carries through to its accessors.
 */
package com.dalsalix.model.response;

public class GetAppRemoteConfigResponse {
    private int enableRewards;

    public int getEnableRewards() {
        return enableRewards;
    }

    public void setEnableRewards(int enableRewards) {
        this.enableRewards = enableRewards;
    }

    private String CUSTOMSERVICE;
    public String getCUSTOMSERVICE() {
        return CUSTOMSERVICE;
    }

    public void setCUSTOMSERVICE(String CUSTOMSERVICE) {
        this.CUSTOMSERVICE = CUSTOMSERVICE;
    }

}

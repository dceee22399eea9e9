/*
 * Plain holder for a country code and its display name, with public fields plus matching getters
 * and setters.
 */
package com.dalsalix.bean;

/**
 * One row of the assets/country/*.json region lists.
 */
public class Country {
    public String countryCode;
    public String countryName;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}

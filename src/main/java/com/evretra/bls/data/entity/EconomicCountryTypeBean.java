/*
 * Serializable holder of one region with its id, name and list of countries.
 */
package com.evretra.bls.data.entity;

import java.util.List;

/**
 * A region and its countries.
 */
public class EconomicCountryTypeBean implements java.io.Serializable {

    private int regionId;
    private String regionName;
    /**
     * Stays null until set; an empty region has either null or an empty list, and callers should
     * handle both.
     */
    private List<EconomicCountryBean> countryInfo;

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public List<EconomicCountryBean> getCountryInfo() {
        return countryInfo;
    }

    public void setCountryInfo(List<EconomicCountryBean> countryInfo) {
        this.countryInfo = countryInfo;
    }
}

/*
 * Read-only country id and country name, exposed through getters only.
 */
package com.evretra.bls.data.entity;

public class EconomicCountryBean {

    private int countryId;
    private String countryName;

    public int getCountryId() {
        return countryId;
    }


    public String getCountryName() {
        return countryName;
    }

}

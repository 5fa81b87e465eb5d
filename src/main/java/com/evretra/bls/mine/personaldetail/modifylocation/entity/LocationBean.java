/*
 * Plain data holder for a place name (position) and a numeric country code; ImpModifyLocationModel
 * fills it through the setters from the first country returned by the current-location request.
 */
package com.evretra.bls.mine.personaldetail.modifylocation.entity;

public class LocationBean {
    private String position;
    private int CountryCode;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(int countryCode) {
        CountryCode = countryCode;
    }

    public LocationBean() {
    }

    public LocationBean(String position, String latitude, int CountryCode) {
        this.position = position;
        this.CountryCode = CountryCode;
    }
}

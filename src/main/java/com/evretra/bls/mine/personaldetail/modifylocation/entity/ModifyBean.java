/*
 * Holds a region choice as display names plus numeric codes for country, province and city, along
 * with the country models it was picked from. It is a plain mutable holder: each field has a
 * getter and setter, and nothing keeps the location text in step with the separate names and
 * codes, so callers must set them together.
 */
package com.evretra.bls.mine.personaldetail.modifylocation.entity;

import com.evretra.bls.uilib.module.mine.db.CountryModel;
import java.util.List;
import java.io.Serializable;

/**
 * The region being picked for the profile: text shown ("country-province-city") and the codes sent; carried between the picker steps.
 */
public class ModifyBean implements Serializable {
    private String location;
    /**
     * The codes are ints that default to 0 until set, so 0 cannot be told apart from unset here.
     */
    private int countryCode;
    private String province;
    private int provinceCode;
    private String city;
    private int cityCode;
    /**
     * Serialized along with the bean, so every element must itself be serializable or writing the
     * bean fails.
     */
    private List<CountryModel> countryModels;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(int provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public List<CountryModel> getCountryModels() {
        return countryModels;
    }

    public void setCountryModels(List<CountryModel> countryModels) {
        this.countryModels = countryModels;
    }
}

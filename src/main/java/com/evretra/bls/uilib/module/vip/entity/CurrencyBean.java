package com.evretra.bls.uilib.module.vip.entity;

import java.io.Serializable;

/**
 * A currency or commodity the VIP pages can switch to, with the country of its economic data.
 */
public class CurrencyBean implements Serializable {

    private String currency;
    private int secondaryId;
    private String secondaryName;
    private int countryId;
    private String countryName;
    private String defaultCurrency;

    public CurrencyBean() {
    }

    /** An entry shown by its name, for the given currency code ("" for "all"). */
    public CurrencyBean(String secondaryName, String currency) {
        this.secondaryName = secondaryName;
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getSecondaryId() {
        return secondaryId;
    }

    public void setSecondaryId(int secondaryId) {
        this.secondaryId = secondaryId;
    }

    public String getSecondaryName() {
        return secondaryName;
    }

    public void setSecondaryName(String secondaryName) {
        this.secondaryName = secondaryName;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getDefaultCurrency() {
        return defaultCurrency;
    }

}

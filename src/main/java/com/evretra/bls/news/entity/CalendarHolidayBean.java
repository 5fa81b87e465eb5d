/*
 * Holds one holiday entry as fields exposed only by getters, filled from outside since there are
 * no setters or constructor. Serializable lets it be put into an Intent or Bundle whole.
 */
package com.evretra.bls.news.entity;

import java.io.Serializable;

/**
 * A market holiday in the economic calendar: country, exchange, holiday name and note.
 */
public class CalendarHolidayBean implements Serializable {

    private String country;
    private String countryImg;
    private String exchange;
    private String holidayName;
    private String note;
    /**
     * Defaults to 0 when the source leaves it out.
     */
    private long releasedDate;

    public String getCountry() {
        return country;
    }

    public String getCountryImg() {
        return countryImg;
    }

    public String getExchange() {
        return exchange;
    }

    public String getHolidayName() {
        return holidayName;
    }

    public String getNote() {
        return note;
    }

    public long getReleasedDate() {
        return releasedDate;
    }
}

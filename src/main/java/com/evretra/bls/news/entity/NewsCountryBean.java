package com.evretra.bls.news.entity;

/**
 * A country of the built-in calendar country list (parsed from JSON by ImpCalendarHomeModel).
 */
public class NewsCountryBean {

    private int countryId;
    private String countryName;
    private int categoryId;
    private int sort;
}

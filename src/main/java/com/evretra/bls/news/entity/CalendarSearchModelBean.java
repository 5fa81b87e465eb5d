package com.evretra.bls.news.entity;

/**
 * One economic-calendar search result row.
 */
public class CalendarSearchModelBean {

    private String calendarId;
    private String unscrambleId;
    private String title;
    private String countryImg;
    private int star;
    /**
     * 1 marks an important item.
     */
    private int important;
    private int website;

    public String getCalendarId() {
        return calendarId;
    }

    public String getUnscrambleId() {
        return unscrambleId;
    }

    public String getTitle() {
        return title;
    }

    public String getCountryImg() {
        return countryImg;
    }

    public int getStar() {
        return star;
    }

    /**
     * Same rule as CalendarDataBean: flagged important, or three stars and up.
     */
    public boolean isImportant() {
        return important == 1 || star >= 3;
    }

    public int getWebsite() {
        return website;
    }
}

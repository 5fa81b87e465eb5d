package com.evretra.bls.news.calendarcountry.entity;

/**
 * One country of the calendar country filter. checked is UI state; defaultStatus 1 means checked
 * when the user has no saved choice.
 */
public class CalendarCountryBean {

    private int countryId;
    private String countryName;
    private int defaultStatus;
    private boolean checked;

    public int getCountryId() {
        return countryId;
    }

    public String getName() {
        return countryName;
    }

    public void setName(String name) {
        this.countryName = name;
    }

    public int getDefaultStatus() {
        return defaultStatus;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

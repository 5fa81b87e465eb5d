/*
 * Builds a reminder record from either a calendar data entry or a calendar event, tagging it with
 * type 1 or 2 so one class holds both kinds. The data constructor copies the released figures and
 * ids; the event constructor copies place, note, people image and event text, and uses that text
 * as the title. Fields a constructor does not set keep their null or zero defaults, and several,
 * such as city and Note, have setters but no getters.
 */
package com.evretra.bls.news.entity;

public class CalendarReminderBean {
    private String actual;
    private long addTime;
    private String calendarId;
    private String consensus;
    private String country;
    private String countryImg;
    private String Note;
    private String city;
    private String eventContent;
    private boolean isDetermine;
    private String peopleImg;
    private int impact;
    private int important;
    private String previous;
    private long releasedDate;
    private String revised;
    private int star;
    private String title;
    private String unscrambleId;
    /**
     * Source kind: 1 for a calendar data entry, 2 for an event; the initializer gives 1, and each
     * constructor then sets the value explicitly.
     */
    private int type = 1;
    private int website;

    /**
     * previous is taken through bean.getPrevious, so it already holds the revised value whenever
     * one is non-null, while revised is copied separately as well.
     */
    public CalendarReminderBean(CalendarDataBean bean){
        setType(1);
        setStar(bean.getStar());
        setActual(bean.getActual());
        setAddTime(bean.getAddTime());
        setCalendarId(bean.getCalendarId());
        setConsensus(bean.getConsensus());
        setCountry(bean.getCountry());
        setCountryImg(bean.getCountryImg());
        setImpact(bean.getImpact());
        // Copies the raw important int rather than isImportant, so a high star rating alone does
        // not mark a data reminder as important.
        setImportant(bean.getImportant());
        setPrevious(bean.getPrevious());
        setReleasedDate(bean.getReleasedDate());
        setRevised(bean.getRevised());
        setUnscrambleId(bean.getUnscrambleId());
        setWebsite(bean.getWebsite());
        setTitle(bean.getTitle());

    }

    /**
     * actual, consensus, previous, revised, impact and unscrambleId are not set here and stay null
     * or zero.
     */
    public CalendarReminderBean(CalendarEventBean bean){
        setType(2);
        setAddTime(bean.getAddTime());
        setCalendarId(bean.getCalendarId());
        setCity(bean.getCity());
        setCountry(bean.getCountry());
        setCountryImg(bean.getCountryImg());
        setDetermine(bean.isDetermine());
        setEventContent(bean.getEventContent());
        setNote(bean.getNote());
        setPeopleImg(bean.getPeopleImg());
        setReleasedDate(bean.getReleasedDate());
        setStar(bean.getStar());
        setWebsite(bean.getWebsite());
        // The event gives its importance as a boolean, stored here as 1 or 0.
        setImportant(bean.isImportant() ? 1 : 0);
        // The event text doubles as the title, so getTitle returns a value for both kinds.
        setTitle(bean.getEventContent());
    }
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getActual() {
        return actual;
    }

    public void setActual(String actual) {
        this.actual = actual;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public String getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(String calendarId) {
        this.calendarId = calendarId;
    }

    public String getConsensus() {
        return consensus;
    }

    public void setConsensus(String consensus) {
        this.consensus = consensus;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setImpact(int impact) {
        this.impact = impact;
    }

    public void setImportant(int important) {
        this.important = important;
    }

    public String getPrevious() {
        return previous;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    public long getReleasedDate() {
        return releasedDate;
    }

    public void setReleasedDate(long releasedDate) {
        this.releasedDate = releasedDate;
    }

    public String getRevised() {
        return revised;
    }

    public void setRevised(String revised) {
        this.revised = revised;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnscrambleId(String unscrambleId) {
        this.unscrambleId = unscrambleId;
    }

    public void setWebsite(int website) {
        this.website = website;
    }

    public void setNote(String s) {
        this.Note = s;
    }


    public void setCity(String city) {
        this.city = city;
    }


    public void setDetermine(boolean determine) {
        isDetermine = determine;
    }


    public void setEventContent(String eventContent) {
        this.eventContent = eventContent;
    }


    public void setPeopleImg(String peopleImg) {
        this.peopleImg = peopleImg;
    }

    public String getCountryImg() {
        return countryImg;
    }

    public void setCountryImg(String countryImg) {
        this.countryImg = countryImg;
    }
}

/*
 * Holds one calendar item's id, an int position and its symbol strings, with plain getters and
 * setters and no checks.
 */
package com.evretra.bls.uilib.module.news.entity;

import java.util.List;

/**
 * The symbols an economic calendar item moves, for choosing the one to show (PlatSelectAdapter).
 */
public class CalendarVarietiesBean {

    private String calendarId;
    private int position;
    private List<String> symbolList;

    public String getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(String calendarId) {
        this.calendarId = calendarId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Returns the list itself, not a copy, and null if never set, since the field has no initial
     * value.
     */
    public List<String> getSymbolList() {
        return symbolList;
    }

    public void setSymbolList(List<String> symbolList) {
        this.symbolList = symbolList;
    }

}

package com.evretra.bls.news.entity;

import java.util.List;

/**
 * Posted by the calendar filter pickers with the chosen ids. Type 0 is areas, 1 categories, 2
 * attributes.
 */
public class CalendarSelectEvent {

    private final List<Integer> list;
    private final int type;

    public CalendarSelectEvent(List<Integer> list, int type) {
        this.list = list;
        this.type = type;
    }

    public List<Integer> getList() {
        return list;
    }

    public int getType() {
        return type;
    }
}

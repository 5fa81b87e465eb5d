/*
 * Carries a CalendarFilter as a mutable event; the constructor and setter store the reference, and
 * the getter returns it.
 */
package com.evretra.bls.news.widget.calendarfilter;

import com.evretra.bls.news.entity.CalendarFilter;

public class ResetCalendarFilterEvent {
    private CalendarFilter filter ;

    public CalendarFilter getFilter() {
        return filter;
    }

    public void setFilter(CalendarFilter filter) {
        this.filter = filter;
    }

    public ResetCalendarFilterEvent(CalendarFilter filter){
        this.filter = filter;
    }
}

/*
 * Sticky EventBus payload telling subscribers whether the calendar list overflows its visible
 * height.
 */
package com.evretra.bls.news.calendarlist.view;

public class ScrollEvent {

    public boolean canScroll;

    public ScrollEvent(boolean canScroll) {
        this.canScroll = canScroll;
    }
}

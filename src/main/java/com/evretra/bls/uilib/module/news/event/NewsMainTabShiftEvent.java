package com.evretra.bls.uilib.module.news.event;

/**
 * Asks the news main page to switch to a tab.
 */
public class NewsMainTabShiftEvent {

    private int tab;

    public NewsMainTabShiftEvent() {
    }

    public NewsMainTabShiftEvent(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }

}

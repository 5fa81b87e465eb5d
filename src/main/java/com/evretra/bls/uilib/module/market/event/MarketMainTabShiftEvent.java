package com.evretra.bls.uilib.module.market.event;

/**
 * Asks the market main page to switch to the tab of this name.
 */
public class MarketMainTabShiftEvent {

    private String tabName;

    public MarketMainTabShiftEvent() {
    }

    public MarketMainTabShiftEvent(String tabName) {
        this.tabName = tabName;
    }

    public String getTabName() {
        return tabName;
    }

}

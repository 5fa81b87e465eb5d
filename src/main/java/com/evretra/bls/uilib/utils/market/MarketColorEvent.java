/*
 * Event object holding one themeChange flag, read through isThemeChange; the no-argument
 * constructor leaves it false.
 */
package com.evretra.bls.uilib.utils.market;

public class MarketColorEvent {
    public boolean isThemeChange() {
        return themeChange;
    }

    private boolean themeChange = false;

    public MarketColorEvent() {
    }

    public MarketColorEvent(boolean themeChange) {
        this.themeChange = themeChange;
    }
}

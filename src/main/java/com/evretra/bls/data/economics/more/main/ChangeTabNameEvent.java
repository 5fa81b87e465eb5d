/*
 * Event carrying whether something is selected; EconomicsMainActivity uses it to relabel the first
 * tab.
 */
package com.evretra.bls.data.economics.more.main;

public class ChangeTabNameEvent {
    public boolean hasSelect;

    public ChangeTabNameEvent(boolean hasSelect) {
        this.hasSelect = hasSelect;
    }
}

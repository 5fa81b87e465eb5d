/*
 * Event object carrying a single public flag, showNoHot, given at construction.
 */
package com.evretra.bls.vip.forex.basics.entity;

public class ShowNoHotEvent {

    public boolean showNoHot;

    public ShowNoHotEvent(boolean showNoHot) {
        this.showNoHot = showNoHot;
    }
}

/*
 * Event holding one public, non-final boolean open set by the constructor.
 */
package com.evretra.bls.uilib.module.common.event;

public class HomeOpenDrawerEvent {
    public HomeOpenDrawerEvent(boolean open) {
        this.open = open;
    }
    public boolean open;
}

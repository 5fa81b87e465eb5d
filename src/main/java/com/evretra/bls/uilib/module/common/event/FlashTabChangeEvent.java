/*
 * Immutable event that carries one tab index, read back through getTab.
 */
package com.evretra.bls.uilib.module.common.event;

public class FlashTabChangeEvent {

     private final int tabIndex;

    public FlashTabChangeEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }
    public int getTab(){
        return tabIndex;
    }
}

/*
 * Event carrying a fixed tab id and an optional flag, which stays -1 when the one-argument
 * constructor is used.
 */
package com.evretra.bls.uilib.module.common.event;

public class HomeTabChangeEvent {

    private final int tabId;
    /**
     * -1 marks that no flag was given.
     */
    private int flag = -1;

    public HomeTabChangeEvent(int tab) {
        this.tabId = tab;
    }
    public HomeTabChangeEvent(int tabId,int flag){
        this.tabId = tabId;
        this.flag = flag;
    }
    public int getTab(){
        return tabId;
    }
    public int getFlag(){
        return flag;
    }
}

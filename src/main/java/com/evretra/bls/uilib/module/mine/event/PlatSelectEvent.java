package com.evretra.bls.uilib.module.mine.event;

/**
 * The chosen calendar variety (platform), e.g. "XAUUSD", and its position in the variety list.
 * Posted when the choice changes and kept in the settings as JSON.
 */
public class PlatSelectEvent implements java.io.Serializable {

    private String str;
    private int index;

    public PlatSelectEvent() {
    }

    public PlatSelectEvent(String str) {
        this.str = str;
    }

    public PlatSelectEvent(String str, int index) {
        this.str = str;
        this.index = index;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}

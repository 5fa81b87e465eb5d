/*
 * Immutable event object carrying one show flag, which is set once in the constructor and read
 * back through isShow.
 */
package com.evretra.bls.news.event;

/**
 * 选择显示
 */
public class NewsMainShowSelectEvent {
    private boolean show;
    public NewsMainShowSelectEvent(boolean show){
        this.show = show;
    }
    public boolean isShow() {
        return show;
    }
}

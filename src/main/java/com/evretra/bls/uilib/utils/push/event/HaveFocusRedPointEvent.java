/*
 * Carries one public, writable int column type, set by the constructor.
 */
package com.evretra.bls.uilib.utils.push.event;

public class HaveFocusRedPointEvent {
    //是否有未读的
    public int columnType;

    public HaveFocusRedPointEvent(int columnType) {
        this.columnType = columnType;
    }
}

/*
 * Carries one int scrollY value in a public, writable field set by the constructor.
 */
package com.evretra.bls.uilib.event;

public class ScrollEvent {
    public ScrollEvent(int scrollY) {
        this.scrollY = scrollY;
    }

    public int scrollY;
}

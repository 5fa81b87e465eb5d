/*
 * Immutable holder for one int visibility code, set once in the constructor and read back through
 * getVisibility.
 */
package com.evretra.bls.uilib.event;

public class ChangeTabVisibilityEvent {
    private int visibility;

    public int getVisibility() {
        return visibility;
    }

    public ChangeTabVisibilityEvent(int visibility) {
        this.visibility = visibility;
    }
}

package com.evretra.bls.vip.crudeoil.technique.view;

/**
 * Posted by the crude-oil technique list while it scrolls: the first and last visible adapter positions,
 * so the sections inside can tell whether they are on screen.
 */
public class OilScrollChangeEvent {

    private final int firstPosition;
    private final int lastPosition;

    public OilScrollChangeEvent(int firstPosition, int lastPosition) {
        this.firstPosition = firstPosition;
        this.lastPosition = lastPosition;
    }

    public int getFirstPosition() {
        return firstPosition;
    }

    public int getLastPosition() {
        return lastPosition;
    }
}

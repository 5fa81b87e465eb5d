package com.evretra.bls.vip.forex.technique.view;

/**
 * Posted by the forex technique list while it scrolls: the first and last visible adapter positions,
 * so the sections inside can tell whether they are on screen.
 */
public class ForexScrollChangeEvent {

    private final int firstPosition;
    private final int lastPosition;

    public ForexScrollChangeEvent(int firstPosition, int lastPosition) {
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

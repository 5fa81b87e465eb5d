package com.evretra.bls.vip.metal.technique.view;

/**
 * Posted by the metal technique list while it scrolls: the first and last visible adapter positions,
 * so the sections inside can tell whether they are on screen.
 */
public class MetalScrollChangeEvent {

    private final int firstPosition;
    private final int lastPosition;

    public MetalScrollChangeEvent(int firstPosition, int lastPosition) {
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

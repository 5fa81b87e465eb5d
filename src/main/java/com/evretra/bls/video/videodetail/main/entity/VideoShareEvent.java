/*
 * Event carrying a single isFull flag with a plain getter and setter.
 */
package com.evretra.bls.video.videodetail.main.entity;

public class VideoShareEvent {
    private boolean isFull;

    public VideoShareEvent(boolean isFull) {
        this.isFull = isFull;
    }

    public boolean isFull() {
        return isFull;
    }

    public void setFull(boolean full) {
        isFull = full;
    }
}

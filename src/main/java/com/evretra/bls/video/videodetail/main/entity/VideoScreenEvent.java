/*
 * Event with one flag telling whether the player is fullscreen; the accessors keep the field's m
 * prefix, so callers read it through ismIfCurrentIsFullscreen.
 */
package com.evretra.bls.video.videodetail.main.entity;

public class VideoScreenEvent {
    private boolean mIfCurrentIsFullscreen;

    public VideoScreenEvent(boolean mIfCurrentIsFullscreen) {
        this.mIfCurrentIsFullscreen = mIfCurrentIsFullscreen;
    }

    public boolean ismIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setmIfCurrentIsFullscreen(boolean mIfCurrentIsFullscreen) {
        this.mIfCurrentIsFullscreen = mIfCurrentIsFullscreen;
    }
}

package com.evretra.bls.vip.vipmain.entity;

/**
 * Tells the VIP pages whether the VIP main page is on screen.
 */
public class VipMainVisibleEvent {

    private final boolean visible;

    public VipMainVisibleEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}

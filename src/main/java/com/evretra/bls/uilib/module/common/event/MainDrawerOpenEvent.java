/*
 * Event object carrying whether the main drawer is open; the empty constructor leaves open false.
 */
package com.evretra.bls.uilib.module.common.event;

/**
 * The main drawer opened or closed.
 */
public class MainDrawerOpenEvent {

    private boolean open;

    public MainDrawerOpenEvent() {
    }

    public MainDrawerOpenEvent(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }

}

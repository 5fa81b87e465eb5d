/*
 * Carries one boolean unit choice, fixed at construction and read back through isPip.
 */
package com.evretra.bls.uilib.event;

public class PointUnitChangeEvent {
    private boolean isPip; //true  Pip   false 点

    public boolean isPip() {
        return isPip;
    }

    public PointUnitChangeEvent(boolean isPip) {
        this.isPip = isPip;
    }
}

/*
 * Immutable event carrying a single homeConsume flag, fixed at construction and read through
 * isHomeConsume.
 */
package com.evretra.bls.uilib.module.vip.event;

public class VipPloyEvent {
    private final boolean homeConsume;

    public VipPloyEvent(boolean homeConsume) {
        this.homeConsume = homeConsume;
    }

    public boolean isHomeConsume() {
        return homeConsume;
    }
}

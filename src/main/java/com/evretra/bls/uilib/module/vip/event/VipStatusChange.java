package com.evretra.bls.uilib.module.vip.event;

/**
 * Posted when the VIP state of the user may have changed (login, logout, purchase).
 */
public class VipStatusChange {

    private boolean vip;

    public VipStatusChange() {
    }

    public VipStatusChange(boolean vip) {
        this.vip = vip;
    }

    public boolean isVip() {
        return vip;
    }

}

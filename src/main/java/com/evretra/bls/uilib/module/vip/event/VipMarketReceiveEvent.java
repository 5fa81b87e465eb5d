package com.evretra.bls.uilib.module.vip.event;

/**
 * A VIP market push frame, split into its fields.
 */
public class VipMarketReceiveEvent {

    private String[] datas;

    public VipMarketReceiveEvent() {
    }

    public VipMarketReceiveEvent(String[] datas) {
        this.datas = datas;
    }

    public String[] getDatas() {
        return datas;
    }

}

/*
 * Carries one currency code as an event value; the no-argument constructor leaves it null until
 * setCurrency fills it.
 */
package com.evretra.bls.uilib.module.vip.event;

/**
 * The currency chosen on the VIP main page.
 */
public class VipMainCurrencyEvent {

    private String currency;

    public VipMainCurrencyEvent() {
    }

    public VipMainCurrencyEvent(String currency) {
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

}

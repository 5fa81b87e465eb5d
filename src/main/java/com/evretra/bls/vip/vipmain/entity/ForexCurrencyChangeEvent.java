/*
 * An event carrying a CurrencyBean. ImpVipMainPresenter subscribes to it and copies the bean's
 * currency code when the event and the bean are both non-null.
 */
package com.evretra.bls.vip.vipmain.entity;

import com.evretra.bls.uilib.module.vip.entity.CurrencyBean;

public class ForexCurrencyChangeEvent {
    private CurrencyBean currencyBean;

    public ForexCurrencyChangeEvent(CurrencyBean currencyBean) {
        this.currencyBean = currencyBean;
    }

    public CurrencyBean getCurrencyBean() {
        return currencyBean;
    }

    public void setCurrencyBean(CurrencyBean currencyBean) {
        this.currencyBean = currencyBean;
    }
}

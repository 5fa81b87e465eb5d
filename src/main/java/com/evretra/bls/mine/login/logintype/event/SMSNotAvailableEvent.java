/*
 * Event that carries a CountryModel; on receiving it, LoginTypeActivity shows the SMS tips dialog.
 */
package com.evretra.bls.mine.login.logintype.event;

import com.evretra.bls.uilib.module.mine.db.CountryModel;

public class SMSNotAvailableEvent {
    private CountryModel countryModel;

    public SMSNotAvailableEvent(CountryModel countryModel) {
        this.countryModel = countryModel;
    }

    public CountryModel getCountryModel() {
        return countryModel;
    }
}

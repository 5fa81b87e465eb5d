/*
 * Wraps one AdvertisementBean in a public field. The constructor stores whatever reference it is
 * given, null included.
 */
package com.evretra.bls.uilib.event;

import com.evretra.bls.uilib.entity.AdvertisementBean;

public class ShowAdDialogEvent {
    public AdvertisementBean returnBean;

    public ShowAdDialogEvent(AdvertisementBean returnBean){
        this.returnBean = returnBean;
    }
}

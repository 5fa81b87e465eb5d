/*
 * Model that only stores the presenter passed to its constructor and defines no other behaviour.
 */
package com.evretra.bls.vip.forex.main.model;

import com.evretra.bls.vip.forex.main.interfaces.ForexMVP;

public class ImpForexModel implements ForexMVP.IModel {

    private final ForexMVP.IPresenter iPresenter;

    public ImpForexModel(ForexMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

}

/*
 * Model for the metal screen that only keeps the presenter it is constructed with.
 */
package com.evretra.bls.vip.metal.main.model;

import com.evretra.bls.vip.metal.main.interfaces.MetalMVP;

public class ImpMetalModel implements MetalMVP.IModel {
    private final MetalMVP.IPresenter iPresenter;
    public ImpMetalModel(MetalMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }
}

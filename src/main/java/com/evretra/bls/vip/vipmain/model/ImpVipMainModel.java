/*
 * A model that keeps the presenter it reports to. Its data request returns at once, without
 * calling either callback.
 */
package com.evretra.bls.vip.vipmain.model;

import com.evretra.bls.vip.vipmain.interfaces.VipMainMVP;

public class ImpVipMainModel  implements VipMainMVP.IModel {

    private final VipMainMVP.IPresenter iPresenter;

    public ImpVipMainModel(VipMainMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetData() {
    }
}

/*
 * A model that only keeps the presenter handed to its constructor and adds no methods of its own.
 */
package com.evretra.bls.vip.vipbottom.model;

import com.evretra.bls.vip.vipbottom.interfaces.VipBottomMVP;

public class ImpVipBottomModel  implements VipBottomMVP.IModel {

    private final VipBottomMVP.IPresenter iPresenter;

    public ImpVipBottomModel(VipBottomMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }
}

/*
 * A presenter that hands its view to the base presenter, keeps its own reference to it, and
 * creates one model bound to itself.
 */
package com.evretra.bls.vip.vipbottom.presenter;

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.vip.vipbottom.interfaces.VipBottomMVP;
import com.evretra.bls.vip.vipbottom.model.ImpVipBottomModel;

public class ImpVipBottomPresenter extends ImpBasePresenter implements VipBottomMVP.IPresenter {
    private final VipBottomMVP.IView iView;
    /**
     * This runs during field initialisation, before the constructor body, so the model gets this
     * presenter while iView is still unset.
     */
    private final VipBottomMVP.IModel iModel = new ImpVipBottomModel(this);

    public ImpVipBottomPresenter(VipBottomMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

}

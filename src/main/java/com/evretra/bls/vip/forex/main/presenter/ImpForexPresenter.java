/*
 * Presenter that hands its view to the base presenter and also keeps it, then builds its own model
 * with itself as that model's presenter, so each presenter owns exactly one model.
 */
package com.evretra.bls.vip.forex.main.presenter;

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.vip.forex.main.interfaces.ForexMVP;
import com.evretra.bls.vip.forex.main.model.ImpForexModel;

public class ImpForexPresenter extends ImpBasePresenter implements ForexMVP.IPresenter {

    private final ForexMVP.IModel iModel;
    private final ForexMVP.IView iView;

    public ImpForexPresenter(ForexMVP.IView iView) {
        super(iView);
        this.iView = iView;
        // The model gets a back-reference to this presenter before the constructor finishes, so it
        // must not call into the presenter from its own constructor.
        this.iModel = new ImpForexModel(this);
    }
}

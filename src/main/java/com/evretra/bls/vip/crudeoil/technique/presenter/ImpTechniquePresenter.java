/*
 * Connects the technique fragment to ImpTechniqueModel: v2pGetData starts a fetch, and the model's
 * callbacks are forwarded to the view. Both callbacks check isAttach first, so a response arriving
 * after the view has detached is dropped.
 */
package com.evretra.bls.vip.crudeoil.technique.presenter;

import com.evretra.bls.vip.crudeoil.technique.entity.TechniqueBean;
import com.evretra.bls.vip.crudeoil.technique.interfaces.TechniqueMVP;
import com.evretra.bls.vip.crudeoil.technique.model.ImpTechniqueModel;
import com.evretra.bls.vip.forex.technique.presenter.BaseTechniquePresenter;

public class ImpTechniquePresenter extends BaseTechniquePresenter implements TechniqueMVP.IPresenter {
    /**
     * Built during field initialisation, before the constructor body runs, with this presenter as
     * its callback target.
     */
    private final TechniqueMVP.IModel iModel = new ImpTechniqueModel(this);
    private final TechniqueMVP.IView iView;

    public ImpTechniquePresenter(TechniqueMVP.IView iView) {
        super(iView);
        this.iView = iView;
        page = 2;
    }

    @Override
    public void v2pGetData() {
        iModel.p2mGetTechniqueData();
    }

    @Override
    public void m2pGetTechniqueSuccess(TechniqueBean bean) {
        if (!isAttach()) {
            return;
        }
        iView.p2vShowData(bean);
    }

    @Override
    public void m2pGetTechniqueFailure(boolean showError, String error) {
        if (!isAttach()) {
            return;
        }
        iView.p2vShowFail(showError);
    }


}

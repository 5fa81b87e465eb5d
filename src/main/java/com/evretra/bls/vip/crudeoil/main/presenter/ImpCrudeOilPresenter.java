package com.evretra.bls.vip.crudeoil.main.presenter;

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.vip.crudeoil.main.interfaces.CrudeOilMVP;

/**
 * Adds nothing beyond the base presenter; it binds to the given view.
 */
public class ImpCrudeOilPresenter extends ImpBasePresenter implements CrudeOilMVP.IPresenter {

    public ImpCrudeOilPresenter(CrudeOilMVP.IView iview) {
        super(iview);
    }

}

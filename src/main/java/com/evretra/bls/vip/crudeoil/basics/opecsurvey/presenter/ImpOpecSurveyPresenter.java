/*
 * Presenter for the OPEC survey screen that adds no behaviour of its own and only passes the view
 * to the base presenter.
 */
package com.evretra.bls.vip.crudeoil.basics.opecsurvey.presenter;

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.vip.crudeoil.basics.opecsurvey.interfaces.OpecSurveyMVP;

public class ImpOpecSurveyPresenter extends ImpBasePresenter implements OpecSurveyMVP.IPresenter {

    public ImpOpecSurveyPresenter(OpecSurveyMVP.IView iview) {
        super(iview);
    }

}
